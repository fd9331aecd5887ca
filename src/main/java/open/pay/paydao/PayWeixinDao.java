/*
 * Holder for a parsed server reply whose data is the CartOrdersubmitWeixinAction.DataBean of
 * payment fields. errcode and message give the outcome, and data stays null when the reply has
 * none, so check it before reading those fields.
 */
package open.pay.paydao;

import operation.ResultBean.CartOrdersubmitWeixinAction;

public class PayWeixinDao {

    private int errcode;
    private String message;
    private CartOrdersubmitWeixinAction.DataBean data;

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

    public CartOrdersubmitWeixinAction.DataBean getData() {
        return data;
    }

    public void setData(CartOrdersubmitWeixinAction.DataBean data) {
        this.data = data;
    }
}
