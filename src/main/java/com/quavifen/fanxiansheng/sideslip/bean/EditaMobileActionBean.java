/*
 * Holds the request fields for changing the bound mobile: a token, the new number, and two
 * separate SMS code fields, smscode and smscode1. It has getters and setters only, and unset
 * fields stay null.
 */
package com.quavifen.fanxiansheng.sideslip.bean;

public class EditaMobileActionBean {

    private String token;
    private String smscode;
    private String newmobile;
    private String smscode1;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getNewmobile() {
        return newmobile;
    }

    public void setNewmobile(String newmobile) {
        this.newmobile = newmobile;
    }

    public String getSmscode1() {
        return smscode1;
    }

    public void setSmscode1(String smscode1) {
        this.smscode1 = smscode1;
    }
}
