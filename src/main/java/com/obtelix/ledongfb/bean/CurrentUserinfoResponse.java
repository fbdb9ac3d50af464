/*
 * Reports the current user's profile under data: id, avatar, name, sex, and int figures for age,
 * height, weight, attention count and fan count.
 */
package com.obtelix.ledongfb.bean;

//获取当前用户信息
public class CurrentUserinfoResponse {

    /**
     * The outcome comes as an int status with data, instead of the retCode and retContent pair
     * used by most replies here.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userId;
        private String headIcon;
        private String userName;
        private String sex;
        /**
         * Age, height and weight are ints, so an absent value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int age;
        private int height;
        private int weight;
        private int attentionCount;
        private int fansCount;

        public String getUserId() {
            return userId;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getUserName() {
            return userName;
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

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}
