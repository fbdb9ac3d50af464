/*
 * Wraps a return code, message and success flag around a list of RetContentBean entries, each
 * holding one player's name, icon, place, number, type, id and two boolean flags.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

public class MemberSelectListResponse {

    private String retCode;
    private Object retMessage;
    private boolean success;
    /**
     * Null until set; when present each element is one player entry, returned as the same list
     * object, not a copy.
     */
    private List<RetContentBean> retContent;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public Object getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(Object retMessage) {
        this.retMessage = retMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RetContentBean> getRetContent() {
        return retContent;
    }

    public void setRetContent(List<RetContentBean> retContent) {
        this.retContent = retContent;
    }

    /**
     * One player entry; string fields stay null and playerNumber stays 0 until their setters run.
     */
    public static class RetContentBean {

        private String realName;
        private String headIcon;
        private String adeptPlace;
        /**
         * An int, so a player with no number set reads 0 and cannot be told apart from a real 0.
         */
        private int playerNumber;
        private String pPlayerType;
        private String playerId;
        /**
         * isCs and cs are two separate fields: setIsCs changes only isCs and setCs changes only
         * cs, so they can disagree.
         */
        private boolean isCs;
        private boolean cs;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getAdeptPlace() {
            return adeptPlace;
        }

        public void setAdeptPlace(String adeptPlace) {
            this.adeptPlace = adeptPlace;
        }

        public int getPlayerNumber() {
            return playerNumber;
        }

        public void setPlayerNumber(int playerNumber) {
            this.playerNumber = playerNumber;
        }

        public String getPPlayerType() {
            return pPlayerType;
        }

        public void setPPlayerType(String pPlayerType) {
            this.pPlayerType = pPlayerType;
        }

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        /**
         * Reads the isCs field; the similarly named isCs() below reads the cs field instead.
         */
        public boolean isIsCs() {
            return isCs;
        }

        public void setIsCs(boolean isCs) {
            this.isCs = isCs;
        }

        /**
         * Returns cs, not isCs, despite its name; pair it with setCs.
         */
        public boolean isCs() {
            return cs;
        }

        public void setCs(boolean cs) {
            this.cs = cs;
        }
    }
}
