package com.obtelix.ledongfb.bean;

import java.util.List;

//他人的粉丝列表
public class OtherFansResponse {

    /**
     * Rows reuse FansResponse.RetContentBean, including mutualAtten, which is kept as a string.
     */
    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /** A fan of another user: the fields of one of my fans. */
    public static class RetContentBean extends FansResponse.RetContentBean {
    }
}
