/*
 * Holds the registration reply as an int status; absent, it reads 0.
 */
package com.obtelix.ledongfb.bean;

//注册
public class RegistResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
