package com.obtelix.ledongfb.bean;

import java.util.List;

public class LookLikeResponse$RetContentBean {

    /**
     * Counts are ints and read as 0 until set. The list stays null until set.
     */
    private int dzNum;
    private int gkNum;
    private List<String> list;

    public int getDzNum() {
        return dzNum;
    }

    public void setDzNum(int dzNum) {
        this.dzNum = dzNum;
    }

    public int getGkNum() {
        return gkNum;
    }

    public void setGkNum(int gkNum) {
        this.gkNum = gkNum;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
