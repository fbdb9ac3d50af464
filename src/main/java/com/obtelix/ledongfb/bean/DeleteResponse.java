/*
 * Reply to collecting or uncollecting, carrying only a result code.
 */
package com.obtelix.ledongfb.bean;

//收藏/取消收藏
public class DeleteResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
