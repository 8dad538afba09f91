/*
 * Shows TextBean menu entries as rows with a title, an icon set as the row background, and a count
 * text that appears only when the entry has text. BaseQuickAdapter creates a MenuViewHolder per
 * row and calls convert for each item. Only the no-argument constructor uses item_mine_menu and
 * registers the title view for child clicks.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.utils.StringUtil;

public class MineMenuRVAdapter extends BaseQuickAdapter<TextBean, MineMenuRVAdapter.MenuViewHolder> {


    /**
     * Uses the caller's layout, which must contain the tv, num_tv and iv ids; no child-click views
     * are registered here.
     */
    public MineMenuRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MineMenuRVAdapter() {
        super(R.layout.item_mine_menu);
        addChildClickViewIds(R.id.tv);

    }

    @Override
    protected void convert(@NonNull MenuViewHolder menuViewHolder, TextBean textBean) {
        menuViewHolder.titleView.setText(textBean.title);
        menuViewHolder.iconView.setBackgroundResource(textBean.imgId);

        // Both branches set visibility because recycled holders keep the previous row's state.
        // GONE removes the count's space entirely.
        if (!StringUtil.isEmpty(textBean.text)) {
            menuViewHolder.numView.setVisibility(View.VISIBLE);
            menuViewHolder.numView.setText(textBean.text);
        } else {
            menuViewHolder.numView.setVisibility(View.GONE);
        }
    }

    static class MenuViewHolder extends BaseViewHolder {

        /**
         * Resolved once when the holder is created, so convert does no lookups.
         */
        private final TextView titleView = findView(R.id.tv);
        private final TextView numView = findView(R.id.num_tv);
        private final ImageView iconView = findView(R.id.iv);


        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
