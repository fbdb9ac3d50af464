/*
 * Carries a page of the video list: each row gives a video's id, text, links, type, length, time
 * and counts, plus its uploader and a follow state.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//视频列表
public class VideoListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String videoId;
        private String videoTitle;
        private String videoUrl;
        private String videoCoverUrl;
        private String videoTypeId;
        /**
         * The length is text, so sorting or summing it requires parsing it first.
         */
        private String timeLength;
        private String addTime;
        /**
         * The three counts are int, so a missing one reads 0, unlike the String counts of
         * VideoDetailBaseReponse.
         */
        private int likeNumber;
        private int playNumber;
        private int countComment;
        private String userId;
        private String uploadUserType;
        /**
         * Each row carries its own copy, so rows by the same uploader must each be updated after a
         * follow for the list to agree.
         */
        private String attenStatus;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getVideoTypeId() {
            return videoTypeId;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getPlayNumber() {
            return playNumber;
        }

        public int getCountComment() {
            return countComment;
        }

        public String getUserId() {
            return userId;
        }

        public String getUploadUserType() {
            return uploadUserType;
        }

        public String getAttenStatus() {
            return attenStatus;
        }
    }
}
