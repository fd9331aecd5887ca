/*
 * Carries an int errcode, a message and one DataBean with order_id and total. The setters store
 * values as given, with no checks, and errcode reads 0 until it is set.
 */
package operation.ResultBean;

import java.io.Serializable;

public class ConfirmationOrderAndPayBean {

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
     * Only this nested type implements Serializable, and the outer bean does not. Both of its
     * fields are Strings, so an instance can go through Java serialization by itself.
     */
    public static class DataBean implements Serializable {

        private String order_id;
        private String total;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
