/*
 * Returns a result code and a list of team logo styles, each holding only an image URL.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//队标样式
public class LogoModelResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        /**
         * The only field, null when absent.
         */
        private String teamLogoUrl;

        public String getTeamLogoUrl() {
            return teamLogoUrl;
        }
    }
}
