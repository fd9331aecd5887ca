/*
 * Plain holder for a parsed reply with an expiry in expires_in, the openid and unionid of an
 * account, and errmsg; nothing here checks the values, so a field missing from the reply stays 0
 * or null.
 */
package open.dao;

public class WeiXinAccessTokenBean {

    private int expires_in;
    private String openid;
    private String unionid;
    private String errmsg;

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
