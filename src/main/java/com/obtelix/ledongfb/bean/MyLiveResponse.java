package com.obtelix.ledongfb.bean;

import java.util.List;

//个人回放列表
public class MyLiveResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** One of my lives: a row of the live list with the time it ended. */
    public static class RetContentBean extends LiveResponse.RetContentBean {

        /**
         * A string like the inherited beginDate; no duration is computed from the pair here.
         */
        private String endDate;

        public String getEndDate() {
            return endDate;
        }
    }
}
