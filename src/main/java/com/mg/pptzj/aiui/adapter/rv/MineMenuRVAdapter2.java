/*
 * Shows TextBean entries as function tiles, each with a title, an optional description and an icon
 * loaded by resource id through the Glide wrapper. BaseQuickAdapter calls convert once per item
 * with a MenuViewHolder whose views are resolved at creation. A ChargeInfo can be stored and read
 * back by callers, but convert does not use it.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.manager.bean.ChargeInfo;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.utils.StringUtil;

public class MineMenuRVAdapter2 extends BaseQuickAdapter<TextBean, MineMenuRVAdapter2.MenuViewHolder> {


    /**
     * Held only for callers through the setter and getter; binding never reads it, so changing it
     * does not redraw any rows.
     */
    private ChargeInfo chargeInfo;

    public MineMenuRVAdapter2() {
        super(R.layout.item_mine_fun_region);
    }

    public MineMenuRVAdapter2(int layoutId) {
        super(layoutId);
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    @Override
    protected void convert(@NonNull MenuViewHolder menuViewHolder, TextBean textBean) {
        menuViewHolder.titleView.setText(textBean.title);

        // The description shows only for non-empty text. Setting visibility in both branches keeps
        // a recycled tile from showing the previous entry's text.
        if (StringUtil.isNotEmpty(textBean.text)){
            menuViewHolder.descView.setVisibility(View.VISIBLE);
            menuViewHolder.descView.setText(textBean.text);
        }else {
            menuViewHolder.descView.setVisibility(View.GONE);
        }

        // The icon goes through the image loader with center crop rather than setImageResource, so
        // the drawable is scaled to fill the view.
        GlideImageLoader2.with(getContext())
                .centerCrop()
                .load(textBean.imgId)
                .into(menuViewHolder.iconView);

    }

    static class MenuViewHolder extends BaseViewHolder {

        private final TextView titleView = findView(R.id.tv);
        private final ImageView iconView = findView(R.id.iv);
        private final TextView descView = findView(R.id.des_tv);

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
