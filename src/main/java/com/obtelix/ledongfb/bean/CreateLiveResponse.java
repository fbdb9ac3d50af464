/*
 * Returns a result code and one live record. The record holds its ids, title, begin date, a push
 * URL, an HLS URL and the creator's avatar.
 */
package com.obtelix.ledongfb.bean;

//创建直播
public class CreateLiveResponse {

    private String retCode;
    /**
     * A single object, not a list. It stays null when the reply lacks it, so check it before
     * reading the URLs.
     */
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String liveId;
        private String userId;
        private String cid;
        private String title;
        private String beginDate;
        /**
         * pushUrl and hlsUrl are separate fields. HLS is the HTTP Live Streaming format.
         */
        private String pushUrl;
        private String hlsUrl;
        private String headIcon;

        public String getLiveId() {
            return liveId;
        }

        public String getUserId() {
            return userId;
        }

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public String getHeadIcon() {
            return headIcon;
        }
    }
}
