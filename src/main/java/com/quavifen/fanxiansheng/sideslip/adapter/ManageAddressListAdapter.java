/*
 * Lists saved addresses in item_address_manage rows, showing consignee, phone, and region joined
 * with the street address. The radio button is checked only when is_default equals 1. Edit, delete
 * and the radio button are registered as child click targets for the list's owner. The edit view
 * also gets its own listener, which opens AddNewAddressActivity with type 1 and the row's item in
 * a bundle.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.AddNewAddressActivity;

import java.util.List;

import operation.ResultBean.AddressListBean;

public class ManageAddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public ManageAddressListAdapter(@Nullable List<AddressListBean.DataBean> data) {
        super(R.layout.item_address_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvName.setText(item.getConsignee());
        holder.tvPhoneNumber.setText(item.getMobile());
        // A single space joins the two parts. By Java string concatenation, a null part shows as
        // the text "null".
        holder.tvAddress.setText(item.getRegionname() + " " + item.getAddress());
        // This is set on every bind, both ways, so a recycled row never keeps the previous
        // address's check state.
        holder.rbDefault.setChecked(item.getIs_default() == 1);

        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.rb_default);



        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddNewAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                // putSerializable only accepts a Serializable value, so the item type must
                // implement it. The activity can then read it back under the key "DataBean".
                bundle.putSerializable("DataBean",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rb_default)
        RadioButton rbDefault;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_del)
        TextView tvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
