/*
 * Groups an errcode and message with one nested DataBean of account figures; the outer fields
 * describe the reply and the inner one its payload, each read and written through accessors that
 * validate nothing.
 */
package operation.ResultBean;

public class MyAccountBean {

    private int errcode;
    private String message;
    /**
     * Null until setData runs, so callers of getData must check for null before reaching into the
     * nested fields.
     */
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

        private String head_pic;
        /**
         * distribut_money is a String rather than a number, so its text is kept exactly and must
         * be parsed before any sum or comparison.
         */
        private String distribut_money;
        private String invitecode;
        /**
         * underling_number and ture_days are ints and read 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int underling_number;
        private int ture_days;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getDistribut_money() {
            return distribut_money;
        }

        public void setDistribut_money(String distribut_money) {
            this.distribut_money = distribut_money;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public int getUnderling_number() {
            return underling_number;
        }

        public void setUnderling_number(int underling_number) {
            this.underling_number = underling_number;
        }

        public int getTure_days() {
            return ture_days;
        }

        public void setTure_days(int ture_days) {
            this.ture_days = ture_days;
        }
    }
}
