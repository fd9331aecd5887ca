/*
 * Holds one event as a code from the nested enum plus an untyped payload. Both stay mutable after
 * construction, so a subscriber reads the code to choose its branch and casts the payload itself.
 */
package open.dao;

/**
 * Event carried on EventBus: mEnumCode says what happened and Message is an optional payload.
 */
public class EventBusDao {
    private EnumCode mEnumCode;
    private Object Message;
    /**
     * This form leaves Message null, so subscribers must check it before use.
     */
    public EventBusDao(EnumCode mEnumCode) {
        this.mEnumCode = mEnumCode;
    }

    /**
     * The payload is stored as given, with no type check, and a null here gives the same state as
     * the one-argument form.
     */
    public EventBusDao(EnumCode mEnumCode, Object message) {
        this.mEnumCode = mEnumCode;
        Message = message;
    }

    public EnumCode getmEnumCode() {
        return mEnumCode;
    }

    public void setmEnumCode(EnumCode mEnumCode) {
        this.mEnumCode = mEnumCode;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    /**
     * The code records no payload type for each constant, so sender and subscriber must agree on
     * what getMessage holds.
     */
    public enum EnumCode{
        进入商场,
        更改头部,
        商品分类回调,
        登录成功通知,
        刷新我的通知,
        有无消息,
        购物车回调,
        购物车有无商品,
        没有地址,
        刷新我的订单,
        关闭,
        关闭购物车,
        支付成功,
        刷新列表,
        是否收藏,
        传商品id,
        显示,
        温馨提示,
        显示弹窗,
        检测剪贴板,
        打开京东,
    }
}
