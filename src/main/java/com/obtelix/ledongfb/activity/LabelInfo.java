/*
 * Read-only pair of a label text and its int count, exposed only through two getters.
 */
package com.obtelix.ledongfb.activity;

public class LabelInfo {
    private String label;
    private int count;

    public String getLabel() {
        return this.label;
    }

    public int getCount() {
        return this.count;
    }
}
