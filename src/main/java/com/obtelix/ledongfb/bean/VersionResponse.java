/*
 * Version check reply made of three Strings: result code, message and content; nothing here parses
 * the content.
 */
package com.obtelix.ledongfb.bean;

//检查版本
public class VersionResponse {

    private String retCode;
    private String retMessage;
    private String retContent;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getRetContent() {
        return retContent;
    }
}
