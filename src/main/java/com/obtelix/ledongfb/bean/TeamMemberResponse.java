/*
 * Lists a team's members, each row holding a player id and a user id together with name, photo,
 * personal data, a number and pPlayerType.
 */
package com.obtelix.ledongfb.bean;

import java.util.List;

//队员列表
public class TeamMemberResponse {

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
         * Each row has two separate ids, playerId and userId, so pass the one the next request
         * expects.
         */
        private String playerId;
        private String userId;
        private String realName;
        private String headIcon;
        private String sex;
        private String adeptPlace;
        private int age;
        private int height;
        private int weight;
        /**
         * Numeric fields are int: a missing value reads 0, which looks the same as a real 0.
         */
        private int playerNumber;
        /**
         * pPlayerType is text, and nothing here checks its values.
         */
        private String pPlayerType;

        public String getPlayerId() {
            return playerId;
        }

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getSex() {
            return sex;
        }

        public String getAdeptPlace() {
            return adeptPlace;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public int getPlayerNumber() {
            return playerNumber;
        }

        public String getPPlayerType() {
            return pPlayerType;
        }
    }
}
