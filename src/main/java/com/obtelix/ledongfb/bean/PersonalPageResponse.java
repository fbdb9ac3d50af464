/*
 * Carries a user's home page reply: a header built on the current-user info fields plus a follow
 * state, and a list of video entries, each with a day label, title, cover and link.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//个人主页
public class PersonalPageResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private IndexVOBean indexVO;
        private List<ListBean> list;

        public IndexVOBean getIndexVO() {
            return indexVO;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Inherits every field and getter of CurrentUserinfoResponse.DataBean and adds the follow
         * state, so the header reads like the current user's own info.
         */
        public static class IndexVOBean extends CurrentUserinfoResponse.DataBean {

            private String attenStatus;

            public String getAttenStatus() {
                return attenStatus;
            }
        }

        public static class ListBean {

            /**
             * A date label kept as text; nothing here parses it.
             */
            private String monthDay;
            private String videoTitle;
            private String videoCoverUrl;
            private String videoUrl;

            public String getMonthDay() {
                return monthDay;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
