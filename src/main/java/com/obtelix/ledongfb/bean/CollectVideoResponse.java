/*
 * Describes a result code plus a list in which each entry nests one video record. The record has
 * an id, title, introduction, media and cover URLs, and three counters. Callers reach a video
 * through getRetContent and then getVideoDTOModel, and either step may return null.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//收藏的视频列表
public class CollectVideoResponse {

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
         * Wraps the video one level down, and stays null when the entry omits it.
         */
        private VideoDTOModelBean videoDTOModel;

        public VideoDTOModelBean getVideoDTOModel() {
            return videoDTOModel;
        }

        public static class VideoDTOModelBean {

            private String videoId;
            private String videoTitle;
            private String videoIntroduce;
            private String videoUrl;
            private String videoCoverUrl;
            /**
             * Play, like and comment counts are strings, so any arithmetic needs parsing first.
             * Each of them is null when absent.
             */
            private String playNumber;
            private String likeNumber;
            private String countComment;

            public String getVideoId() {
                return videoId;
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

            public String getPlayNumber() {
                return playNumber;
            }

            public String getLikeNumber() {
                return likeNumber;
            }

            public String getCountComment() {
                return countComment;
            }
        }
    }
}
