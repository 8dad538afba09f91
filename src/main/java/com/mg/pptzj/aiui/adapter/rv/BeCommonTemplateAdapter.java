/*
 * Shows PPT templates in a list where some rows are feed ads and the rest are template cards.
 * getItemViewType picks the row kind from each item's ad flag, and onCreateViewHolder builds the
 * matching holder. Ad rows read a "width:height" size from the item and ask AdManager to show a
 * feed ad in their container. Template rows load a rounded cover image and a title. One selected
 * index is shared by setSelectedPosition, getSelectedItem and the template rows, which show a
 * selection overlay only at that index.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.mg.app.R;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.widget.RoundCornerTransform;
import com.mg.pptzj.utils.Logger;

public class BeCommonTemplateAdapter extends AppAdapter<ListPptTemplateItemBean> {


    /**
     * Kept because loadAd casts it to Activity for the ad call, so this adapter needs an Activity
     * context.
     */
    Context context;

    public BeCommonTemplateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private final static int TYPE_AD = 0;
    private final static int TYPE_NORMAL = 1;

    @Override
    public int getItemViewType(int position) {
        // The item's own flag decides the row type, so ad and template items can be mixed in one
        // data list.
        if (getItem(position).isAdView()) {
            return TYPE_AD;
        } else {
            return TYPE_NORMAL;
        }

    }

    /**
     * Holds -1 when nothing is selected; it is an adapter index, not an item id.
     */
    private int selectedPosition = -1;

    /**
     * Both the old and new rows are rebound so the overlay moves. For example, going from 2 to 5
     * refreshes row 2, which hides its overlay, and row 5, which shows it.
     */
    public void setSelectedPosition(int selectPosition) {
        int lastSelected = selectedPosition;
        selectedPosition = selectPosition;
        notifyItemChanged(lastSelected);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Returns null for -1, or for an index left past the end after the list shrank.
     */
    public ListPptTemplateItemBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder();
        }
        return new TemplateViewHolder();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    private final class AdViewHolder extends ViewHolder {
        FrameLayout adContainer;
        LinearLayout adRoot;
        ImageView adImage;

        public AdViewHolder() {
            super(R.layout.adapter_feed_ad);
            adContainer = findViewById(R.id.m_ad_fl);
        }

        /**
         * These stay on the holder between binds, so an item with an empty resolution reuses the
         * last size this holder parsed, or 0 on its first bind.
         */
        int width;
        int height;

        /**
         * The cast throws ClassCastException if the adapter was built with a non-Activity context.
         * The listener only logs ad events.
         */
        public void loadAd(int width, int height) {

            AdManager.getInstance().showFeedAd((Activity) context,
                    adContainer, "Reward_Android_Template_InforFlow_Common",
                    width, height, new AdLoaderBase.AdEventListener() {
                        @Override
                        public void onDismiss() {
                            Logger.log("onDismiss");
                        }

                        @Override
                        public void onShow() {
                            Logger.log("onShow");
                        }

                        @Override
                        public void onAdComplete() {
                            Logger.log("onLoad");
                        }

                        @Override
                        public void onError(String err, int errCode) {
                            Logger.log("onFail：：" + err + "::" + errCode);

                        }

                        @Override
                        public void onRewardEarned() {
                            Logger.log("onReward");
                        }
                    });
        }


        @Override
        public void bind(int position) {
            ListPptTemplateItemBean listPptTemplateItemBean = getItem(position);
            // resolution is given as "width:height"
            if (!listPptTemplateItemBean.getResolution().isEmpty()) {
                String[] s = listPptTemplateItemBean.getResolution().split(":");
                width = Integer.parseInt(s[0]);
                height = Integer.parseInt(s[1]);

            }
            loadAd(width, height);

        }
    }

    private final class TemplateViewHolder extends ViewHolder {

        /**
         * These field initializers run after the super constructor has inflated the layout, so
         * findViewById can already find the views here.
         */
        ImageView coverIv = findViewById(R.id.common_iv);
        ImageView selectIv = findViewById(R.id.select_iv);
        ImageView selectBgIv = findViewById(R.id.select_bg_iv);
        TextView titleTv = findViewById(R.id.title_tv);

        public TemplateViewHolder() {
            super(R.layout.item_be_common_template);
        }

        @Override
        public void bind(int position) {
            ListPptTemplateItemBean listPptTemplateItemBean = getItem(position);
            String url = listPptTemplateItemBean.getCoverLinkAll();
            // Uses ic_def_ppt as both placeholder and error image, with a round-corner transform
            // of 10.
            GlideImageLoader2.getInstance(getContext())
                    .config(R.mipmap.ic_def_ppt,
                            R.mipmap.ic_def_ppt, "round", 10, new RoundCornerTransform(getContext()))
                    .load(url).into(coverIv);
            // Both overlay views must be reset on each bind, because recycled holders keep the
            // visibility left from their previous row.
            if (selectedPosition == position) {
                selectIv.setVisibility(View.VISIBLE);
                selectBgIv.setVisibility(View.VISIBLE);
            } else {
                selectIv.setVisibility(View.GONE);
                selectBgIv.setVisibility(View.GONE);
            }
            titleTv.setText(listPptTemplateItemBean.getFileNameNotExt());
        }
    }

    /**
     * Scans the list in order and returns the first index whose item id equals the argument, or -1
     * if none matches.
     */
    public int findPositionById(String cteateTemplateId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId().equals(cteateTemplateId)) {
                return i;
            }
        }
        return -1;
    }
}
