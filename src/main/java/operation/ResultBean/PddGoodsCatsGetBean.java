/*
 * Holds an errcode and message together with a list of category entries made of opt_id and
 * opt_name Strings, all passed through plain accessors.
 */
package operation.ResultBean;

import java.util.List;

public class PddGoodsCatsGetBean {

    private int errcode;
    private String message;
    /**
     * Null until set; getData returns the stored list itself.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * opt_id is kept as a String, so comparisons must use equals rather than numeric checks.
         */
        private String opt_id;
        private String opt_name;

        public String getOpt_id() {
            return opt_id;
        }

        public void setOpt_id(String opt_id) {
            this.opt_id = opt_id;
        }

        public String getOpt_name() {
            return opt_name;
        }

        public void setOpt_name(String opt_name) {
            this.opt_name = opt_name;
        }
    }
}
