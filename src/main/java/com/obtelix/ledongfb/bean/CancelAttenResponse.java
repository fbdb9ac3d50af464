/*
 * Reply to an unfollow request that keeps only an int status.
 */
package com.obtelix.ledongfb.bean;

//取消关注
public class CancelAttenResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
