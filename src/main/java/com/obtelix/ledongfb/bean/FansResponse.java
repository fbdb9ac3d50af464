/*
 * Gives a result code and a list of fans, each with a user id, name, avatar, fan count and
 * mutualAtten.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//我的粉丝列表
public class FansResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String fansUserId;
        private String userName;
        private String headIcon;
        private int fansCount;
        /**
         * mutualAtten is a string, not a boolean, so its values are compared as text. It is null
         * when absent.
         */
        private String mutualAtten;

        public String getFansUserId() {
            return fansUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getMutualAtten() {
            return mutualAtten;
        }
    }
}
