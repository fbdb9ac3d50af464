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

    public static class RetContentBean {

        private String liveId;
        private String liveUserId;
        private String userName;
        private String title;
        private String status;
        private String url;
        private String fmUrl;
        private String txUrl;
        private String cid;
        private String beginDate;
        private int gkNum;
        private String endDate;

        public String getLiveId() {
            return liveId;
        }

        public String getLiveUserId() {
            return liveUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getFmUrl() {
            return fmUrl;
        }

        public String getTxUrl() {
            return txUrl;
        }

        public String getCid() {
            return cid;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public int getGkNum() {
            return gkNum;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
