/*
 * Lists the rounds of a match, each as an id paired with a display name.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//赛事轮次列表
public class ScheduleRoundResponse {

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
         * Ids are kept as Strings even when numeric, so compare them with equals.
         */
        private String roundId;
        private String roundName;

        public String getRoundId() {
            return roundId;
        }

        public String getRoundName() {
            return roundName;
        }
    }
}
