/*
 * Wraps a return code, message and success flag around a list of strings, all with getters and
 * setters.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//分类查询视频列表
public class VideoTypeResponse {

    private String retCode;
    private Object retMessage;
    private boolean success;
    /**
     * Null until set; the getter returns this same list object, so a caller's changes to it show
     * up in this bean.
     */
    private List<String> retContent;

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

    public List<String> getRetContent() {
        return retContent;
    }

    public void setRetContent(List<String> retContent) {
        this.retContent = retContent;
    }

}
