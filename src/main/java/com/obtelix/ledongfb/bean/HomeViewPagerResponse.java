/*
 * Gives a result code and a list of banner entries, each pairing an image URL with a link.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//广告轮播图
public class HomeViewPagerResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        private String adImageUrl;
        /**
         * Stays null when an entry comes without a link.
         */
        private String adLink;

        public String getAdImageUrl() {
            return adImageUrl;
        }

        public String getAdLink() {
            return adLink;
        }
    }
}
