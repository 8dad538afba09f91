/*
 * Shows extra-function entries as tiles with an icon and a label, styling each tile from the
 * item's own select flag. A selected tile gets the theme text colour and a stroked background. Any
 * other tile gets the title colour and a plain rounded background.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.OriginalExtraInfo;

public class OriginalExtraAdapter extends BaseQuickAdapter<OriginalExtraInfo, OriginalExtraAdapter.ExtraViewHolder> {

    public OriginalExtraAdapter() {
        super(R.layout.adapter_original_extra_function);
    }

    @Override
    protected void convert(@NonNull OriginalExtraAdapter.ExtraViewHolder holder, OriginalExtraInfo originalExtraInfo) {
        holder.functionBtn.setText(originalExtraInfo.getExtraText());
        holder.titleIv.setImageResource(originalExtraInfo.getImageResId());
        // Both branches set the text colour and the background, because a recycled holder would
        // otherwise keep the styling of an earlier selected tile.
        if (originalExtraInfo.isSelect()) {
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            holder.itemCl.setBackgroundResource(R.drawable.stoke_theme_ce8efff_r12);
        } else {
            holder.functionBtn.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.itemCl.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
        }

    }

    /**
     * Looks up the label, icon and container once per holder, so convert only has to set their
     * values.
     */
    static class ExtraViewHolder extends BaseViewHolder {
        private final TextView functionBtn;
        private final ImageView titleIv;
        private final ConstraintLayout itemCl;

        public ExtraViewHolder(@NonNull View item) {
            super(item);
            functionBtn = findView(R.id.original_function_btn);
            titleIv = findView(R.id.title_iv);
            itemCl = findView(R.id.item_cl);
        }
    }
}
