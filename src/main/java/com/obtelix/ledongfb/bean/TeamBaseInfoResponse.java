/*
 * Carries one team's base info as a single object: logo link, full and short names, region codes
 * and description.
 */
package com.obtelix.ledongfb.bean;

//球队基本信息
public class TeamBaseInfoResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    /**
     * A single object, not a list; null when the reply has none.
     */
    public static class RetContentBean {

        private String teamLogoUrl;
        private String teamFullname;
        private String teamNikename;
        /**
         * Province and city arrive as codes, not names; turning them into place names needs a
         * lookup outside this class.
         */
        private String provinceCode;
        private String cityCode;
        private String teamDesc;

        public String getTeamLogoUrl() {
            return teamLogoUrl;
        }

        public String getTeamFullname() {
            return teamFullname;
        }

        public String getTeamNikename() {
            return teamNikename;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getTeamDesc() {
            return teamDesc;
        }
    }
}
