/*
 * Holds only the result code of a profile update request.
 */
package com.obtelix.ledongfb.bean;

//更新个人信息
public class UserinfoResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
