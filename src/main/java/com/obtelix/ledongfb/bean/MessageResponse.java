/*
 * The count arrives in a string field, so callers must parse it and handle null.
 */
package com.obtelix.ledongfb.bean;

//未读消息数量，retContent为数量
public class MessageResponse {

    private String retCode;
    private String retContent;

    public String getRetCode() {
        return retCode;
    }

    public String getRetContent() {
        return retContent;
    }
}
