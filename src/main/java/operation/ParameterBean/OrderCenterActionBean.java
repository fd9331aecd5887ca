package operation.ParameterBean;

import operation.ResultBean.UserLoginBean;

public class OrderCenterActionBean {

    private int order_id;
    private UserLoginBean.DataBean mPubUserIntentSerializable;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public UserLoginBean.DataBean getmPubUserIntentSerializable() {
        return mPubUserIntentSerializable;
    }

    public void setmPubUserIntentSerializable(UserLoginBean.DataBean mPubUserIntentSerializable) {
        this.mPubUserIntentSerializable = mPubUserIntentSerializable;
    }
}
