package com.obtelix.ledongfb.bean;

import java.util.List;

//球队参加的赛事
public class TeamEventsListResponse {

    /**
     * Rows extend MineEventsResponse.RetContentBean, so they are Serializable like those rows.
     */
    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** A match the team takes part in: the same fields as one of my matches. */
    public static class RetContentBean extends MineEventsResponse.RetContentBean {
    }
}
