/*
 * Holds an icon number and a title for one list row, fixed at construction.
 */
package com.quavifen.fanxiansheng.fragment1.bean;

public class LeftListItemBean {

    private int icon;
    private String title;

    public LeftListItemBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
