/*
 * Parameter holder that pairs an order id with the user's login data; order_id is 0 and mLoginBean
 * is null until they are set.
 */
package operation.ParameterBean;

import operation.ResultBean.UserLoginBean;

public class OrderCenterActionBean {

    private int order_id;
    private UserLoginBean.DataBean mLoginBean;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public UserLoginBean.DataBean getmLoginBean() {
        return mLoginBean;
    }

    public void setmLoginBean(UserLoginBean.DataBean mLoginBean) {
        this.mLoginBean = mLoginBean;
    }
}
