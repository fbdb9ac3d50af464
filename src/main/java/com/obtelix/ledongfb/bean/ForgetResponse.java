package com.obtelix.ledongfb.bean;

//找回密码
public class ForgetResponse {

    /**
     * This is an int, so a reply without a status reads as 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
