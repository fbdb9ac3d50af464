/*
 * Carries a result code and the list of teams entered in a match, each with an id, name, logo URL
 * and an int count.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//参赛球队
public class CompetTeamResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String teamId;
        private String teamName;
        private String logo;
        /**
         * An int field, so a missing count reads as 0 rather than null.
         */
        private int count;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getLogo() {
            return logo;
        }

        public int getCount() {
            return count;
        }
    }
}
