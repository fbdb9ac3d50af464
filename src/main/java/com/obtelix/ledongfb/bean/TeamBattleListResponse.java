package com.obtelix.ledongfb.bean;

import java.util.List;

//球队相关赛程
public class TeamBattleListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String vsTime;
        private String siteName;
        private String hostTeamName;
        private String hostTeamLogo;
        private String hostScore;
        private String guestTeamName;
        private String guestTeamLogo;
        private String guestScore;

        public String getVsTime() {
            return vsTime;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getHostTeamLogo() {
            return hostTeamLogo;
        }

        public String getHostScore() {
            return hostScore;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public String getGuestTeamLogo() {
            return guestTeamLogo;
        }

        public String getGuestScore() {
            return guestScore;
        }
    }
}
