package com.obtelix.ledongfb.bean;

import java.util.List;

//我的球队列表
public class MineTeamResponse {

    /**
     * Rows extend TeamListResponse.RetContentBean, so changes to that base show up in this list
     * too.
     */
    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** One of my teams: the same fields as a row of the team list. */
    public static class RetContentBean extends TeamListResponse.RetContentBean {
    }
}
