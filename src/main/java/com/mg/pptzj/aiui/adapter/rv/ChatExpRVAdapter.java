/*
 * Shows a list of text snippets through BaseQuickAdapter, with one TextView per row filled from
 * each TextBean's content. The text view is registered for child clicks, so taps on it are
 * reported through the adapter's child-click listener.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

public class ChatExpRVAdapter extends BaseQuickAdapter<TextBean, ChatExpRVAdapter.ChatViewHolder> {

    public ChatExpRVAdapter() {
        super(R.layout.item_chat_exp);
        // Without this registration, taps on the text view are not delivered to a child-click
        // listener.
        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExpRVAdapter.ChatViewHolder holder, TextBean item) {
        holder.contentView.setText(item.content);
    }

    /**
     * Caches the TextView once per holder so convert doesn't look it up on each bind.
     */
    static class ChatViewHolder extends BaseViewHolder {

        private final TextView contentView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = findView(R.id.tv);
        }
    }
}
