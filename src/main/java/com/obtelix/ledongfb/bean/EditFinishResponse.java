/*
 * Reply to an edit save, whose only field retCode stays null when absent.
 */
package com.obtelix.ledongfb.bean;

//编辑视频
public class EditFinishResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
