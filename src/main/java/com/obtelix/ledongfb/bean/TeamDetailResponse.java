/*
 * Carries a team's detail page in one reply: the team's own info and counts, the head icons of its
 * members, one head-to-head fixture with names, logos and scores, and one match with its name,
 * images, format, status and dates. The fixture and the match are single objects, each null when
 * the reply leaves it out.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//球队详情
public class TeamDetailResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String teamLogoUrl;
        private String teamFullname;
        private String teamNikename;
        private String teamDesc;
        /**
         * The member count arrives as its own number and is not derived from memberList, which
         * holds only head icons.
         */
        private int countmember;
        private String userType;
        private int ucCount;
        /**
         * A boxed Double, unlike the int counts beside it: a missing value reads null, so unboxing
         * it into a double throws NullPointerException; check for null first.
         */
        private Double matchCount;
        /**
         * Each entry carries nothing but a head icon link, so this list cannot identify members;
         * TeamMemberResponse has the full rows.
         */
        private List<MemberListBean> memberList;
        /**
         * A single fixture, null when the reply carries none.
         */
        private RoundVsModelBean roundVsModel;
        private MatchModelBean matchModel;

        public String getTeamLogoUrl() {
            return teamLogoUrl;
        }

        public String getTeamFullname() {
            return teamFullname;
        }

        public String getTeamNikename() {
            return teamNikename;
        }

        public String getTeamDesc() {
            return teamDesc;
        }

        public int getCountmember() {
            return countmember;
        }

        public String getUserType() {
            return userType;
        }

        public int getUcCount() {
            return ucCount;
        }

        public Double getMatchCount() {
            return matchCount;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public RoundVsModelBean getRoundVsModel() {
            return roundVsModel;
        }

        public MatchModelBean getMatchModel() {
            return matchModel;
        }

        public static class MemberListBean {

            private String headIcon;

            public String getHeadIcon() {
                return headIcon;
            }
        }

        public static class RoundVsModelBean {

            /**
             * matchTime is kept as text and not parsed here.
             */
            private String matchTime;
            private String addressDetail;
            private String homeTeamNikename;
            private String homeTeamLogoUrl;
            /**
             * Scores are boxed Integer, so a missing score reads null instead of 0 and must be
             * checked before unboxing or printing as a number.
             */
            private Integer homeTeamScore;
            private String guestTeamNikename;
            private String guestTeamLogoUrl;
            private Integer guestTeamScore;

            public String getMatchTime() {
                return matchTime;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public String getHomeTeamNikename() {
                return homeTeamNikename;
            }

            public String getHomeTeamLogoUrl() {
                return homeTeamLogoUrl;
            }

            public Integer getHomeTeamScore() {
                return homeTeamScore;
            }

            public String getGuestTeamNikename() {
                return guestTeamNikename;
            }

            public String getGuestTeamLogoUrl() {
                return guestTeamLogoUrl;
            }

            public Integer getGuestTeamScore() {
                return guestTeamScore;
            }
        }

        public static class MatchModelBean {

            private String matchName;
            private String matchLogo;
            private String publicityPicture;
            private String matchSystem;
            /**
             * The status and both datetimes are Strings; any comparison or formatting needs a
             * parse outside this class.
             */
            private String status;
            private String startDatetime;
            private String endDatetime;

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

            public String getStartDatetime() {
                return startDatetime;
            }

            public String getEndDatetime() {
                return endDatetime;
            }
        }
    }
}
