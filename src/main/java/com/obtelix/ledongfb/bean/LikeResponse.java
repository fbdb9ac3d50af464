/*
 * Carries a return code, a message and a content value, both typed as Object, plus a success flag,
 * each with a getter and setter.
 */
package com.obtelix.ledongfb.bean;

public class LikeResponse {

    private String retCode;
    private Object retMessage;
    /**
     * Unlike the other response beans, the content here is an Object, not a String, so callers
     * must cast it to whatever type it really holds.
     */
    private Object retContent;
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

    public Object getRetContent() {
        return retContent;
    }

    public void setRetContent(Object retContent) {
        this.retContent = retContent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
