/*
 * Holds an errcode and a list of DataBean records, each with desc, change_time and user_money as
 * Strings. Unlike most beans here, it has no message field.
 */
package operation.ResultBean;

import java.util.List;

public class GetCapitalFlowBean {

    private int errcode;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String desc;
        private String change_time;
        /**
         * Kept as a String, so any sum or comparison needs the caller to parse it first. The bean
         * does no conversion or formatting.
         */
        private String user_money;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }
    }
}
