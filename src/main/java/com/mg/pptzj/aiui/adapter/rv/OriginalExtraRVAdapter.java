/*
 * Lists TextBean entries with a title and an icon, highlighting the row whose position equals
 * selectedIndex. The selection is held in the adapter rather than in the beans. setSelectedIndex
 * stores the new index and redraws every row, and each holder's onBind compares its own position
 * with that index. The row layout is chosen in the constructor and handed to every holder.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

public class OriginalExtraRVAdapter extends AppAdapter<TextBean> {

    private int layoutId;

    /**
     * The second row stays highlighted until this changes; an index outside the list, such as -1,
     * highlights no row.
     */
    private int selectedIndex = 1;

    public OriginalExtraRVAdapter(Context context) {
        super(context);
        this.layoutId = R.layout.item_orginal_extra;
    }

    public OriginalExtraRVAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder inflates layoutId, which both constructors set, so callers can supply a
        // different row layout as long as it uses the same view ids.
        return new ExtraItemViewHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private final class ExtraItemViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView contentTv;

        private final ImageView iconIv;

        private final LinearLayout itemLl;

        private ExtraItemViewHolder() {
            super(layoutId);
            contentTv = findViewById(R.id.content_tv);
            iconIv = findViewById(R.id.iv);
            itemLl = findViewById(R.id.item_ll);
        }

        @Override
        public void onBind(int position) {
            TextBean item = getItem(position);
            contentTv.setText(item.title);
            // Every bind sets the selected state, the text colour and the icon in both branches,
            // so recycled rows lose any earlier highlight; imgId2 is the icon for the selected
            // row.
            if (position == selectedIndex) {
                itemLl.setSelected(true);
                contentTv.setTextColor(getColor(R.color.theme_color));
                iconIv.setBackgroundResource(item.imgId2);
            } else {
                itemLl.setSelected(false);
                contentTv.setTextColor(getColor(R.color.title_color));
                iconIv.setBackgroundResource(item.imgId);
            }
        }
    }
}
