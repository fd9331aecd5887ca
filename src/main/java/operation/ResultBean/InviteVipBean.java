/*
 * Holds errcode, message and a DataBean with preferential and price, both Strings.
 */
package operation.ResultBean;

public class InviteVipBean {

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

        /**
         * Both values are Strings, so the caller must parse them before any arithmetic. For
         * example, price "99" less preferential "20" gives 79 only after conversion, and nothing
         * here checks that preferential is the smaller of the two.
         */
        private String preferential;
        private String price;

        public String getPreferential() {
            return preferential;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
