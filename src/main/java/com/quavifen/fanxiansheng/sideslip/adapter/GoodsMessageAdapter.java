/*
 * Lists the goods of one order in item_order_goods2 rows. For each row, convert sets a fixed
 * settlement note and puts the goods name in the tvBackMoney view. It shows the thumbnail by URL,
 * or, when the URL is null or empty, a fallback icon chosen by the Type given to the
 * three-argument constructor.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GetPddOrderBean;

class GoodsMessageAdapter extends BaseQuickAdapter<GetPddOrderBean.DataBean.GetOrderGoodsBean, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this. With the one-argument constructor it stays 0,
     * which getErrorImg maps to the launcher icon.
     */
    int Type;
    String get_order_goods;

    public GoodsMessageAdapter(@Nullable List<GetPddOrderBean.DataBean.GetOrderGoodsBean> data) {
        super(R.layout.item_order_goods2, data);
    }

    public GoodsMessageAdapter(List<GetPddOrderBean.DataBean.GetOrderGoodsBean> list, String get_order_goods, int type) {

        super(R.layout.item_order_goods2, list);
        this.get_order_goods = get_order_goods;

        Type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPddOrderBean.DataBean.GetOrderGoodsBean item) {
        ViewHolder1 holder = new ViewHolder1(helper.itemView);
        holder.tvDescription.setText("确认收货后次月结算");

        // Null is tested before equals, so a missing URL never reaches Picasso and never throws
        // here.
        if (item.getGoods_thumbnail_url() == null || item.getGoods_thumbnail_url().equals("")) {
            holder.ivGoodsPicture.setImageResource(getErrorImg(Type));

        } else {
            Picasso.with(mContext)
                    .load(item.getGoods_thumbnail_url())
                    .into(holder.ivGoodsPicture);
        }
        holder.tvBackMoney.setText(item.getGoods_name());


    }

    /**
     * Maps a type to a day count and appends the fixed suffix. Types 3 and 4 give 50, types 5 and
     * 1 give 40, type 2 gives 45, and any other value gives 0. For example, type 2 yields
     * "45天内到账".
     */
    String getdate(int Type) {
        int data = 0;
        if (Type == 3 || Type == 4) {
            data = 50;
        } else if (Type == 5) {
            data = 40;

        } else if (Type == 2) {
            data = 45;
        } else if (Type == 1) {
            data = 40;
        }
        return data + "天内到账";
    }

    /**
     * Any type other than 3, 4 or 5 keeps the launcher icon.
     */
    int getErrorImg(int type) {
        int IMG = R.mipmap.ic_launcher;
        if (type == 3) {
            IMG = R.mipmap.ico_jd;
        } else if (type == 4) {
            IMG = R.mipmap.ico_vipshop;
        } else if (type == 5) {
            IMG = R.mipmap.ico_wykl;

        }
        return IMG;
    }

    class ViewHolder1 {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_back_money)
        TextView tvBackMoney;
        @BindView(R.id.tv_description)
        TextView tvDescription;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
