/*
 * Holds the request fields for setting a password: token, mobile, old password, the new password
 * and its repeat, and an SMS code. It has plain getters and setters only, and unset fields stay
 * null.
 */
package com.quavifen.fanxiansheng.sideslip.bean;

public class SetnewpwdActionBean {

    private String token;
    private String mobile;
    private String oldpassword;
    private String password;
    /**
     * The repeat is carried next to password without any comparison; nothing in this class checks
     * that the two match.
     */
    private String repassword;
    /**
     * oldpassword and smscode can both be set, and this class does not require either one.
     */
    private String smscode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
