/*
 * Holds an integer errcode and a single String data value through plain getter and setter pairs,
 * with no checks or conversion.
 */
package operation.ResultBean;

public class JosurlBean {

    private int errcode;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
