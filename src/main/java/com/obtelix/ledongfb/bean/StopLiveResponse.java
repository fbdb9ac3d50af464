/*
 * Reply to ending a live stream: a result code and one summary object with two values.
 */
package com.obtelix.ledongfb.bean;

//停止直播
public class StopLiveResponse {

    private String retCode;
    private RetContentBean retContent;

    public String getRetCode() {
        return retCode;
    }

    public RetContentBean getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        /**
         * Both summary values come as text; parse them before doing arithmetic.
         */
        private String times;
        private String lookNum;

        public String getTimes() {
            return times;
        }

        public String getLookNum() {
            return lookNum;
        }
    }
}
