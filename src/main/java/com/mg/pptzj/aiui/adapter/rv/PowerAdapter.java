/*
 * Shows a row of icon items, where the icon at selectedPosition gets a highlight background.
 * Tapping an icon moves the selection, reports the new position to the listener set by
 * setItemsClickListener, and rebinds the whole list so the old highlight is cleared.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

public class PowerAdapter extends BaseQuickAdapter<TextBean, PowerAdapter.PowerViewHolder> {

    OnItemsClickListener itemsClickListener;

    public PowerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PowerAdapter() {
        super(R.layout.item_mine_menu_vip);
        addChildClickViewIds(R.id.tv);
    }
    /**
     * Public and starting at 0, so the first icon is highlighted until a tap or caller changes it.
     */
    public int selectedPosition = 0;

    public void setItemsClickListener(OnItemsClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    @Override
    protected void convert(@NonNull PowerViewHolder holder, TextBean item) {

        // Background 0 clears the highlight, which recycled rows need so they don't keep it.
        if (selectedPosition == getItemPosition(item)){
            holder.iconView.setBackgroundResource(R.mipmap.bg_equity);
        }else {
            holder.iconView.setBackgroundResource(0);
        }
        
        holder.iconView.setImageResource(item.imgId);
        
        // The click listener is set on every bind, and the position is looked up at tap time, so
        // it stays correct after the list changes.
        holder.iconView.setOnClickListener(v -> {
            selectedPosition = getItemPosition(item);
            itemsClickListener.onItemsClick(selectedPosition);
            // A full rebind is used because both the old and new selected rows must be restyled
            // and the old position is not kept.
            notifyDataSetChanged();
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        });
    }


    static class PowerViewHolder extends BaseViewHolder {

        private final ImageView iconView;

        public PowerViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = findView(R.id.iv);
        }
    }
}
