/*
 * Shared reply for many actions: a result code plus a message typed Object, so any shape fits.
 */
package com.obtelix.ledongfb.bean;

//通用操作结果：球队创建/编辑/解散、队员管理、视频收藏/点赞/评论
public class RequestStateResponse {

    private String retCode;
    private Object retMessage;

    public String getRetCode() {
        return retCode;
    }

    public Object getRetMessage() {
        return retMessage;
    }
}
