/*
 * Lists matches with a result code. Each entry has every field of
 * MineEventsResponse.RetContentBean plus teamNum.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//赛事列表
public class GameListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean extends MineEventsResponse.RetContentBean {

        /**
         * An int, so an absent value means 0.
         */
        private int teamNum;

        public int getTeamNum() {
            return teamNum;
        }
    }
}
