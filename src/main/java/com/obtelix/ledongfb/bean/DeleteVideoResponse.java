/*
 * Reply to a video deletion that keeps nothing but its result code string.
 */
package com.obtelix.ledongfb.bean;

//删除视频
public class DeleteVideoResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
