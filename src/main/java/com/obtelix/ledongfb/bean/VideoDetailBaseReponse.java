/*
 * Carries one video's detail as a single object: uploader, text, links, counts, upload time, and
 * two status flags for liking and collecting.
 */
package com.obtelix.ledongfb.bean;

//视频详情
public class VideoDetailBaseReponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    /**
     * A single object, null when the reply has no content.
     */
    public static class RetContentBean {

        private String userId;
        private String uploadUserType;
        private String videoTitle;
        private String videoIntroduce;
        private String videoUrl;
        private String videoCoverUrl;
        /**
         * These counts are Strings here but int in the list beans, so arithmetic such as adding
         * one after a like needs a parse first.
         */
        private String likeNumber;
        private String playNumber;
        private String addTime;
        /**
         * Both statuses are Strings with no values fixed in this class; compare them with equals.
         */
        private String likeStatus;
        private String collectStatus;

        public String getUserId() {
            return userId;
        }

        public String getUploadUserType() {
            return uploadUserType;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoIntroduce() {
            return videoIntroduce;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public String getPlayNumber() {
            return playNumber;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getCollectStatus() {
            return collectStatus;
        }
    }
}
