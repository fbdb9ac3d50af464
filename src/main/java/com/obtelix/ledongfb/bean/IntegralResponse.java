/*
 * Holds one row of a ranking table: rank, team icon URL, team name, score and the counts behind
 * it, all as strings with getters and setters.
 */
package com.obtelix.ledongfb.bean;

public class IntegralResponse {

    /**
     * Every field is a String, including counts and scores, so callers must parse them before any
     * arithmetic or sorting; unset fields stay null.
     */
    private String mRank;
    private String mTeamIconUrl;
    private String mTeamName;
    private String mScore;
    private String mWin;
    private String mAll;
    private String mDefeat;
    private String mGet;
    private String mMiss;
    private String mIntegral;

    /**
     * Accessor names drop the m prefix of their fields: getRank reads mRank, getAll reads mAll,
     * and so on for all ten fields.
     */
    public String getRank() {
        return mRank;
    }

    public void setRank(String rank) {
        this.mRank = rank;
    }

    public String getTeamIconUrl() {
        return mTeamIconUrl;
    }

    public void setTeamIconUrl(String teamIconUrl) {
        this.mTeamIconUrl = teamIconUrl;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public void setTeamName(String teamName) {
        this.mTeamName = teamName;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String score) {
        this.mScore = score;
    }

    public String getWin() {
        return mWin;
    }

    public void setWin(String win) {
        this.mWin = win;
    }

    public String getAll() {
        return mAll;
    }

    public void setAll(String all) {
        this.mAll = all;
    }

    public String getDefeat() {
        return mDefeat;
    }

    public void setDefeat(String defeat) {
        this.mDefeat = defeat;
    }

    public String getGet() {
        return mGet;
    }

    public void setGet(String get) {
        this.mGet = get;
    }

    public String getMiss() {
        return mMiss;
    }

    public void setMiss(String miss) {
        this.mMiss = miss;
    }

    public String getIntegral() {
        return mIntegral;
    }

    public void setIntegral(String integral) {
        this.mIntegral = integral;
    }
}
