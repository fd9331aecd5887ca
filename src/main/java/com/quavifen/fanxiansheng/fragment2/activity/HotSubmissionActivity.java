/*
 * Loads the hot comments for one good through GoodsOP and shows them in a single-column list.
 * GoodsOP reports back through the ViewInterface callbacks: it shows the loading dialog around
 * each request and passes each result to initBindingView. That callback receives two kinds of
 * result, told apart by the status enum. A list load replaces the adapter data, and a like reply
 * only shows the server's message as a toast. The like-button and row taps both read the adapter's
 * current data by position, so they act on whatever setNewData last installed.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import open.PhotoDraweeView.PDVFullscreensActivity;
import open.dao.BindingViewBean;

import operation.GoodsOP;
import operation.ResultBean.HotCommentBean;
import operation.ResultBean.PubStatusBean;

/**
 * Hot copywriting of one good (extra "id"): each text with its first picture and a like button.
 * A row tap shows the row's pictures full screen.
 */
public class HotSubmissionActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * Created at the end of init, after the listeners. The listeners only use it on taps, which
     * cannot come before init returns.
     */
    private GoodsOP mGoodsOP;
    private PubDialogLoading mPubDialogLoading;
    private BaseQuickAdapter<HotCommentBean.DataBean, BaseViewHolder> mAdapter;
    private String mToken;

    @Override
    public int setLayout() {
        return R.layout.activity_hot_submission;
    }

    @Override
    public void init() {
        tvTitle.setText("热门文案");
        mPubDialogLoading = new PubDialogLoading(this, false);
        // A guest has no login bean, so the token stays null and is still sent with both the list
        // and the like requests.
        mToken = MainActivity.mLoginBean == null ? null : MainActivity.mLoginBean.getToken();
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through setNewData in initBindingView.
        mAdapter = new BaseQuickAdapter<HotCommentBean.DataBean, BaseViewHolder>(R.layout.item_hot_submission, null) {
            @Override
            protected void convert(BaseViewHolder helper, HotCommentBean.DataBean item) {
                ((TextView) helper.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
                ImageView ivPicture = helper.itemView.findViewById(R.id.iv_picture);
                // Only the first image is shown in a row. Visibility is set in both branches
                // because row views are reused, so a row without images must hide a picture left
                // over from an earlier row.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    ivPicture.setVisibility(View.VISIBLE);
                    Picasso.with(HotSubmissionActivity.this).load(item.getImages().get(0)).into(ivPicture);
                } else {
                    ivPicture.setVisibility(View.GONE);
                }
                // Registers tv_like so that its taps go to the child-click listener below instead
                // of the row click.
                helper.addOnClickListener(R.id.tv_like);
            }
        };
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the like for the tapped row's id; the reply comes back to initBindingView
                // as 点赞.
                mGoodsOP.ClickComment(mToken, mAdapter.getData().get(position).getId());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with a null or empty image list does nothing on tap, matching its hidden
                // picture.
                if (mAdapter.getData().get(position).getImages() != null && mAdapter.getData().get(position).getImages().size() > 0) {
                    Intent intent = new Intent(HotSubmissionActivity.this, PDVFullscreensActivity.class);
                    // The list is copied into an ArrayList because putStringArrayListExtra takes
                    // that type; position 0 opens the viewer at the first image.
                    intent.putStringArrayListExtra("urls", new ArrayList<>(mAdapter.getData().get(position).getImages()));
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });
        mGoodsOP = new GoodsOP(this, this);
        // A missing id extra reads as 0, and that 0 is still sent.
        mGoodsOP.HotComment(mToken, getIntent().getIntExtra("id", 0));
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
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
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        // Any other status falls through the switch and leaves the screen unchanged.
        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                mAdapter.setNewData(((HotCommentBean) bean.getBean()).getData());
                break;
            case 点赞:
                Toasty.normal(this, ((PubStatusBean) bean.getBean()).getMessage()).show();
                break;
        }
    }
}
