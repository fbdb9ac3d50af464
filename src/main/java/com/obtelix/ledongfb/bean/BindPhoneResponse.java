/*
 * Reply to a phone binding change, carrying only its result code.
 */
package com.obtelix.ledongfb.bean;

//修改绑定手机
public class BindPhoneResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
