/*
 * Describes one match in full. It holds identity, logo and poster, system, type, category and
 * code, the organising parties and contact, three date strings, status and flag. It also holds two
 * int player counts, four boolean fields and a list of venues with an address and coordinates.
 * Every field is read-only.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//赛事详情
public class GameDetailResponse {

    private String retCode;
    /**
     * One match object, null when the reply omits it.
     */
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String matchMainId;
        private String matchName;
        private String matchLogo;
        private String publicityPicture;
        private String matchSystem;
        private String matchType;
        private String matchCategory;
        private String matchCode;
        private String sponsor;
        private String organizer;
        private String contacts;
        private String contactWay;
        /**
         * The dates are plain strings, and no parsing or format check happens here.
         */
        private String etfDatetime;
        private String startDatetime;
        private String endDatetime;
        /**
         * status and flag are strings, so their values are compared as text.
         */
        private String status;
        private String flag;
        /**
         * The player counts are ints and default to 0 when absent.
         */
        private int upPlayerCount;
        private int wnPlayerCount;
        /**
         * The four booleans default to false when absent, so a missing key looks the same as an
         * explicit false. Java naming gives them getters prefixed with "is".
         */
        private boolean cs;
        private boolean dz;
        private boolean sc;
        private boolean dateStatus;
        /**
         * The venue list, null when absent.
         */
        private List<MatchSiteDTOsBean> matchSiteDTOs;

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

        public String getMatchType() {
            return matchType;
        }

        public String getMatchCategory() {
            return matchCategory;
        }

        public String getMatchCode() {
            return matchCode;
        }

        public String getSponsor() {
            return sponsor;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getEtfDatetime() {
            return etfDatetime;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

        public String getStatus() {
            return status;
        }

        public String getFlag() {
            return flag;
        }

        public int getUpPlayerCount() {
            return upPlayerCount;
        }

        public int getWnPlayerCount() {
            return wnPlayerCount;
        }

        public boolean isCs() {
            return cs;
        }

        public boolean isDz() {
            return dz;
        }

        public boolean isSc() {
            return sc;
        }

        public boolean isDateStatus() {
            return dateStatus;
        }

        public List<MatchSiteDTOsBean> getMatchSiteDTOs() {
            return matchSiteDTOs;
        }

        public static class MatchSiteDTOsBean {

            private String addressDetail;
            /**
             * The coordinates are doubles that default to 0.0. A venue without them therefore
             * reads as longitude 0 and latitude 0, a real point on the map.
             */
            private double longitude;
            private double latitude;

            public String getAddressDetail() {
                return addressDetail;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getLatitude() {
                return latitude;
            }
        }
    }
}
