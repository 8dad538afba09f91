/*
 * Shows each string of the AppAdapter list in a row built from the layout id given to the
 * constructor. Every holder inflates that same layout and looks up content_tv once. bind is
 * reached from the base onBindViewHolder through onBindView and onBind, and it writes
 * getItem(position) into that view.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.mg.app.R;

/**
 * Rows of plain text in the row layout given to the constructor, which must hold content_tv.
 */
public class TextRVAdapter extends AppAdapter<String> {
    private final int layoutResId;

    public TextRVAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context);
        // The inner holder reads this field when it is constructed, so the id is fixed for every
        // row of this adapter.
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseRVAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share the one layout.
        return new TextViewHolder();
    }

    private final class TextViewHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView contentTv;

        private TextViewHolder() {
            super(layoutResId);
            contentTv = findViewById(R.id.content_tv);
        }

        @Override
        public void bind(int position) {
            contentTv.setText(getItem(position));
        }
    }
}
