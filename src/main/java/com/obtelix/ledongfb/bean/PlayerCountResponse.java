/*
 * Holds only the result code returned for a play-count increase.
 */
package com.obtelix.ledongfb.bean;

//增加播放次数
public class PlayerCountResponse {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
