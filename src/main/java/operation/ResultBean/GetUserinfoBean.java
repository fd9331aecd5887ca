/*
 * Carries errcode, message and one DataBean of user fields: mobile, nickname, pic and cardid as
 * Strings, a boolean paypwd, and ints type and cart. No field is checked against or derived from
 * another, so each getter returns exactly what its setter received.
 */
package operation.ResultBean;

public class GetUserinfoBean {

    private int errcode;
    private String message;
    private DataBean data;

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

    public static class DataBean {

        private String mobile;
        private String nickname;
        private String pic;
        private String cardid;
        /**
         * A primitive boolean read through isPaypwd. An unset value reads false and cannot be told
         * apart from an explicit false.
         */
        private boolean paypwd;
        /**
         * type and cart are primitive ints, so both read 0 until set. The bean gives no meaning to
         * particular values.
         */
        private int type;
        private int cart;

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

        public int getCart() {
            return cart;
        }

        public void setCart(int cart) {
            this.cart = cart;
        }
    }
}
