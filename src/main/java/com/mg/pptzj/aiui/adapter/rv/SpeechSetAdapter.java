package com.mg.pptzj.aiui.adapter.rv;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.ThemeSetInfo;

import java.util.List;

/**
 * Choices of the speech-script popup in PPTPreviewActivity; the selected choice is drawn in the
 * theme colour.
 */
public class SpeechSetAdapter extends BaseQuickAdapter<ThemeSetInfo, BaseViewHolder> {

    public SpeechSetAdapter() {
        super(R.layout.adapter_theme_set_info);
    }

    public void setData(List<ThemeSetInfo> data) {
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ThemeSetInfo item) {
        TextView textView = holder.getView(R.id.m_tv);
        textView.setText(item.getName());
        // Both states are set because holders are reused.
        textView.setTextColor(ContextCompat.getColor(getContext(),
                item.isSelect() ? R.color.theme_color : R.color.title_color));
    }
}
