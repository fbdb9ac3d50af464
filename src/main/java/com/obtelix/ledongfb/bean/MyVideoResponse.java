/*
 * Carries the reply for the current user's video list: a result code and one row per video. The
 * class only exposes values through getters and has no setters or constructor, so its fields are
 * filled from outside by reflection-based mapping of the reply.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//个人视频列表
public class MyVideoResponse {

    private String retCode;
    /**
     * Stays null unless the reply carries a list, so check it before iterating.
     */
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String videoId;
        private String vid;
        private String videoTitle;
        private String videoIntroduce;
        private String videoUrl;
        private String videoCoverUrl;
        private String videoTypeId;
        private String isPrivate;
        private String addTime;
        /**
         * Counts are int, so a reply without them reads 0, while the String fields read null.
         */
        private int likeNumber;
        private int playNumber;

        public String getVideoId() {
            return videoId;
        }

        public String getVid() {
            return vid;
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

        public String getVideoTypeId() {
            return videoTypeId;
        }

        public String getIsPrivate() {
            return isPrivate;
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
    }
}
