package com.mg.pptzj.aiui.adapter.rv;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.Record;

/**
 * Rows of the points usage records: what the points were spent on, the amount and the time.
 */
public class ExpendRecordsAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    /**
     * The record flag the list was requested with.
     */
    private String type = "";

    public ExpendRecordsAdapter() {
        super(R.layout.adapter_expend_records);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Record item) {
        holder.setText(R.id.title_tv, item.getTitle());
        holder.setText(R.id.des_tv, item.getDes());
        holder.setText(R.id.time_tv, item.getTime());
    }
}
