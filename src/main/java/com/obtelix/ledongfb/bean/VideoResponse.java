/*
 * Holds the reply to a video follow toggle as an int status.
 */
package com.obtelix.ledongfb.bean;

//视频关注/取消关注
public class VideoResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
