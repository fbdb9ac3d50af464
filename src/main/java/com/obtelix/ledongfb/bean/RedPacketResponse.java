/*
 * Wraps a return code, message and success flag around a list of RetContentBean records, each
 * holding ids, an integer amount and grade, a date string and two status strings.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//红包记录列表
public class RedPacketResponse {

    private String retCode;
    private Object retMessage;
    private boolean success;
    /**
     * Null until set; the getter hands back this same list, so edits by a caller change the bean's
     * content.
     */
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public Object getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(Object retMessage) {
        this.retMessage = retMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public void setRetContent(List<RetContentBean> retContent) {
        this.retContent = retContent;
    }

    /**
     * One record; all string fields start null and both int fields start 0 until their setters are
     * called.
     */
    public static class RetContentBean {

        private String hbId;
        private String userId;
        /**
         * Kept as an int, so fractional amounts cannot be held; an unset amount reads 0.
         */
        private int hbAmount;
        /**
         * Stored as a plain string with no parsing here; any date handling is left to the caller.
         */
        private String createdate;
        /**
         * status and cstatus are independent strings; setting one never changes the other.
         */
        private String status;
        private String activityId;
        /**
         * An int defaulting to 0, so an unset grade looks the same as grade 0.
         */
        private int hbGrade;
        private String cstatus;

        public String getHbId() {
            return hbId;
        }

        public void setHbId(String hbId) {
            this.hbId = hbId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getHbAmount() {
            return hbAmount;
        }

        public void setHbAmount(int hbAmount) {
            this.hbAmount = hbAmount;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getHbGrade() {
            return hbGrade;
        }

        public void setHbGrade(int hbGrade) {
            this.hbGrade = hbGrade;
        }

        public String getCstatus() {
            return cstatus;
        }

        public void setCstatus(String cstatus) {
            this.cstatus = cstatus;
        }
    }
}
