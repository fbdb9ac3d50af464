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

        public static class IndexVOBean {

            private String userId;
            private String userName;
            private String headIcon;
            private String sex;
            private int age;
            private int height;
            private int weight;
            private int fansCount;
            private int attentionCount;
            private String attenStatus;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public int getHeight() {
                return height;
            }

            public int getWeight() {
                return weight;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getAttentionCount() {
                return attentionCount;
            }

            public String getAttenStatus() {
                return attenStatus;
            }
        }

        public static class ListBean {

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
