/*
 * Lists example entries with a title and body, showing only the first visibleCount items of the
 * data list. toggleExpand switches between the full list and at most three items, then refreshes
 * the whole list; setVisibleCount sets the number directly.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

public class CreateExampleRVAdapter extends AppAdapter<TextBean> {

    private int layoutId = R.layout.item_create_example;
    /**
     * Starts at 0, so no rows show until setVisibleCount or toggleExpand is called.
     */
    int visibleCount = 0;

    public CreateExampleRVAdapter(Context context) {
        super(context);
    }

    public CreateExampleRVAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public void setVisibleCount(int count) {
        this.visibleCount = count;
    }

    @Override
    public int getCount() {
        // Not clamped to the data size, so a value above the list size would ask for items that do
        // not exist.
        return visibleCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateExampleViewHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleExpand() {
        // Example with 5 items: 5 becomes 3, while 3 or 0 becomes 5; with 2 items the value stays
        // 2 either way.
        if (visibleCount == getDataList().size()) {
            visibleCount = Math.min(3, getDataList().size());
        } else {
            visibleCount = getDataList().size();
        }
        notifyDataSetChanged();
    }

    private final class CreateExampleViewHolder extends ViewHolder {

        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView contentView = findViewById(R.id.content_tv);

        private CreateExampleViewHolder() {
            // Reads the adapter's layoutId when each holder is created, so the layout passed to
            // the constructor applies to every row.
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleView.setText(bean.title);
            contentView.setText(bean.text);
        }
    }
}
