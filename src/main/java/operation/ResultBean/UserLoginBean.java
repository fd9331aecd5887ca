/*
 * Groups an errcode and message, a Serializable DataBean of user values, and three further
 * Strings, oauth, openid and unionid. The nested DataBean can be serialized on its own while the
 * outer bean cannot, since only the inner type implements Serializable.
 */
package operation.ResultBean;

import java.io.Serializable;

public class UserLoginBean {

    private int errcode;
    private String message;
    /**
     * Null until setData runs; every nested value is reached through it, so a missing payload
     * leaves all of them out of reach.
     */
    private DataBean data;
    private String oauth;
    private String openid;
    private String unionid;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * With no serialVersionUID declared, the computed default changes whenever a field is added,
     * removed or retyped, so instances written before such a change fail to read back.
     */
    public static class DataBean implements Serializable {

        /**
         * token, mobile, nickname, pic and cardid are plain Strings, null until set, with no
         * format check.
         */
        private String token;
        private String mobile;
        private String nickname;
        private String pic;
        private String cardid;
        /**
         * paypwd is a boolean, so its getter is isPaypwd, and it reads false when never set.
         */
        private boolean paypwd;
        /**
         * type, login, uid and cart are ints that read 0 when never set, so 0 cannot be told apart
         * from a missing value.
         */
        private int type;
        private int login;
        private String csphone;
        private int uid;
        private int cart;
        /**
         * guideimg and guide are separate Strings; nothing here requires one when the other is
         * present.
         */
        private String guideimg;
        private String guide;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public boolean isPaypwd() {
            return paypwd;
        }

        public void setPaypwd(boolean paypwd) {
            this.paypwd = paypwd;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLogin() {
            return login;
        }

        public void setLogin(int login) {
            this.login = login;
        }

        public String getCsphone() {
            return csphone;
        }

        public void setCsphone(String csphone) {
            this.csphone = csphone;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCart() {
            return cart;
        }

        public void setCart(int cart) {
            this.cart = cart;
        }

        public String getGuideimg() {
            return guideimg;
        }

        public void setGuideimg(String guideimg) {
            this.guideimg = guideimg;
        }

        public String getGuide() {
            return guide;
        }

        public void setGuide(String guide) {
            this.guide = guide;
        }
    }
}
