/*
 * Models a page of comments as a total plus a list of top-level comments. Each comment has an
 * author, avatar, text, time and its own list of replies, and the replies hold only an author name
 * and text. Both levels use the field name videoCommentModels, so the nesting depth, not the name,
 * tells a comment from a reply.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//视频评论列表
public class CommentsListResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        /**
         * The total is kept as text, not as a number.
         */
        private String total;
        private List<VideoCommentModelsBean> videoCommentModels;

        public String getTotal() {
            return total;
        }

        public List<VideoCommentModelsBean> getVideoCommentModels() {
            return videoCommentModels;
        }

        public static class VideoCommentModelsBean {

            private String commentId;
            private String userName;
            private String headIcon;
            private String commentContent;
            private String commentTime;
            private List<VideoCommentModelsBean1> videoCommentModels;

            public String getCommentId() {
                return commentId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public List<VideoCommentModelsBean1> getVideoCommentModels() {
                return videoCommentModels;
            }

            /**
             * The trailing 1 is needed because Java forbids a nested class sharing its enclosing
             * class's name. A reply carries no id, avatar, time or further replies.
             */
            public static class VideoCommentModelsBean1 {

                private String userName;
                private String commentContent;

                public String getUserName() {
                    return userName;
                }

                public String getCommentContent() {
                    return commentContent;
                }
            }
        }
    }
}
