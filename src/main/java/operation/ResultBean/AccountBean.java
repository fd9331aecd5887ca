/*
 * Parsed reply with errcode, message and one data object of four amounts.
 */
package operation.ResultBean;

public class AccountBean {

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

    /**
     * The four amounts rebate, distribut_money, other_money and user_money are strings, so any sum
     * or comparison must parse them first; an amount missing from the reply stays null.
     */
    public static class DataBean {

        /**
         * Strings keep the text as received, so a value such as "12.50" keeps its trailing zero
         * for display.
         */
        private String rebate;
        private String distribut_money;
        private String other_money;
        private String user_money;

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getDistribut_money() {
            return distribut_money;
        }

        public void setDistribut_money(String distribut_money) {
            this.distribut_money = distribut_money;
        }

        public String getOther_money() {
            return other_money;
        }

        public void setOther_money(String other_money) {
            this.other_money = other_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }
    }
}
