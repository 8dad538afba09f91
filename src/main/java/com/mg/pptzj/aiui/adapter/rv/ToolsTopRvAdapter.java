/*
 * Renders a row of tool-category tiles, each with a title and optional left and right images, and
 * tracks the highlighted tile through the mutable selected flag on each ToolsTypeBean. Callers
 * load the list with setData and move the highlight with selectItem, and bind reads the flag to
 * choose the tile background. Every holder inflates the layout in layoutResId, so a layout passed
 * to the second constructor must contain the same view ids.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.mg.app.R;
import com.mg.pptzj.network.bean.ToolsTypeBean;
import com.mg.pptzj.utils.StringUtil;

import java.util.List;

public class ToolsTopRvAdapter extends AppAdapter<ToolsTypeBean> {

    /**
     * Read when each holder is constructed, so a custom layout only takes effect for holders
     * created after it is set.
     */
    private int layoutResId = R.layout.item_tools_top;


    public ToolsTopRvAdapter(@NonNull Context context) {
        super(context);
    }

    public ToolsTopRvAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    /**
     * Sets selected on the item at index only and clears it on all others, notifying just the rows
     * whose flag changes. For example, with four items and 0 selected, selectItem(2) redraws rows
     * 0 and 2 only. An index outside the list clears every selection.
     */
    public void selectItem(int index) {
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean item = getData().get(i);
            if (item.selected != (i == index)) {
                item.selected = (i == index);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setData(@Nullable List<ToolsTypeBean> data) {
        super.setData(data);
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsViewHolder();
    }

    private final class ToolsViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView titleTv;
        private final ImageView hotIv;
        private final ImageView rightIv;
        private final LinearLayout itemLl;

        private ToolsViewHolder() {
            super(layoutResId);
            titleTv = findViewById(R.id.title_tv);
            hotIv = findViewById(R.id.hot_iv);
            rightIv = findViewById(R.id.right_iv);
            itemLl = findViewById(R.id.item_ll);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean item = getItem(position);
            titleTv.setText(item.getName());
            if (item.selected) {
                itemLl.setBackgroundResource(R.drawable.stoke_theme_r18);
            } else {
                itemLl.setBackgroundResource(R.drawable.rect_white_r18);
            }

            // An item named 更多 gets the theme colour and all others the title colour; both
            // branches set it because holders are recycled.
            if ("更多".equals(item.getName())) {
                titleTv.setTextColor(getColor(R.color.theme_color));
            } else {
                titleTv.setTextColor(getColor(R.color.title_color));
            }

            // Each image view is hidden when its URL is empty and shown and loaded as a bitmap
            // otherwise, so a recycled holder never keeps an earlier item's image.
            if (StringUtil.isEmpty(item.getPic_left())) {
                hotIv.setVisibility(View.GONE);
            } else {
                hotIv.setVisibility(View.VISIBLE);
                GlideImageLoader2.with(getContext()).asBitmap().load(item.getPic_left()).into(hotIv);

            }
            if (StringUtil.isEmpty(item.getPic_right())) {
                rightIv.setVisibility(View.GONE);
            } else {
                rightIv.setVisibility(View.VISIBLE);
                GlideImageLoader2.with(getContext()).asBitmap().load(item.getPic_right()).into(rightIv);

            }

        }
    }


}
