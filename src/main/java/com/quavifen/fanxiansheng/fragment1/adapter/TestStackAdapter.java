/*
 * Supplies CardBean cards to a CardStackView. Each card uses one list_card_item layout, shows the
 * card's image resource and description, and opens or collapses its content area when the stack
 * expands it. The shopping button on each card reads the static MainActivity.mLoginBean. Without a
 * login it opens LoginFirstActivity and finishes the current activity. With one, it picks a
 * destination from the card's position: a shopping activity, a web view for one card, or an
 * EventBus event carrying the card's jdurl.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingKaoLaActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingRebateActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingTaoBaoActivity;
import com.quavifen.fanxiansheng.fragment1.activity.ShoppingWeiPingHuiActivity;
import com.quavifen.fanxiansheng.fragment1.bean.CardBean;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.loopeer.cardstack.CardStackView;
import com.loopeer.cardstack.StackAdapter;

import es.dmoral.toasty.Toasty;

import open.dao.EventBusDao;
import open.tbs.WebCoreAction;

import org.greenrobot.eventbus.EventBus;

public class TestStackAdapter extends StackAdapter<CardBean> {


    /**
     * The base adapter keeps the context for its layout inflater and for getContext calls in the
     * holder.
     */
    public TestStackAdapter(Context context) {

        super(context);
    }

    @Override
    public void bindView(CardBean data, int position, CardStackView.ViewHolder holder) {
        // Every holder from onCreateView is a ColorItemViewHolder, so this guard only skips
        // holders of another type.
        if (holder instanceof ColorItemViewHolder) {
            ColorItemViewHolder h = (ColorItemViewHolder) holder;
            h.onBind(data, position);
        }
    }

    @Override
    protected CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached; the stack view adds it itself.
        View view = getLayoutInflater().inflate(R.layout.list_card_item, parent, false);
        return new ColorItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so all cards share one view type.
        return R.layout.list_card_item;
    }


    /**
     * Card holder: a header image and description, plus a content container that shows only while
     * the card is expanded.
     */
    static class ColorItemViewHolder extends CardStackView.ViewHolder {
        View mLayout;
        View mContainerContent;

        ImageView mImageView;
        TextView mInitShopping;
        TextView mTvDescribe;

        public ColorItemViewHolder(View view) {
            super(view);
            mLayout = view.findViewById(R.id.frame_list_card_item);
            mContainerContent = view.findViewById(R.id.container_list_content);
            mImageView = view.findViewById(R.id.iv_card);
            mInitShopping = view.findViewById(R.id.tv_init_shpping);
            mTvDescribe = view.findViewById(R.id.tv_describe);
        }

        @Override
        public void onItemExpand(boolean b) {
            // An expanded card shows its content container. A collapsed card removes it from
            // layout with GONE.
            mContainerContent.setVisibility(b ? View.VISIBLE : View.GONE);
        }

        public void onBind(final CardBean data, final int position) {
            // The bean's id is used directly as a drawable resource id.
            mImageView.setImageResource(data.getId());
            mTvDescribe.setText(data.getContent());

            // A new listener is set on each bind, so it always uses the data and position of the
            // current card.
            mInitShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null static login bean means no user is signed in.
                    if (MainActivity.mLoginBean != null) {
                        // Position selects the destination: 1, 3 and 4 each open a fixed activity,
                        // and 2 is the Kaola card. Any other position, for example 0, falls to the
                        // last branch.
                        if (position == 1) {
                            Intent intent_wph = new Intent(getContext(), ShoppingWeiPingHuiActivity.class);
                            getContext().startActivity(intent_wph);
                        } else if (position == 2) {
                            // When whether is 1, the card's kaolaurl opens through WebCoreAction.
                            // If that url is null, the click does nothing. Any other whether value
                            // opens the Kaola shopping activity.
                            if(data.getWhether() == 1){
                                if(data.getKaolaurl()!=null){
                                    // The new WebCoreAction gets the current context and the url.
                                    // The object itself is not kept.
                                    new WebCoreAction(getContext(),data.getKaolaurl());
                                }
                            }else{
                                Intent intent = new Intent(getContext(), ShoppingKaoLaActivity.class);
                                getContext().startActivity(intent);
                            }
                        } else if (position == 3) {
                            Intent intent_dd = new Intent(getContext(), ShoppingRebateActivity.class);
                            getContext().startActivity(intent_dd);
                        } else if (position == 4) {
                            Intent intent_tb = new Intent(getContext(), ShoppingTaoBaoActivity.class);
                            getContext().startActivity(intent_tb);

                        } else {
                            //京东
                            if (!data.getJdurl().equals("")){
                                // The event, with the enum code and the card's jdurl, goes to
                                // subscribers on the default EventBus.
                                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.打开京东,data.getJdurl()));
                            }else {
                                // An empty jdurl shows a short toast instead of posting an event.
                                Toasty.normal(getContext(), "暂未开放").show();
                            }
                        }
                    } else {
                        // The line after this casts the context to Activity and finishes it. The
                        // holder's context must therefore be an Activity, or that cast throws.
                        getContext().startActivity(new Intent(getContext(), LoginFirstActivity.class));
                        ((Activity) getContext()).finish();
                    }
                }
            });
        }
    }


}
