/*
 * Holds errcode, message and a single DataBean with two money values, add_money and today_money,
 * which it only stores and returns.
 */
package operation.ResultBean;

public class GetOrderSumBean {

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
         * Both amounts are Strings, so a caller that adds or compares them must parse them first.
         * An unset amount is null, not zero.
         */
        private String add_money;
        private String today_money;

        public String getAdd_money() {
            return add_money;
        }

        public void setAdd_money(String add_money) {
            this.add_money = add_money;
        }

        public String getToday_money() {
            return today_money;
        }

        public void setToday_money(String today_money) {
            this.today_money = today_money;
        }
    }
}
