/*
 * Holds the logout reply as an int status, 0 when absent.
 */
package com.obtelix.ledongfb.bean;

//登出
public class UnLoginResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
