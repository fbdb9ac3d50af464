/*
 * Lists teams, each row holding an id, full name, logo link and player count; MineTeamResponse
 * reuses this row by extending it.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//球队列表
public class TeamListResponse {

    private String retCode;
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    /**
     * Other beans subclass this row, so renaming or removing a field here changes them too.
     */
    public static class RetContentBean {

        private String teamId;
        private String teamFullname;
        private String teamLogoUrl;
        private int playerCount;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamFullname() {
            return teamFullname;
        }

        public String getTeamLogoUrl() {
            return teamLogoUrl;
        }

        public int getPlayerCount() {
            return playerCount;
        }
    }
}
