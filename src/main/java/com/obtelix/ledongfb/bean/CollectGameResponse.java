package com.obtelix.ledongfb.bean;

import java.util.List;

//收藏的赛事列表
public class CollectGameResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private MatchDTOBean matchDTO;

        public MatchDTOBean getMatchDTO() {
            return matchDTO;
        }

        public static class MatchDTOBean {

            private String matchMainId;
            private String matchName;
            private String matchLogo;
            private String publicityPicture;
            private String matchSystem;
            private String status;
            private String day;
            private String hour;
            private int teamCount;
            private int teamMount;

            public String getMatchMainId() {
                return matchMainId;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getMatchLogo() {
                return matchLogo;
            }

            public String getPublicityPicture() {
                return publicityPicture;
            }

            public String getMatchSystem() {
                return matchSystem;
            }

            public String getStatus() {
                return status;
            }

            public String getDay() {
                return day;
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
}
