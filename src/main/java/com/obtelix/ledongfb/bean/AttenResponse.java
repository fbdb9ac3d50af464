/*
 * Reply to a follow request. Its only field is an int status, which is 0 if absent.
 */
package com.obtelix.ledongfb.bean;

//添加关注
public class AttenResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
