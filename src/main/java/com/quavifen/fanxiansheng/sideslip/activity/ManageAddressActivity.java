/*
 * Shows the signed-in user's shipping addresses in a list and lets the user set a default, delete,
 * edit or add one. When started with extra "type" 1, it also works as a picker that returns the
 * tapped address. onResume fetches the list through MyOP using the token from
 * MainActivity.mLoginBean. The result comes back through initBindingView, which fills the adapter,
 * and initLoadStart and initLoadEnd show and hide the loading dialog around those calls. Row
 * buttons call MyOP.AddressOperationAction with code 0 to set the default and 1 to delete, and
 * they change the local list at once instead of waiting for a reload.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.ManageAddressListAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.MyOP;
import operation.ResultBean.AddressListBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理地址
 */
public class ManageAddressActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private LinearLayoutManager manager;
    private ManageAddressListAdapter mAdapter;
    /**
     * Holds the last list response; the picker's click handler reads address ids from it by row
     * position.
     */
    private AddressListBean mJsonBean;
    private List<AddressListBean.DataBean> mData;
    /**
     * Read in onResume and passed to every MyOP call; it stays null if no login bean is present.
     */
    private String token;

    private PubDialogLoading mPubDialogLoading; //加载数据生成对象
    private MyOP mMyOP;

    @Override
    public void init() {
        // A value of 1 selects picker mode; a missing extra gives 0, which is plain management
        // mode.
        int type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 1 ? "选择收货地址" : "地址管理");

        //管理布局
        manager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(manager);
        //1、分割线(水平和垂直)
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);  //创建一个用于添加RecyclerView的分割线,               这里是的垂直的分割线，若水平分割线则使用HORIZONTAL
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.custom_divider_fafafa);
        dividerItemDecoration.setDrawable(drawable);
        rvMain.addItemDecoration(dividerItemDecoration);
        mPubDialogLoading = new PubDialogLoading(this, false); //加载数据生成对象
        mMyOP = new MyOP(this, this);
        //初始化适配器
        mAdapter = new ManageAddressListAdapter(null);
        rvMain.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, including after setNewData(null)
        // or after the last row is deleted.
        mAdapter.setEmptyView(R.layout.item_empty, rvMain);
        //动画
        mAdapter.openLoadAnimation(1);
        // Only in picker mode does tapping a row return a result; in management mode rows react
        // only to their child buttons.
        if (type == 1) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The text is read from the row's views, so the result carries what is
                    // displayed, while the id comes from mJsonBean at the same position.
                    TextView mtvAddress = view.findViewById(R.id.tv_address);
                    String address = mtvAddress.getText().toString().trim();
                    TextView mtvName = view.findViewById(R.id.tv_name);
                    String name = mtvName.getText().toString().trim();
                    TextView mtvPhone = view.findViewById(R.id.tv_phone_number);
                    String phone = mtvPhone.getText().toString().trim();
                    int addressid = mJsonBean.getData().get(position).getAddressid();
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("addressid", addressid);
                    // The caller started this screen for a result and reads the extras "address",
                    // "name", "phone" and "addressid".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<AddressListBean.DataBean> mListData = mAdapter.getData();
                switch (view.getId()) {
                    // Only one default may exist, so every row is cleared before the tapped one is
                    // set to 1, and the list redraws before the server call is made.
                    case R.id.rb_default:
                        //设置默认地址
                        for (AddressListBean.DataBean dataBean : mListData) {
                            dataBean.setIs_default(0);
                        }
                        mListData.get(position).setIs_default(1);
                        mAdapter.notifyDataSetChanged();
                        mMyOP.AddressOperationAction(0, token, mListData.get(position).getAddressid());
                        break;
                    case R.id.tv_del:
                        new AlertDialog.Builder(ManageAddressActivity.this)
                                .setTitle("温馨提醒")
                                .setMessage("您确定要删除么？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The request reads the id before the row is removed,
                                        // because removal shifts later rows down and position
                                        // would then point at the next address.
                                        mMyOP.AddressOperationAction(1, token, mListData.get(position).getAddressid());
                                        adapter.getData().remove(position);
                                        adapter.notifyDataSetChanged();
                                        // After the only row is removed (position 0 of a one-item
                                        // list), the size is 0, so other screens are told through
                                        // EventBus that no address remains.
                                        if (mListData.size() == 0 && position == 0) {
                                            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.没有地址, null));
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 点击“取消”后不做任何操作
                                    }
                                }).show();
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(ManageAddressActivity.this.getApplicationContext(), AddNewAddressActivity.class);
                        Bundle mBundle = new Bundle();
                        // Type 1 tells AddNewAddressActivity to edit the DataBean passed with it;
                        // the submit button sends type 0 for a new address.
                        mBundle.putInt("type", 1);
                        mBundle.putSerializable("DataBean", mListData.get(position));
                        intent.putExtras(mBundle);
                        startActivity(intent);

                        break;
                }
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_manage_address;
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object o) {
        BindingViewBean mBindingViewBean = (BindingViewBean) o;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 提交交互返回数据:
                Logger.i("提交交互返回数据");
                break;
            case 加载基础数据:
                Logger.i("加载基础数据");
                mJsonBean = (AddressListBean) mBindingViewBean.getBean();
                // Errcode 1 is treated as success; on any other code the list keeps what it showed
                // before.
                if (mJsonBean.getErrcode() == 1) {
                    if (mJsonBean.getData().size() > 0) {
                        mAdapter.setNewData(mJsonBean.getData());
                    } else {
                        // Null clears the rows so the empty view set in init appears.
                        mAdapter.setNewData(null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in AddNewAddressActivity show up;
        // with no login bean nothing is fetched.
        if (MainActivity.mLoginBean != null) {
            token = MainActivity.mLoginBean.getToken();
            mMyOP.AddressList(true, token);
        }
    }
}
