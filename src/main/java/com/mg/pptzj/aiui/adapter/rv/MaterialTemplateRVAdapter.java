/*
 * Shows a list of OfficeDTO items as two kinds of rows: ad rows that host a feed ad, and picture
 * rows that show a cover image. getItemViewType picks the kind from each item's isAdView flag, and
 * onCreateViewHolder builds the matching holder. Each holder's bind reads the item again through
 * getItem(position). Picture rows use the layout passed to the constructor, while ad rows always
 * use adapter_feed_ad. The stored context is cast to Activity when the ad is shown, so it has to
 * be one.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.bean.OfficeDTO;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.utils.Logger;

/**
 * 素材案例列表
 *
 */
public class MaterialTemplateRVAdapter extends AppAdapter<OfficeDTO> {


    /**
     * Used for dp-to-pixel conversion and as the Activity that hosts the feed ad.
     */
    Context context;
    /**
     * Layout resource for picture rows only; ad rows ignore it.
     */
    int layoutId=0;
    private int selectedIndex = -1;

    public MaterialTemplateRVAdapter(Context context, int layoutId) {
        super(context);
        this.context=context;
        this.layoutId=layoutId;
    }

    private final static int TYPE_AD = 0;//广告
    private final static int TYPE_PIC = 1;//内容

    /**
     * Rows whose item is flagged as an ad get TYPE_AD, and every other row falls to TYPE_PIC. Any
     * view type other than TYPE_AD therefore also builds a picture holder.
     */
    @Override
    public int getItemViewType(int position) {
        OfficeDTO data = getItem(position);
        if (data.isAdView()){
            return TYPE_AD;
        }
        return TYPE_PIC;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_AD:
                return new AdViewHolder();
            default:
                return new PicViewHolder();
        }
    }

    private final class PicViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Looked up in the layout passed to super(layoutId), which has already been inflated when
         * this field initializer runs.
         */
        ImageView picView=findViewById(R.id.m_pic_iv);
        public PicViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            OfficeDTO data = getItem(position);
            // A non-empty cover URL wins. Otherwise the address is built from the item's folder
            // name followed by a fixed cover file name.
            if (!StringUtil.isEmpty(data.getCoverurl())){
                GlideImageLoader2.with(BaseApplication.getInstance())
                        .placeholder(R.mipmap.bg_loading,R.mipmap.bg_load_err,"round")
                        .load(data.getCoverurl())
                        .into(picView);
            }else {
                GlideImageLoader2.with(BaseApplication.getInstance())
                        .placeholder(R.mipmap.bg_loading,R.mipmap.bg_load_err,"round")
                        .load("https://assets.example/"+data.getFoldname()+"cover.png")
                        .into(picView);
            }
        }
    }
    private final class AdViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        FrameLayout adContainer=findViewById(R.id.m_ad_fl);
        LinearLayout rootLayout;
        ImageView imageView;
        /**
         * Kept on the holder between binds. When an item's resolution is empty, loadAd reuses the
         * previous item's size, or 0 on a fresh holder.
         */
        int width,height;

        public AdViewHolder() {
            super(R.layout.adapter_feed_ad);

        }

        public void loadAd(int width,int height) {

            // The placement key selects the ad slot, and width and height are passed in the raw
            // units parsed from the resolution. Each callback only logs the event.
            AdManager.getInstance().showFeedAd((Activity) context,adContainer, "Reward_Android_Template_InforFlow_PPTMaterial",width,height,new AdLoaderBase.AdEventListener() {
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
                    Logger.log("onFail：："+err+"::"+errCode);
                }

                @Override
                public void onRewardEarned() {
                    Logger.log("onReward");
                }
            });
        }

        @Override
        public void bind(int position) {
            RxBus.get().register(this);
             OfficeDTO data = getItem(position);
            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
            if (!data.getResolution().isEmpty()){
                // A resolution of "300:200" gives width 300 and height 200. The container's layout
                // params get these converted to pixels by dip2px, while loadAd receives the
                // unconverted numbers.
                String[] split = data.getResolution().split(":");
                width = Integer.parseInt(split[0]);
                height = Integer.parseInt(split[1]);

                layoutParams.width=Utils.dip2px(context,width);
                layoutParams.height=Utils.dip2px(context,height);
                adContainer.setLayoutParams(layoutParams);
            }
            loadAd(width,height);
        }
    }
}
