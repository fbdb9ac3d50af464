package com.obtelix.ledongfb.bean;

import java.util.List;

//他人的关注列表
public class OtherConcernResponse {

    /**
     * Rows extend ConcernResponse.RetContentBean, so they carry exactly its fields and getters.
     */
    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** A user another user follows: the same fields as one of my follows. */
    public static class RetContentBean extends ConcernResponse.RetContentBean {
    }
}
