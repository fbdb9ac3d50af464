package com.obtelix.ledongfb.bean;

import java.util.List;

//球队相关赛程
public class TeamBattleListResponse {

    /**
     * Rows extend ScheduleResponse.RetContentBean, so the scores here are strings too.
     */
    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** A battle row: the same fields as a schedule fixture. */
    public static class RetContentBean extends ScheduleResponse.RetContentBean {
    }
}
