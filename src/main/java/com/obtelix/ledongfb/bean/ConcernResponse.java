/*
 * Carries a result code and a list of followed users, each with an id, name, avatar and fan count.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//我的关注列表
public class ConcernResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String userId;
        private String userName;
        private String headIcon;
        /**
         * The fan count defaults to 0 when absent, while the string fields default to null.
         */
        private int fansCount;

        public String getUserId() {
            return userId;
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
    }
}
