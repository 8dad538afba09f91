/*
 * Fills the tools grid from the AppAdapter list of TextBean. Each ToolsSortViewHolder inflates
 * item_tools_sort in its constructor and looks up title_tv and hot_iv once. The base
 * onBindViewHolder reaches the bind override here through onBindView and onBind, and bind sets the
 * title and the icon from the item at that position.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

/**
 * Grid of tool entries on the tools page, each an icon with its title.
 */
public class ToolsSortRvAdapter extends AppAdapter<TextBean> {

    public ToolsSortRvAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell has the same layout, so viewType is not used.
        return new ToolsSortViewHolder();
    }

    private final class ToolsSortViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView titleTv;
        private final ImageView hotIv;

        private ToolsSortViewHolder() {
            super(R.layout.item_tools_sort);
            titleTv = findViewById(R.id.title_tv);
            hotIv = findViewById(R.id.hot_iv);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            titleTv.setText(item.title);
            // The icon is the drawable resource named by the item's imgId and is drawn in hot_iv.
            hotIv.setImageResource(item.imgId);
        }
    }
}
