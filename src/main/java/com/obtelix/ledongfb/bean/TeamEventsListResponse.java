package com.obtelix.ledongfb.bean;

import java.util.List;

//球队参加的赛事
public class TeamEventsListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String matchMainId;
        private String hour;
        private int teamCount;
        private int teamMount;

        public String getMatchMainId() {
            return matchMainId;
        }

        public String getHour() {
            return hour;
        }

        public int getTeamCount() {
            return teamCount;
        }

        public int getTeamMount() {
            return teamMount;
        }
    }
}
