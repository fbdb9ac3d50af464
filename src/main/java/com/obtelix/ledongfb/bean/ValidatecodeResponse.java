/*
 * Holds the verification-code request's reply as an int status.
 */
package com.obtelix.ledongfb.bean;

//获取验证码
public class ValidatecodeResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
