package com.obtelix.ledongfb.bean;

import java.util.List;

public class MemberSelectListResponse {

    private String retCode;
    private Object retMessage;
    private boolean success;
    /**
     * retContent is a list of member entries. It stays null until set, so check it before
     * iterating.
     */
    private List<MemberSelectListResponse$RetContentBean> retContent;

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

    public List<MemberSelectListResponse$RetContentBean> getRetContent() {
        return retContent;
    }

    public void setRetContent(List<MemberSelectListResponse$RetContentBean> retContent) {
        this.retContent = retContent;
    }

}
