/*
 * Returns a result code and a ranking list of users, each with a name, avatar, sex and dzCount.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//直播排行榜
public class GetLikeResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String userName;
        private String headIcon;
        private String sex;
        /**
         * dzCount is an int and is 0 when absent. Nothing here sorts, so the list keeps the order
         * it was received in.
         */
        private int dzCount;

        public String getUserName() {
            return userName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getSex() {
            return sex;
        }

        public int getDzCount() {
            return dzCount;
        }
    }
}
