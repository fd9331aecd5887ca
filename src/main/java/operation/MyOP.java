/*
 * Wraps the app's member, account, address, list, login and share endpoints. Each request method
 * fills an HttpParams, posts it through the shared OkGoHttp, parses the JSON reply with JsonTool
 * into a result bean and hands that bean to the ViewInterface. Most methods bracket the request
 * with initLoadStart and initLoadEnd so the view can show and hide a loading state. Paged lists do
 * this only for page 1. Results go to the view either as a bare bean or wrapped in a
 * BindingViewBean, whose EnumStatus tells the view which kind of result arrived. Server-side
 * failures signalled by errcode are mostly shown as a Toasty message, while transport errors
 * reaching onError are only logged, apart from the login fallback.
 */
package operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.loginandregiste.activity.MoblieLoginActivity;
import com.quavifen.fanxiansheng.sideslip.bean.EditaAdressActionBean;
import com.quavifen.fanxiansheng.sideslip.bean.EditaMobileActionBean;
import com.quavifen.fanxiansheng.sideslip.bean.SetnewpwdActionBean;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.HashMap;

import open.dao.BindingViewBean;

import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.AccountBean;
import operation.ResultBean.AccountListBean;
import operation.ResultBean.AddressListBean;
import operation.ResultBean.CollectListBean;
import operation.ResultBean.CommentListBean;
import operation.ResultBean.EditUserInfoBean;
import operation.ResultBean.GetTaobaoUrlBean;
import operation.ResultBean.GetThirdShareInfoBean;
import operation.ResultBean.GetThirdShareInfoBean2;
import operation.ResultBean.GetThirdShareInfoBean3;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.InviteVipBean;
import operation.ResultBean.MessageBean;
import operation.ResultBean.MobileRegisterBean;
import operation.ResultBean.MyAccountBean;
import operation.ResultBean.MyAccountListBean;
import operation.ResultBean.PubStatusBean;
import operation.ResultBean.UserLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

import tool.JsonTool;
import tool.PUB;

/**
 * One instance serves many screens' requests, but every callback goes to the single ViewInterface
 * given at construction, so each screen normally holds its own instance.
 */
public class MyOP {
    /**
     * Built from mContext in both constructors and used by every request method, which chains Url,
     * HttpParams and Post on it.
     */
    private OkGoHttp mOkGoHttp;
    /**
     * Used for toasts, for the password preference, for starting MoblieLoginActivity and, in
     * getTaobaoUrl, cast to Activity, so that method needs an Activity here.
     */
    private Context mContext;
    /**
     * Receives loading start/end and result callbacks; the one-argument constructor leaves it
     * null.
     */
    private ViewInterface mViewInterface;

    public MyOP(Context context, ViewInterface viewInterface) {
        mContext = context;
        mViewInterface = viewInterface;
        mOkGoHttp = new OkGoHttp(mContext);
    }
    /**
     * Leaves mViewInterface null, and every request method below calls it on at least one path, so
     * this form suits only code that never reaches those paths.
     */
    public MyOP(Context context) {
        mContext = context;
        mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * Password login with no third-party link: forwards empty strings for oauth, openid and
     * unionid so the same login_new request is used.
     */
    public void UserLogin(String username, String password, boolean isAuto){
        UserLogin( username,  password,  isAuto,"", "","");
    }
    /**
     * <p>接口名称：登陆</p>
     * <p>接口地址：/Api/Member/login_new</p>
     * <p>描述：登陆</p>
     *
     * @param mobile   手机号
     * @param password 密码
     */
    public void UserLogin(final String mobile, final String password, final boolean isAuto,final String oauth, final String openid,final String unionid) {
        // Loading starts before the post, and each branch of both callbacks ends it again.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("oauth", oauth);
        params.put("openid", openid);
        params.put("unionid", unionid);

        // On errcode 1 the UserLoginBean is wrapped as 手机号登录 for the view; any other errcode logs
        // and toasts the server message instead.
        mOkGoHttp.Url("https://www.shop.example/Api/Member/login_new.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                UserLoginBean bean = JsonTool.parseObject(s, UserLoginBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.手机号登录);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                    /** 如果是自动失败，终止到登录页面 **/
                    if (isAuto)
                    {
                        // Blanks the saved 'password' preference before opening
                        // MoblieLoginActivity; a failed manual login (isAuto false) only shows the
                        // toast and stays on the current screen.
                        PUB.SharedPreferences(mContext, "password", "");
                        mContext.startActivity(new Intent(mContext, MoblieLoginActivity.class));
                    }
                }
                // Placed after the if/else so that both the success and the server-error branch
                // close the loading state.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
                // A transport failure opens the login screen only when MoblieLoginActivity.main is
                // non-null; otherwise the error is just logged.
                if (null != MoblieLoginActivity.main)
                    mContext.startActivity(new Intent(mContext, MoblieLoginActivity.class));
            }
        });

    }

    /**
     * <p>接口名称：忘记密码</p>
     * <p>接口地址：/Api/Member/forgetpwd</p>
     * <p>描述：忘记密码</p>
     *
     * @param mobile   手机号
     * @param password 密码
     * @param repassword 重复密码
     * @param smscode 短信验证码
     */
    public void ForgetpwdAction(String mobile, String password, String repassword, String smscode) {
        // Request parameters go through unchecked; whether password and repassword match is left
        // to the server.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("smscode", smscode);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/forgetpwd.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    // Passed as a bare PubStatusBean, not wrapped in BindingViewBean, so the
                    // receiving view has to recognise this type directly.
                    mViewInterface.initBindingView(bean);
                }
                // The toast sits outside the if, so the server message is shown on success as well
                // as on failure, unlike the other password calls.
                Toasty.normal(mContext, bean.getMessage()).show();
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：重置密码</p>
     * <p>接口地址：/Api/Member/setnewpwd</p>
     * <p>描述：重置密码</p>
     *
     * @param bean SetnewpwdActionBean
     */
    public void SetnewpwdAction(SetnewpwdActionBean bean) {
        // The given bean supplies every field; this request bean differs from the parsed
        // PubStatusBean of the same name inside the callback.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        // All six keys are posted, including both oldpassword and the mobile/smscode pair, so one
        // request shape covers a reset by old password or by SMS code.
        params.put("token", bean.getToken());
        params.put("oldpassword", bean.getOldpassword());
        params.put("password", bean.getPassword());
        params.put("repassword", bean.getRepassword());
        params.put("mobile", bean.getMobile());
        params.put("smscode", bean.getSmscode());

        mOkGoHttp.Url("https://www.shop.example/Api/Member/setnewpwd.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    // As in ForgetpwdAction, success hands the view a bare PubStatusBean; only
                    // failure toasts.
                    mViewInterface.initBindingView(bean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：设置交易密码</p>
     * <p>接口地址：/Api/Member/setpaypwd</p>
     * <p>描述：设置交易密码</p>
     *
     * @param bean SetnewpwdActionBean
     */
    public void SetTransactionPassword(SetnewpwdActionBean bean) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        // Reuses SetnewpwdActionBean but sends no oldpassword; the new pay password is set with
        // mobile and SMS code only.
        params.put("token", bean.getToken());
        params.put("password", bean.getPassword());
        params.put("repassword", bean.getRepassword());
        params.put("mobile", bean.getMobile());
        params.put("smscode", bean.getSmscode());

        mOkGoHttp.Url("https://www.shop.example/Api/Member/setpaypwd.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    // Success reaches the view as a bare PubStatusBean, the same shape
                    // SetnewpwdAction uses, so a view serving both cannot tell them apart by type.
                    mViewInterface.initBindingView(bean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：更改手机号</p>
     * <p>接口地址：/Api/Member/editmobile</p>
     * <p>描述：更改手机号</p>
     *
     * @param bean EditaMobileActionBean
     */
    public void EditMobile(EditaMobileActionBean bean) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        // Two codes are sent: smscode alongside the token and smscode1 alongside newmobile;
        // neither is checked for presence here.
        params.put("token", bean.getToken());
        params.put("smscode", bean.getSmscode());
        params.put("newmobile", bean.getNewmobile());
        params.put("smscode1", bean.getSmscode1());

        mOkGoHttp.Url("https://www.shop.example/Api/Member/editmobile.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    mViewInterface.initBindingView(bean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：更改用户信息</p>
     * <p>接口地址：/Api/Member/edituserinfo</p>
     * <p>描述：更改用户信息</p>
     *
     * @param token String 　全局唯一标示
     * @param type int 修改类型 1：修改头像，2：修改昵称，3：设置身份证号
     * @param nickname String 　如果修改的是昵称，传昵称
     * @param headimg File 如果修改的是头像，传头像参数
     * @param cardid String 　如果修改的是身份证号，传身份证号
     */
    public void EditUserInfo(String token,int type,String nickname,File headimg,String cardid) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        // The key is typeid even though the parameter is named type.
        params.put("typeid", type);

        // Only the field matching type is added; for example type 2 with nickname "Ann" posts
        // token, typeid=2 and nickname=Ann, and a type outside 1–3 posts just token and typeid.
        if (type == 1) {
            // headimg is added as a File value, so the post carries the image as a file part
            // rather than a text field.
            params.put("photo", headimg);
        } else if (type == 2) {
            params.put("nickname", nickname);
        } else if (type == 3) {
            params.put("cardid", cardid);
        }
        mOkGoHttp.Url("https://www.shop.example/Api/Member/edituserinfo.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // The reply is parsed as EditUserInfoBean rather than PubStatusBean and passed to
                // the view unwrapped.
                EditUserInfoBean bean = JsonTool.parseObject(s, EditUserInfoBean.class);
                if (bean.getErrcode() == 1) {
                    mViewInterface.initBindingView(bean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }
    /**
     * <p>接口名称：获取用户信息</p>
     * <p>接口地址：/Api/Currency/get_user_info</p>
     * <p>描述：获取用户信息</p>
     *
     * @param token        　全局唯一标示
     */
    public void GetUserinfo(String token) {
        // No initLoadStart or initLoadEnd here, so this request runs without touching the loading
        // state and can refresh data in the background.
        HttpParams params = new HttpParams();
        params.put("token", token);
        mOkGoHttp.Url("https://www.shop.example/Api/Currency/get_user_info.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                GetUserinfoBean bean = JsonTool.parseObject(s, GetUserinfoBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.获取用户信息);
                    // Tagged 获取用户信息 so the view can tell this result from others sent to the same
                    // initBindingView.
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    // A server error is still toasted even though no loading state was shown.
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
            }
        });

    }

    /**
     * <p>接口名称：获取地址列表数据</p>
     * <p>接口地址：/Api/Member/addresslist</p>
     * <p>描述：获取地址列表数据</p>
     *
     * @param token        　全局唯一标示
     * @param isFirst 　是否第一次获取数据（页面加载显示动画）
     */
    public void AddressList(Boolean isFirst,String token) {
        // isFirst gates initLoadStart here and initLoadEnd in both callbacks, keeping the pair
        // balanced; it is a boxed Boolean, so null throws NullPointerException on unboxing.
        if (isFirst)
            mViewInterface.initLoadStart();

        HttpParams params = new HttpParams();
        params.put("token", token);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/addresslist.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                AddressListBean bean = JsonTool.parseObject(s, AddressListBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    // Tagged 加载基础数据, the status most single-result calls in this class use.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    // A non-1 errcode is only logged, with no toast, so a failed refresh leaves
                    // the current list unchanged.
                    Logger.d(bean.getMessage());
                }
                if (isFirst)
                    mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (isFirst)
                    mViewInterface.initLoadEnd();
            }
        });

    }
    /**
     * <p>接口名称：编辑/添加地址</p>
     * <p>接口地址：/Api/Member/editaddress</p>
     * <p>描述：编辑/添加地址</p>
     *
     * @param bean EditaAdress
     */
    public void EditaAdressAction(EditaAdressActionBean bean) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", bean.getToken());
        // One endpoint serves both editing and adding; addressid is sent whatever its value, and
        // the server decides which case applies.
        params.put("addressid", bean.getAddressid());
        params.put("consignee", bean.getConsignee());
        params.put("mobile", bean.getMobile());
        params.put("province", bean.getProvince());
        params.put("city", bean.getCity());
        params.put("district", bean.getDistrict());
        params.put("address", bean.getAddress());
        params.put("is_default", bean.getIs_default());
        // cardname and cardid are added only when non-null and non-empty, so an address saved
        // without identity details omits both keys.
        if (bean.getName()!=null&&!bean.getName().equals("")) {
            params.put("cardname", bean.getName());
        }
        if (bean.getId_card() != null && !bean.getId_card().equals("")) {
            params.put("cardid", bean.getId_card());
        }

        mOkGoHttp.Url("https://www.shop.example/Api/Member/editaddress.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                // The reply goes to the view whatever its errcode and nothing is toasted, so the
                // view must inspect the PubStatusBean itself.
                mViewInterface.initBindingView(bean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：地址操作</p>
     * <p>接口地址：/Api/Member/setdefault</p>
     * <p>接口名称：地址操作</p>
     * <p>接口地址：/Api/Member/deladdress</p>
     * <p>描述：地址操作</p>
     *
     * @param type 0：设为默认，其他：删除
     * @param token
     * @param addressId
     */
    public void AddressOperationAction(int type, String token, int addressId) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("addressid", addressId);

        // type 0 selects setdefault and any other value selects deladdress, both with the same
        // params; for example type 2 with addressId 15 posts to deladdress for address 15.
        String url = type == 0 ? "https://www.shop.example/Api/Member/setdefault.html" : "https://www.shop.example/Api/Member/deladdress.html";
        mOkGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    // 提交交互返回数据 marks a completed action rather than loaded data, and the same tag
                    // is used for both setting a default and deleting.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.提交交互返回数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：获取收藏列表</p>
     * <p>接口地址：　/Api/Member/collect_list</p>
     * <p>描述：获取收藏列表</p>
     *
     * @param token 　用户登录唯一标识
     * @param page 　分页码
     */
    public void CollectList(String token, final int page) {
        // Page 1 counts as the first load: only then is the loading state shown and hidden, so
        // later pages load without it.
        if (page == 1)
            mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        // The page number goes under the key p; all the paged list methods in this class use the
        // same key.
        params.put("p", page);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/collect_list.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // No errcode check: every parsed reply is forwarded, and the view decides how to
                // treat an empty or error payload.
                CollectListBean bean = JsonTool.parseObject(s, CollectListBean.class);
                BindingViewBean bindingViewBean = new BindingViewBean();
                bindingViewBean.setBean(bean);
                // setFirst(page==1) lets the view tell a first page from a later one, e.g. page 3
                // gives false.
                bindingViewBean.setFirst(page==1);
                bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                mViewInterface.initBindingView(bindingViewBean);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }
        });
    }
    /**
     * <p>接口名称：取消收藏</p>
     * <p>接口地址：　/Api/Member/cancel_collect</p>
     * <p>描述：取消收藏</p>
     *
     * @param token 　用户登录唯一标识
     * @param collectId 　收藏标识
     */
    public void CancelCollect(String token, String collectId) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        // The collect id is sent as a string under collect_id.
        params.put("collect_id", collectId);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/cancel_collect.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    // Uses the same 提交交互返回数据 tag as AddressOperationAction, so the view reacts to
                    // a cancelled collection as a finished action.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.提交交互返回数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：获取评论列表</p>
     * <p>接口地址：　/Api/Member/comment</p>
     * <p>描述：获取评论列表</p>
     *
     * @param token 　用户登录唯一标识
     * @param page 　分页码
     */
    public void Comment(String token,int page) {
        // Same paging scheme as CollectList: page 1 alone drives the loading state and the
        // first-page flag.
        if (page == 1)
            mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("p", page);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/comment.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // Forwarded as 加载列表分页数据 without an errcode check, like the other paged lists.
                CommentListBean bean = JsonTool.parseObject(s, CommentListBean.class);
                BindingViewBean bindingViewBean = new BindingViewBean();
                bindingViewBean.setBean(bean);
                bindingViewBean.setFirst(page==1);
                bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                mViewInterface.initBindingView(bindingViewBean);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }
        });

    }
    /**
     * <p>接口名称：获取消息列表</p>
     * <p>接口地址：　/Api/User/message</p>
     * <p>描述：获取消息列表</p>
     *
     * @param token 　用户登录唯一标识
     * @param page 　分页码
     */
    public void Message(String token,int page) {
        // Messages use the /Api/User path, but paging and callbacks match the other list methods.
        if (page == 1)
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("p", page);

        mOkGoHttp.Url("https://www.shop.example/Api/User/message.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // The parsed MessageBean is wrapped the same way as the other list results, with
                // the first-page flag set from page.
                MessageBean bean = JsonTool.parseObject(s, MessageBean.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setFirst(page==1);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                    mViewInterface.initBindingView(bindingViewBean);
                if (page == 1)
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (page == 1)
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * <p>接口名称：会员办理VIP</p>
     * <p>接口地址：　/Api/Member/invitevip</p>
     * <p>描述：会员办理VIP</p>
     *
     * @param token 　用户登录唯一标识
     * @param inviteCode 　邀请码
     */
    public void InviteVip(String token,String inviteCode) {
        // The invite code is posted as typed; any check on it is done by the server.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("invitecode", inviteCode);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/invitevip.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                InviteVipBean bean = JsonTool.parseObject(s, InviteVipBean.class);
                // Only errcode 1 reaches the view, tagged 加载基础数据; any other code toasts the server
                // message.
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：我的账户余额</p>
     * <p>接口地址：　/Api/Member/myaccount</p>
     * <p>描述：我的账户余额</p>
     *
     * @param token 　用户登录唯一标识
     */
    public void MyAccount(String token) {
        // Shows the loading state on every call, unlike the paged account list below.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/myaccount.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // Parsed as MyAccountBean, a different type from the AccountBean used by Account,
                // although both are tagged 加载基础数据.
                MyAccountBean bean = JsonTool.parseObject(s, MyAccountBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    /**
     * <p>接口名称：我的账户列表</p>
     * <p>接口地址：　/Api/Member/myaccountlist</p>
     * <p>描述：我的账户列表</p>
     *
     * @param token 　用户登录唯一标识
     * @param page 　分页码
     */
    public void MyAccountList(String token,int page) {
        // Account entries are paged like the other lists; only page 1 shows the loading state.
        if (page == 1)
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("p", page);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/myaccountlist.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                MyAccountListBean bean = JsonTool.parseObject(s, MyAccountListBean.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setFirst(page==1);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                    // The view receives each page's MyAccountListBean with the first-page flag,
                    // whatever its errcode.
                    mViewInterface.initBindingView(bindingViewBean);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * <p>接口名称：账户余额</p>
     * <p>接口地址：　/Api/Member/account</p>
     * <p>描述：账户余额</p>
     *
     * @param token 　用户登录唯一标识
     */
    public void Account(String token) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/account.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // Same flow as MyAccount but against the account endpoint and parsed into
                // AccountBean.
                AccountBean bean = JsonTool.parseObject(s, AccountBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * <p>接口名称：提现</p>
     * <p>接口地址：　/Api/User/withdrawals</p>
     * <p>描述：提现</p>
     *
     * @param token 　用户登录唯一标识
     * @param bankCard 　用户银行卡号
     * @param realname 　真实姓名
     * @param money 　提现金额
     * @param paypwd 　交易密码
     */
    public void WithDrawals(String token,String bankCard,String realname,String money,String paypwd ) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("bank_card", bankCard);
        params.put("realname", realname);
        // money is passed as the caller's string without parsing, so amount format and limits are
        // checked by the caller or the server.
        params.put("money", money);
        // The pay password is posted together with the bank card and real name in a single
        // request.
        params.put("paypwd", paypwd);

        mOkGoHttp.Url("https://www.shop.example/Api/User/withdrawals.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                PubStatusBean bean = JsonTool.parseObject(s, PubStatusBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    // Success is tagged 加载基础数据 rather than 提交交互返回数据, so the view receives the
                    // withdrawal result as a data load.
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：账户列表</p>
     * <p>接口地址：　/Api/Member/accountlist</p>
     * <p>描述：账户列表</p>
     *
     * @param token 　用户登录唯一标识
     * @param type 　类型
     * @param page 　分页码
     */
    public void AccountList(String token,int type,int page) {
        if (page == 1)
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        // type filters the list on the server and is sent alongside the page number p.
        params.put("type", type);
        params.put("p", page);

        mOkGoHttp.Url("https://www.shop.example/Api/Member/accountlist.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                AccountListBean bean = JsonTool.parseObject(s, AccountListBean.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setFirst(page==1);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表分页数据);
                    // Forwarded with no errcode check, as in the other paged list methods.
                    mViewInterface.initBindingView(bindingViewBean);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                if (page == 1)
                    mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * <p>接口名称：第三方登录</p>
     * <p>接口地址：　/Api/User/thirdloginnew_new</p>
     * <p>描述：第三方登录</p>
     *
     * @param oauth 　第三方登录标识
     * @param openid 　第三方登录标识
     * @param unionid 　第三方登录标识
     */
    public void Thirdloginnew(final String oauth, final String openid, final String unionid) {
        // No token is sent; the three third-party ids alone identify the user.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("oauth", oauth);
        params.put("openid", openid);
        params.put("unionid", unionid);
        mOkGoHttp.Url("https://www.shop.example/Api/User/thirdloginnew_new.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // No errcode branch: every parsed reply is forwarded as 第三方登录, so the view decides
                // whether login succeeded or binding is needed.
                UserLoginBean bean = JsonTool.parseObject(s, UserLoginBean.class);
                    // The ids sent are copied onto the reply bean, so the view has them together
                    // with the server's answer.
                    bean.setOauth(oauth);
                    bean.setOpenid(openid);
                    bean.setUnionid(unionid);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.第三方登录);
                    mViewInterface.initBindingView(bindingViewBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：手机号注册</p>
     * <p>接口地址：　/Api/Member/mobilereg</p>
     * <p>描述：手机号注册</p>
     *
     * @param mobile 　手机号
     * @param password 　密码
     * @param repassword 　重复密码
     * @param smscode 　短信验证码
     */
    public void MobileRegister(String mobile, String password,String repassword, String smscode) {
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("smscode", smscode);
        mOkGoHttp.Url("https://www.shop.example/Api/Member/mobilereg.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                MobileRegisterBean bean = JsonTool.parseObject(s, MobileRegisterBean.class);
                if (bean.getErrcode() == 1) {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                } else {
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * <p>接口名称：第三方绑定注册</p>
     * <p>接口地址：/Api/Member/thirdreg</p>
     * <p>描述：第三方绑定注册</p>
     *
     * @param oauth 　第三方标识
     * @param openid 　第三方openid
     * @param unionid 　第三方unionid
     * @param mobile 　手机号
     * @param password 　密码
     * @param repassword 　重复密码
     * @param smscode 短信验证码
     */
    public void ThirdReg(String oauth,String openid,String unionid,String mobile,String password,String repassword,String smscode) {
        // Posts the third-party ids together with the phone registration fields in one request.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("oauth", oauth);
        params.put("openid", openid);
        params.put("unionid", unionid);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("smscode", smscode);
        mOkGoHttp.Url("https://www.shop.example/Api/Member/thirdreg.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                // Parsed as UserLoginBean and forwarded as 加载基础数据 without an errcode check, so the
                // view reads the outcome from the bean.
                UserLoginBean bean = JsonTool.parseObject(s, UserLoginBean.class);
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                    mViewInterface.initBindingView(bindingViewBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }
    /**
     * <p>接口名称：获取第三方分享的信息接</p>
     * <p>接口地址：/Api/User/thirdShare</p>
     * <p>描述：获取第三方分享的信息接目以及淘宝渠道的绑定</p>
     *
     * @param token String
     * @param type int 分享类型
     * @param goodsId String 商品Id
     */
    public void GetThirdShareInfo(String token,int type,String goodsId) {
        // The loading state closes through initLoadEnd even when JSON parsing fails.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("type", type);
        params.put("goods_id", goodsId);
        mOkGoHttp.Url("https://www.shop.example/Api/User/thirdShare.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                try {
                    // errcode and message are read with org.json first because the reply's shape
                    // depends on errcode; each known case is then parsed again into its own bean
                    // class.
                    JSONObject bean = new JSONObject(s);
                    // getInt and getString throw JSONException if a key is missing or not
                    // convertible; the catch below swallows it, and nothing reaches the view in
                    // that case.
                    int errcode = bean.getInt("errcode");
                    String message = bean.getString("message");
                    /** 1: 拉取分享信息成功; 2:弹出确认分享提示; 3:弹出去淘宝渠道绑定提示; 其他:提示出错信息**/
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    if (errcode == 1) {
                        GetThirdShareInfoBean b = JsonTool.parseObject(s, GetThirdShareInfoBean.class);
                        // setId(errcode) lets the view tell the cases apart in addition to the
                        // EnumStatus; it is set on cases 1, 2 and 3.
                        bindingViewBean.setId(errcode);
                        bindingViewBean.setBean(b);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                        mViewInterface.initBindingView(bindingViewBean);
                    } else if (errcode == 2){
                        GetThirdShareInfoBean2 b2 = JsonTool.parseObject(s, GetThirdShareInfoBean2.class);
                        bindingViewBean.setId(errcode);
                        bindingViewBean.setBean(b2);
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.弹出分享提示);
                        mViewInterface.initBindingView(bindingViewBean);
                    } else if (errcode == 3){
                        GetThirdShareInfoBean3 b3 = JsonTool.parseObject(s, GetThirdShareInfoBean3.class);
                        bindingViewBean.setId(errcode);
                        // For case 3 only the H5 URL string is passed as the bean, not the parsed
                        // GetThirdShareInfoBean3.
                        bindingViewBean.setBean(b3.getData().getH5_url());
                        bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.弹出淘宝渠道绑定提示);
                        mViewInterface.initBindingView(bindingViewBean);
                    }
                    else {
                        // Any other errcode, such as 0, only toasts the message; the view gets no
                        // callback.
                        Toasty.normal(mContext, message).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every branch, including a caught JSONException, so the loading state
                // does not stay open on a malformed reply.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }


    /**
     * <p>接口名称：拉取淘宝内容接口</p>
     * <p>接口地址：　/Api/Taobao/getitemgyurl</p>
     * <p>描述：拉取淘宝内容</p>
     *
     * @param token 　用户登录唯一标识
     * @param goodsId 　商品Id
     */
    public void getTaobaoUrl(String token,String goodsId) {
        // Unlike GetThirdShareInfo, this parses straight into GetTaobaoUrlBean and branches on its
        // errcode.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("goods_id", goodsId);
        mOkGoHttp.Url("https://www.shop.example/Api/Taobao/getitemgyurl.html").HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i("onSuccess>>>" + s);
                GetTaobaoUrlBean bean = JsonTool.parseObject(s, GetTaobaoUrlBean.class);
                if (bean.getErrcode() == 1) {
                    // On errcode 1 the H5 URL is opened directly with AlibcTrade.show instead of
                    // being handed to the view.
                    String h5_url = bean.getData().getH5_url();
                    // Casts mContext to Activity, so a non-Activity context throws
                    // ClassCastException here; null and an empty HashMap fill the extra arguments,
                    // and the callbacks are empty, so the trade outcome triggers nothing further.
                    AlibcTrade.show((Activity) mContext, new AlibcPage(h5_url), new AlibcShowParams(OpenType.Native, false), null, new HashMap<String, String>(), new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(TradeResult tradeResult) {
                            //交易成功回调
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            //交易失败回调
                        }
                    });
                }
                else if (bean.getErrcode() == 3) {
                    // errcode 3 mirrors case 3 of GetThirdShareInfo: the view gets id 3 and the H5
                    // URL string tagged 弹出淘宝渠道绑定提示.
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setId(bean.getErrcode());
                    bindingViewBean.setBean(bean.getData().getH5_url());
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.弹出淘宝渠道绑定提示);
                    mViewInterface.initBindingView(bindingViewBean);
                }
                else {
                    // Any other errcode logs and toasts the server message.
                    Logger.d(bean.getMessage());
                    Toasty.normal(mContext, bean.getMessage()).show();
                }
                // Reached after all three branches, so the loading state ends even when the trade
                // page was opened.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }
}
