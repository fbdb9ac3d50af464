/*
 * Returns a result code and one video's editable details: title, introduction, video and cover
 * URLs, type name and isPrivate.
 */
package com.obtelix.ledongfb.bean;

//查询待编辑的视频
public class EditVideoResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String videoTitle;
        private String videoIntroduce;
        private String videoUrl;
        private String videoCoverUrl;
        private String videoTypeName;
        /**
         * isPrivate is a string rather than a boolean, so it is compared as text. It is null when
         * absent.
         */
        private String isPrivate;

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

        public String getVideoTypeName() {
            return videoTypeName;
        }

        public String getIsPrivate() {
            return isPrivate;
        }
    }
}
