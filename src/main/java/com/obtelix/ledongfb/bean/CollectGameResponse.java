/*
 * Wraps a result code and a list of entries, each holding one collected match. Its fields all come
 * from MineEventsResponse.RetContentBean.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//收藏的赛事列表
public class CollectGameResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public static class RetContentBean {

        /**
         * One match per entry, null when the entry lacks it.
         */
        private MatchDTOBean matchDTO;

        public MatchDTOBean getMatchDTO() {
            return matchDTO;
        }

        /** The collected match: the same fields as one of my matches. */
        public static class MatchDTOBean extends MineEventsResponse.RetContentBean {
        }
    }
}
