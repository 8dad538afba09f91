/*
 * Shows subscription history entries (Bills.HistoryBean) in item_ali_subscribe rows, with views
 * cached in a custom holder. The no-argument constructor registers feed_tv and type_tv as child
 * click views, so the host can handle them through the adapter's child click listener. The
 * layout-id constructor does not register them. convert styles the type button as active or
 * expired from the entry's status.
 */
package com.mg.pptzj.aiui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Bills;

public class AliSubscribeRVAdapter extends BaseQuickAdapter<Bills.HistoryBean, AliSubscribeRVAdapter.AliSubscribeViewHolder> {

    public AliSubscribeRVAdapter() {
        super(R.layout.item_ali_subscribe);
        addChildClickViewIds(R.id.feed_tv,R.id.type_tv);
    }

    public AliSubscribeRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull AliSubscribeViewHolder helper, Bills.HistoryBean item) {
        helper.descTv.setText(item.getTitle());
        // The fee is formatted as text with the yuan suffix, e.g. a fee of 15 shows "15元".
        helper.coinsTv.setText(String.format("%s元", item.getFee()));
        helper.tradeTv.setText(item.getTime());
        // Writing "1".equals keeps a null status from throwing; null or any other status gets the
        // expired text and gray style.
        if ("1".equals(item.getStatus())){
            helper.typeTv.setText("取消订阅");
            // Both branches set text, color and background, so a recycled row never keeps the
            // previous entry's style.
            helper.typeTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            helper.typeTv.setBackgroundResource(R.drawable.rect_theme_7);
        }else {
            helper.typeTv.setText("已失效");
            helper.typeTv.setTextColor(ContextCompat.getColor(getContext(),R.color.txt_gray));
            helper.typeTv.setBackgroundResource(R.drawable.rect_white_7);
        }
    }

    static class AliSubscribeViewHolder extends BaseViewHolder {
        final TextView descTv;
        final TextView tradeTv;
        final TextView coinsTv;
        final TextView typeTv,tipTv,feedTv;

        /**
         * tipTv and feedTv are looked up here, but convert does not set them.
         */
        public AliSubscribeViewHolder(@NonNull View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.desc);
            tradeTv = itemView.findViewById(R.id.trade);
            coinsTv = itemView.findViewById(R.id.coins);
            typeTv = itemView.findViewById(R.id.type_tv);
            tipTv = itemView.findViewById(R.id.m_tip_tv);
            feedTv = itemView.findViewById(R.id.feed_tv);
        }
    }
}
