package com.mg.pptzj.aiui.adapter.rv;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.TextBean;

import java.util.List;

/**
 * Example topics shown as numbered chips; each row shows its 1-based number and the topic title.
 */
public class CreaterExamplesAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

    public CreaterExamplesAdapter() {
        super(R.layout.item_creater_examples);
    }

    public void setData(List<TextBean> data) {
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        holder.setText(R.id.m_number_tv, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.content_tv, item.title);
    }
}
