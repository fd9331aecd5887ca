/*
 * Holder for a parsed server reply in which errcode and message give the outcome and data is a
 * single string payload, null when the reply has none.
 */
package open.pay.paydao;

public class PayAlipayDao {

    private int errcode;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
