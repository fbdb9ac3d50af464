/*
 * Wraps a return code, message and success flag around one nested RetContentBean that holds two
 * integer counts and a list of strings.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//查看视频相关数据
public class LookLikeResponse {

    private String retCode;
    private Object retMessage;
    /**
     * Null until set; getRetContent returns it as is, so callers must null-check before reading
     * the counts.
     */
    private RetContentBean retContent;
    private boolean success;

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

    public RetContentBean getRetContent() {
        return retContent;
    }

    public void setRetContent(RetContentBean retContent) {
        this.retContent = retContent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Nested payload with two counters and a string list; static, so it can be created without an
     * outer LookLikeResponse.
     */
    public static class RetContentBean {

        /**
         * Both counts are ints and read 0 when never set, so 0 cannot tell an unset value from a
         * real zero.
         */
        private int dzNum;
        private int gkNum;
        private List<String> list;

        public int getDzNum() {
            return dzNum;
        }

        public void setDzNum(int dzNum) {
            this.dzNum = dzNum;
        }

        public int getGkNum() {
            return gkNum;
        }

        public void setGkNum(int gkNum) {
            this.gkNum = gkNum;
        }

        /**
         * Returns the stored list itself, not a copy: changes a caller makes to it are seen
         * through this bean too.
         */
        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
