/*
 * Carries a return code, a message of any type, a text content string and a success flag, each
 * exposed through a getter and setter.
 */
package com.obtelix.ledongfb.bean;

public class IntoLiveResponse {

    private String retCode;
    private Object retMessage;
    private String retContent;
    /**
     * A boolean field defaults to false, so an object whose flag was never set reads as
     * unsuccessful.
     */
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

    public String getRetContent() {
        return retContent;
    }

    public void setRetContent(String retContent) {
        this.retContent = retContent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
