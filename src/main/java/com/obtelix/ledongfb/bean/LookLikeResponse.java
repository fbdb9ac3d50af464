package com.obtelix.ledongfb.bean;

//查看视频相关数据
public class LookLikeResponse {

    private String retCode;
    private Object retMessage;
    /**
     * retContent is the nested bean holding the counts and the string list. Read the numbers
     * through it, not from this envelope.
     */
    private LookLikeResponse$RetContentBean retContent;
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

    public LookLikeResponse$RetContentBean getRetContent() {
        return retContent;
    }

    public void setRetContent(LookLikeResponse$RetContentBean retContent) {
        this.retContent = retContent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
