package com.obtelix.ledongfb.bean;

import java.util.List;

//球队相关赛程
public class TeamBattleListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {
    }
}
