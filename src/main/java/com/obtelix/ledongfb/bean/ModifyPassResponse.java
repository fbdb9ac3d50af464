/*
 * Holds only the result code the server returns for a password change.
 */
package com.obtelix.ledongfb.bean;

//修改密码
public class ModifyPassResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
