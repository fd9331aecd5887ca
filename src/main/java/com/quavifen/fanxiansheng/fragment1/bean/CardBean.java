/*
 * Carries a card's id and content, taken by the constructor, plus a whether number and two link
 * strings filled only through setters; each field has a plain getter and setter.
 */
package com.quavifen.fanxiansheng.fragment1.bean;

public class CardBean {
    private int id;
    private String content;
    private int whether;
    private String kaolaurl;//考拉海购
    /**
     * jdurl starts as an empty string, so getJdurl does not return null unless null is set, while
     * kaolaurl stays null until setKaolaurl is called.
     */
    private String jdurl="";

    public CardBean( int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getJdurl() {
        return jdurl;
    }

    public void setJdurl(String jdurl) {
        this.jdurl = jdurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWhether() {
        return whether;
    }

    public void setWhether(int whether) {
        this.whether = whether;
    }

    public String getKaolaurl() {
        return kaolaurl;
    }

    public void setKaolaurl(String kaolaurl) {
        this.kaolaurl = kaolaurl;
    }
}
