/*
 * Holds one return code string, read through its getter; the class has no setter for it.
 */
package com.obtelix.ledongfb.bean;

//取消视频点赞/点踩/关注
public class CancelResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
