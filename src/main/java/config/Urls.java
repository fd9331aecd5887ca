/*
 * Holds the server endpoint addresses used by the app's network calls, each built by appending a
 * path to one base domain. All fields are public static final strings, so callers read them
 * directly and never create an instance. The endpoints cover home-page sections, categories and
 * goods, the cart and order flow, and account, address and password management. They also cover
 * agent hierarchies, article pages and the app-update check, plus goods lists, categories and link
 * conversion for several outside shopping platforms.
 */
package config;

public class Urls {
    /**
     * Every other field is derived from this base by string concatenation. All of them are
     * compile-time constants, so the joined strings are copied into each class that references
     * them. Changing the domain therefore needs those callers to be recompiled as well.
     */
    public static final String Domain = "https://www.cashback-shop.example";
    /**
     * Each path is sent exactly as written, including the .html suffix and the upper and lower
     * case of every segment. New endpoints follow the same Domain-plus-path form.
     */
    public static final String HotComment = Domain + "/Api/Index/hot_comment.html";             //获取热评
    public static final String TenCommendationDaily = Domain + "/Api/Index/get_ten_goods.html";
    public static final String IndexCenter = Domain + "/Api/Index/index_center.html";           //首页中间部分
    public static final String IndexFooter = Domain + "/Api/Index/index_footer.html";           //首页底部
    public static final String IndexHeader = Domain + "/Api/Index/index_header.html";           //首页头部
    public static final String GetCategory = Domain + "/Api/Index/get_category.html";           //所有分类
    public static final String GetGoods = Domain + "/Api/Index/get_goods.html";                 //个分类下所有产品
    /**
     * Article pages share a single route and differ only in the numeric id before .html, 5 here.
     * Ids 1 to 4 follow further down, so another article page means only a new id on this same
     * route.
     */
    public static final String CommissionDescription = Domain + "/api/article/article/id/5.html";   //佣金规则
    public static final String ConfirmationOrder = Domain + "/Api/Cart/submit_cart.html";       //确认订单
    public static final String ConfirmationOrderAndPay = Domain + "/Api/Cart/submit_order.html";//生成订单并支付
    /**
     * Sits under the Currency segment, like the send_sms and getregion routes further down, rather
     * than under Member.
     */
    public static final String GetUserinfo = Domain + "/Api/Currency/get_user_info.html";//用户详情

    /**
     * Same article route as CommissionDescription; only the trailing id changes.
     */
    public static final String Explain = Domain + "/api/article/article/id/4.html";             //首页说明
    public static final String FreeShipping = Domain + "/api/article/article/id/3.html";        //包邮说明
    public static final String MembershipBenefits = Domain + "/api/article/article/id/2.html";  //会员等级说明
    public static final String InvitingRules = Domain + "/api/article/article/id/1.html";       //邀请规则
    public static final String ShareImg = Domain + "/Api/Index/shareimg.html";                  //分享图片
    public static final String GoodsInfo = Domain + "/Api/Index/goods_info.html";               //产品详情
    public static final String GoodsGetspecgoods = Domain + "/Api/Index/get_spec_goods.html";   //产品规格
    public static final String Collect = Domain + "/Api/Index/collect.html";                    //收藏
    public static final String CollectList = Domain + "/Api/Member/collect_list.html";          //收藏列表
    public static final String CancelCollect = Domain + "/Api/Member/cancel_collect.html";      //取消收藏
    public static final String ClickComment = Domain + "/Api/Index/click_comment.html";         //点评商品
    public static final String AddComment = Domain + "/Api/Index/add_comment.html";             //添加评论
    public static final String Share = Domain + "/Api/Index/share.html";                        //分享次数
    /**
     * A second verification-code route, CurrencySendsms, lives under the Currency segment; each
     * caller picks one by field name.
     */
    public static final String Message = Domain + "/Api/User/message.html";                     //获取验证码
    public static final String UserLogin = Domain + "/Api/Member/login_new.html";               //登录
    public static final String ThirdReg = Domain + "/Api/Member/thirdreg.html";                 //第三方登录绑定手机
    /**
     * Unlike the other fields, this one points to an XML file rather than an .html route, so the
     * update check reads an XML document.
     */
    public static final String AppUpdate = Domain + "/appupdate/version.xml";                   //APP更新
    public static final String Thirdloginnew = Domain + "/Api/User/thirdloginnew_new.html";     //第三方登录
    public static final String MobileRegister = Domain + "/Api/Member/mobilereg.html";          //手机注册
    public static final String Forgetpwd = Domain + "/Api/Member/forgetpwd.html";               //忘记密码
    public static final String SetNewpwd = Domain + "/Api/Member/setnewpwd.html";               //设置新密码
    public static final String SetPaypwd = Domain + "/Api/Member/setpaypwd.html";               //设置支付密码
    /**
     * These agent-related routes pair up: MyAccount and MyAccountList serve the second-level view,
     * Account and AccountList the first-level view.
     */
    public static final String MyAccount = Domain + "/Api/Member/myaccount.html";               //二级代理我的一级代理
    public static final String MyAccountList = Domain + "/Api/Member/myaccountlist.html";       //我的一级代理下的二级代理列表
    public static final String Comment = Domain + "/Api/Member/comment.html";                   //一级代理下单
    public static final String Account = Domain + "/Api/Member/account.html";                   //一级代理下的二级代理ID
    public static final String AccountList = Domain + "/Api/Member/accountlist.html";           //一级代理的二级代理列表
    public static final String EditMobile = Domain + "/Api/Member/editmobile.html";             //修改手机号
    public static final String EditUserInfo = Domain + "/Api/Member/edituserinfo.html";         //编辑用户信息
    public static final String EditaAdress = Domain + "/Api/Member/editaddress.html";           //编辑地址
    public static final String AddCart = Domain + "/Api/Cart/add_cart.html";                    //添加购物车
    public static final String CartList = Domain + "/Api/Cart/cart_list.html";                  //购物车列表
    public static final String DelCart = Domain + "/Api/Cart/del_cart.html";                    //购物车删除商品
    public static final String UpdateCart = Domain + "/Api/Cart/update_cart.html";              //购物车更新
    public static final String AddressList = Domain + "/Api/Member/addresslist.html";           //地址列表
    public static final String DelAddress = Domain + "/Api/Member/deladdress.html";             //删除地址
    public static final String SetDefaultAddress = Domain + "/Api/Member/setdefault.html";      //设置默认地址
    public static final String GetPay = Domain + "/Api/Payment/paymethods.html";                //获取支付方式
    public static final String ReturnReason = Domain + "/Api/Order/reason.html";                //售后原因
    public static final String ReturnGoods = Domain + "/Api/Order/return_goods.html";           //退货申请
    /**
     * Upper-case name unlike its neighbours; callers refer to it by this exact identifier.
     */
    public static final String ORDER_LOGISTICS = Domain + "/Api/Order/order_delivery.html";     //物流
    public static final String CancelOrder = Domain + "/Api/Order/cancel_order.html";            //取消订单
    public static final String InviteVip = Domain + "/Api/Member/invitevip.html";
    public static final String WithDrawals = Domain + "/Api/User/withdrawals.html";
    /**
     * Order routes share the Order segment with ReturnReason, ReturnGoods, ORDER_LOGISTICS and
     * CancelOrder above.
     */
    public static final String OrderConfirm = Domain + "/Api/Order/confirm_order.html";//确认收货
    public static final String Josurl = Domain + "/Api/Jos/josurl.html";          //京东商品转链

    /**
     * Third-party order listing and deletion both sit under the Pdd path segment.
     */
    public static final String DelThirdOrder = Domain + "/Api/Pdd/delThirdOrder.html";          //dlet订单
    public static final String GetPddOrder = Domain + "/Api/Pdd/getThirdOrder.html";          //get订单

    /**
     * Catalogue routes grouped under the Taobao segment: category lookup, a goods list using the
     * _new variant of its route, and TbkTklGet, which carries no comment on its purpose.
     */
    public static final String TkGoodsCatsGet = Domain + "/Api/Taobao/tbkGoodsCatsGet.html";   //淘宝商品类目
    public static final String TBGoodsList = Domain + "/Api/Taobao/tbkGoodsListsGet_new.html";       //淘宝商品列表
    public static final String TbkTklGet = Domain + "/Api/Taobao/tbkTklGet.html";

    public static final String GETITEMGYURL = Domain + "/Api/Taobao/getitemgyurl.html";    //淘宝PID
    /**
     * The member segment is lower case here and in ORDER_SUM, while most member routes use Member;
     * each is used exactly as written.
     */
    public static final String CAPITAL_FLOW = Domain + "/Api/member/capital_flow.html";   //资金代谢
    public static final String ORDER_SUM = Domain + "/Api/member/return_sum.html";
    public static final String OrderList = Domain + "/Api/Order/order_list.html";      //订单列表
    public static final String OrderDetails = Domain + "/Api/Order/order_detail.html"; //订单详情

    /**
     * Goods lists and categories for further platforms, each under its own path segment.
     */
    public static final String VopGoodsList = Domain + "/Api/Vop/vop_goods_list.html";      //唯品会商品
    public static final String PddGoodsCatsGet = Domain + "/Api/Pdd/pddGoodsCatsGet.html";      //拼多多类目
    public static final String PddGoodsList = Domain + "/Api/Pdd/pdd_goods_list.html";      //拼多多商品列表
    public static final String CurrencySendsms = Domain + "/Api/Currency/send_sms.html";      //获取验证码
    public static final String CurrencyGetregion = Domain + "/Api/Currency/getregion.html";      //获取地标
    /**
     * Two routes under the Kaola segment: a single-item endpoint and a list endpoint.
     */
    public static final String KaoLaisfo = Domain + "/Api/Kaola/kaolaisfo.html";         //考拉
    public static final String KaolaList = Domain + "/Api/Kaola/kaola_list.html";          //考拉列表
    public static final String ArticleList = Domain + "/Api/Article/articleList.html";          //文章列表
    /**
     * Shares the Article segment with ArticleList, while the single pages above use the lower-case
     * /api/article/article/id/ route.
     */
    public static final String Abanner = Domain + "/Api/Article/abanner.html";          //文章详情
}
