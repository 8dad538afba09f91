/*
 * Shows PPT template cards through BaseQuickAdapter with single selection. convert loads each
 * item's rounded cover and title, and it shows two overlay images only when the item's index
 * equals the selected index. setSelectedPosition refreshes the old and new rows. getSelectedItem
 * and findPositionById read the same data by index.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.widget.RoundCornerTransform;

public class BeHomeTemplateAdapter extends BaseQuickAdapter<ListPptTemplateItemBean, BaseViewHolder> {

    public BeHomeTemplateAdapter() {
        super(R.layout.item_be_common_template);
    }

    /**
     * Any other layout must still contain common_iv, select_iv, select_bg_iv and title_tv, because
     * convert looks up those ids.
     */
    public BeHomeTemplateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Holds -1 when nothing is selected. It is compared with indexes into the data list.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds the old and new rows so only the newly chosen one shows the overlay.
     */
    public void setSelectedPosition(int selectPosition) {
        int lastSelected = selectedPosition;
        selectedPosition = selectPosition;
        notifyItemChanged(lastSelected);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListPptTemplateItemBean listPptTemplateItemBean) {

        // The index is looked up from the item itself rather than passed in, and that lookup is
        // what is compared with selectedPosition.
        int position = getItemPosition(listPptTemplateItemBean);

        ImageView coverIv = holder.getView(R.id.common_iv);
        ImageView selectIv = holder.getView(R.id.select_iv);
        ImageView selectBgIv = holder.getView(R.id.select_bg_iv);
        TextView titleTv = holder.getView(R.id.title_tv);

        String url = listPptTemplateItemBean.getCoverLinkAll();
        GlideImageLoader2.getInstance(getContext())
                .config(R.mipmap.ic_def_ppt,
                        R.mipmap.ic_def_ppt, "round", 10, new RoundCornerTransform(getContext()))
                .load(url).into(coverIv);
        // Both branches set visibility, because recycled holders keep the state from their
        // previous row.
        if (selectedPosition == position) {
            selectIv.setVisibility(View.VISIBLE);
            selectBgIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
            selectBgIv.setVisibility(View.GONE);
        }
        titleTv.setText(listPptTemplateItemBean.getFileNameNotExt());
    }
    /**
     * Returns null when nothing is selected or the index is out of range.
     */
    public ListPptTemplateItemBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }
    /**
     * Returns the first index with a matching id, or -1 when there is none.
     */
    public int findPositionById(String cteateTemplateId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId().equals(cteateTemplateId)) {
                return i;
            }
        }
        return -1;
    }
}
