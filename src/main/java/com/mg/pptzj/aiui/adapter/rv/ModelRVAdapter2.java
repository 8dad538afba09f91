/*
 * Lists PPTModelInfo models with a circular icon and a name, and tints the rows whose item is
 * flagged as selected. Selection is read from each item's isSelect flag. getSelectedCode scans the
 * data for the code of the first selected item. selectedIndex is a separate number that callers
 * set and read; nothing here derives it from the flags or uses it in convert.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.network.bean.PPTModelInfo;

public class ModelRVAdapter2 extends BaseQuickAdapter<PPTModelInfo, ModelRVAdapter2.ModelViewHolder> {

    /**
     * Starts at 0 and changes only through setSelectedIndex, so it can disagree with the items'
     * isSelect flags.
     */
    private int selectedIndex = 0;


    public ModelRVAdapter2() {
        super(R.layout.adapter_model2);

    }

    public String getSelectedCode() {
        // Scans in list order, so if several items are flagged the first one's code is returned.
        // Returns null when none is flagged or the list is empty.
        for (PPTModelInfo datum : getData()) {
            if (datum.isSelect()){
                return datum.code;
            }
        }

       return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void convert(@NonNull ModelViewHolder modelViewHolder, PPTModelInfo textBean) {
        // A selected row gets the light background and theme text color. Other rows are reset
        // explicitly, because a recycled holder may still show a previous selection.
        if (textBean.isSelect()){
            modelViewHolder.rootLayout.setBackgroundResource(R.color.c_f1f6ff);
            modelViewHolder.nameView.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        }else {
            // Resource id 0 removes the background.
            modelViewHolder.rootLayout.setBackgroundResource(0);
            modelViewHolder.nameView.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        GlideImageLoader2.with(BaseApplication.getInstance())
                .transform("circle")
                .load(textBean.icon)
                .into(modelViewHolder.iconView);
        modelViewHolder.nameView.setText(textBean.name);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    static class ModelViewHolder extends BaseViewHolder {

        private final LinearLayout rootLayout;
        private final ImageView iconView;
        private final TextView nameView;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder instead of on every convert.
            rootLayout = itemView.findViewById(R.id.m_model_ll);
            iconView = itemView.findViewById(R.id.m_model_iv);
            nameView = itemView.findViewById(R.id.m_model_tv);
        }

    }
}
