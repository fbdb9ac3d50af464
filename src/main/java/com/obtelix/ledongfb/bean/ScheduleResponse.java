package com.obtelix.ledongfb.bean;

import java.util.List;

//赛事轮次对阵
public class ScheduleResponse {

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
