/*
 * Shows up to nine picked images plus a trailing add-picture slot. getItemCount adds one extra
 * position while there are fewer than nine images, and onBindViewHolder fills image positions with
 * a Picasso thumbnail and the extra slot with the upload icon. Clicks go to an OnCallbackListener:
 * the add slot asks for more photos, an image asks for a preview, and its delete button asks for
 * removal by position. The host swaps data through setList and must register the listener before
 * any tap.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    /**
     * Null and an empty list both mean no images yet; either way only the add slot is shown.
     */
    private List<LocalMedia> mList = null;
    private Context mContext;
    private OnCallbackListener mOnCallbackListener;

    public ProposalAdapter(Context context, List<LocalMedia> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ProposalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_proposal, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProposalAdapter.ViewHolder holder, final int position) {
        String add_picture = "";

        if (mList != null) {
            // The add slot's position equals mList.size(), so this guard skips loading for it. For
            // example, with 3 images, positions 0 to 2 load thumbnails and position 3 is the add
            // slot.
            if (position < mList.size()) {
                String imgPath = mList.get(position).getPath();
                if (mList.get(position).isCompressed()) {
                    // 如果开启了压缩，已压缩的为准
                    imgPath = mList.get(position).getCompressPath();
                }
                Logger.d("imgPath>>>" + imgPath);
                // The local path becomes a file URI, and the image is center-cropped to 200 by 200
                // without enlarging images already smaller than that.
                Picasso.with(mContext)
                        .load("file:///" + imgPath)
                        .resize(200, 200).centerCrop().onlyScaleDown()
                        .into(holder.imgSel);

            }
        }

        if (mList == null) {
            add_picture = "第一张图片，添加图片";
            holder.imgDel.setVisibility(View.GONE);
            holder.imgSel.setImageResource(R.mipmap.img_picture_up);
        } else {
            // The last position is the add slot only while fewer than nine images exist; with
            // nine, getItemCount returns 9 and the last position is a real image. An empty list
            // lands here too, since position 0 is the last of one item. The icon is reset because
            // a recycled holder may still show a thumbnail.
            if (position == getItemCount() - 1 && mList.size() < 9) {
                add_picture = "添加图片";
                holder.imgDel.setVisibility(View.GONE);
                holder.imgSel.setImageResource(R.mipmap.img_picture_up);
            } else {
                add_picture = "已绑定的图片";
                holder.imgDel.setVisibility(View.VISIBLE);
            }
        }

        Logger.d("加载>>>" + add_picture);

        holder.imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap handler repeats the bind-time test using the position captured at bind,
                // so the action matches what the row showed when it was bound.
                String add_picture = "";
                if (mList == null) {
                    add_picture = "第一张图片，添加图片";
                    mOnCallbackListener.onAddPhotoClick(); // 添加图片
                } else {
                    if (position == getItemCount() - 1 && mList.size() < 9) {
                        add_picture = "添加图片";
                        mOnCallbackListener.onAddPhotoClick();// 添加图片
                    } else {
                        add_picture = "已绑定的图片";
                        mOnCallbackListener.onPicturePreview(position);// 预览图片
                    }
                }
                Logger.d("点击>>>" + add_picture);
            }
        });

        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("点击删除图片>>>" + position);
                mOnCallbackListener.onPictureDelete(position);
            }
        });

    }

    //需要显示的元素的个数
    @Override
    public int getItemCount() {
        // Worked values: null or empty gives 1 (add slot only), 4 images give 5, and 9 or more
        // give exactly the list size, with no add slot.
        if (mList == null) {
            return 1;
        } else if (mList.size() == 0) {
            return 1;
        } else if (mList.size() > 0 && mList.size() < 9) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    public void setList(List<LocalMedia> list) {
        // Only the reference is swapped; RecyclerView is not notified, so the caller triggers a
        // refresh afterwards to show the new list.
        this.mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sel)
        ImageView imgSel;
        @BindView(R.id.img_del)
        ImageView imgDel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCallbackListener(OnCallbackListener onCallbackListener){
        this.mOnCallbackListener = onCallbackListener;
    }

    /**
     * All three methods are called straight from click handlers, with the position the row was
     * bound at.
     */
    public interface OnCallbackListener {
        void onAddPhotoClick();

        void onPicturePreview(int position);

        void onPictureDelete(int position);

    }
}
