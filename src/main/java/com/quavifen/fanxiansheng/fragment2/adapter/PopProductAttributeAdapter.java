/*
 * Lists the spec groups of a product, one row per SpecgoodsBean, each showing the group name and
 * its options as clickable labels. convert fills the row and forwards label taps to the CallBack
 * registered through onClickCallBack, passing which row and which label in it was tapped. The
 * callback has to be set before a label is tapped, since the click handler calls it directly.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.quavifen.fanxiansheng.R;
import com.orhanobut.logger.Logger;

import java.util.List;

import operation.ResultBean.GoodsInfoBean;

public class PopProductAttributeAdapter extends BaseQuickAdapter<GoodsInfoBean.DataBean.SpecgoodsBean, BaseViewHolder> {
    private CallBack mCallBack;

    public void onClickCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public PopProductAttributeAdapter(@Nullable List<GoodsInfoBean.DataBean.SpecgoodsBean> data) {
        super(R.layout.item_ppa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean.DataBean.SpecgoodsBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        // Registers the LabelsView as a child-click target with BaseQuickAdapter; this is separate
        // from the label click listener set below.
        helper.addOnClickListener(R.id.labels);

        holder.tvName.setText(item.getName());
        List<GoodsInfoBean.DataBean.SpecgoodsBean.SpecBean> list = item.getSpec();
        // Each SpecBean in getSpec() becomes one label whose text is its item_name.
        holder.labels.setLabels(list, new LabelsView.LabelTextProvider<GoodsInfoBean.DataBean.SpecgoodsBean.SpecBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GoodsInfoBean.DataBean.SpecgoodsBean.SpecBean data) {
                return data.getItem_name();
            }
        });

        holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Logger.i("position=" + position);
                // getLayoutPosition is read at tap time rather than bind time, so the row index is
                // current when the callback fires. For example, tapping the third label in the
                // second row reports (1, 2).
                mCallBack.setOnLabelClickListener(helper.getLayoutPosition(), position);
            }
        });


    }


    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.labels)
        LabelsView labels;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        /**
         * layPosition is the row index in the adapter, and labPosition is the label index within
         * that row.
         */
        void setOnLabelClickListener(int layPosition, int labPosition);
    }
}
