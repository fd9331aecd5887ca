/*
 * A mutable holder that pairs an integer id, a payload of any type and an EnumStatus tag, plus a
 * first-time flag that starts true. The status tag tells a receiver how to read the untyped
 * payload. Every member is a plain getter or setter with no checks, so any value, including null,
 * is stored as given.
 */
package open.dao;

public class BindingViewBean {
    private int id;
    /**
     * Typed as Object, so whoever reads it must cast it to the type that goes with the current
     * status; a wrong cast fails only at that point.
     */
    private Object Bean;
    /**
     * Starts true and stays true until setFirst(false) is called on this instance.
     */
    private boolean isFirst = true;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public Object getBean() {
        return Bean;
    }

    public void setBean(Object bean) {
        Bean = bean;
    }

    public EnumStatus getmEnumStatus() {
        return mEnumStatus;
    }

    public void setmEnumStatus(EnumStatus mEnumStatus) {
        this.mEnumStatus = mEnumStatus;
    }

    /**
     * Null until setmEnumStatus is called, so a reader cannot assume a tag is present.
     */
    private EnumStatus mEnumStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each constant is a bare tag with no fields or behavior. Renaming one changes name(), and
     * inserting or reordering constants shifts ordinal(), for any code that relies on them.
     */
    public enum EnumStatus {
        /**
         * 加载基础数据
         */
        加载基础数据,
        /**
         * 加载列表分页数据
         */
        加载列表分页数据,
        /**
         * 加载首页header
         */
        加载首页header,
        /**
         * 点赞
         */
        点赞,
        /**
         * 收藏
         */
        收藏,
        /**
         * 用户信息更改
         */
        用户信息更改,
        /**
         * 提交交互返回数据
         */
        提交交互返回数据,
        /**
         * 购物车列表
         */
        购物车列表,
        /**
         * 没有数据了
         */
        没有数据,
        /**
         * 加减商品数量
         */
        加减商品数量,
        /**
         * 改变商品选中状态
         */
        更新购物车选中状态,
        /**
         * 删除购物车商品
         */
        删除购物车商品,
        /**
         * 加入购物车
         */
        加入购物车,
        /**
         * 获取用户信息
         */
        获取用户信息,
        /**
         *   购买
         */
       购买,
        /**
         * 购买失败
         */
        购买失败,
        /**
         * 提交订单
         */
        订单提交,
        /**
         * 申请退货
         */
        申请退货,
        /**
         * 余额支付结果
         */
        余额支付结果,
        /**
         * 微信支付结果
         */
        微信支付结果,
        /**
         * 支付宝支付结果
         */
        支付宝支付结果,
        /**
         * 第三方登录
         */
        第三方登录,
        /**
         * 手机号登录
         */
        手机号登录,
        /**
         * 第三方订单列表
         */
        第三方订单列表,
        /**
         * 淘口令转链api
         */
        淘口令转链api,
        /**
         * 淘宝分类接口
         */
        淘宝分类接口,
        /**
         * 京东接口
         */
        京东接口,
        /**
         * 一键分享图片
         */
        一键分享图片,
        /**
         * 弹出分享提示
         */
        弹出分享提示,
        /**
         * 弹出淘宝渠道绑定提示
         */
        弹出淘宝渠道绑定提示,
        /**
         * 第三方订单删除
         */
        第三方订单删除,
    }
}
