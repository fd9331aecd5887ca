/*
 * Immutable pair of a drawable resource id and the title shown under it, read by IcoListAdapter.
 */
package com.quavifen.fanxiansheng.fragment2.bean;

public class IcoBean {

    private int icon;
    private String title;

    public IcoBean(int icon, String title) {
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
