/*
 * Keeps a single selection over a list of movie types, where each bean carries its own selected
 * flag. convert copies that flag onto the text view's selected state. setSelectedPosition moves
 * the flag and redraws only the old row and the new row.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.MovieTypeBean;

public class MovieTypeSelectRVAdapter extends BaseQuickAdapter<MovieTypeBean, MovieTypeSelectRVAdapter.TypeSelectViewHolder> {

    /**
     * Starts at 0 without setting item 0's flag; calling setSelectedPosition(0) still marks it,
     * because the early return also needs the flag to be set.
     */
    private int selectedPosition = 0;

    public MovieTypeSelectRVAdapter() {
        super(R.layout.item_text_select2);
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition && getItem(position).isSelected()) {
            return;
        }
        // Both the old and the new position must index existing items.
        getItem(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);
        getItem(position).setSelected(true);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    public MovieTypeBean getSelectedItem() {
        // Returns null when selectedPosition is past the end, for example when the list is empty.
        if (getItemCount() > selectedPosition) {
            return getItem(selectedPosition);
        }
        return null;
    }

    @Override
    protected void convert(@NonNull MovieTypeSelectRVAdapter.TypeSelectViewHolder holder, MovieTypeBean movieType) {
        holder.contentTv.setText(movieType.getMovieType());
        holder.contentTv.setSelected(movieType.isSelected());
    }

    static class TypeSelectViewHolder extends BaseViewHolder {

        private final TextView contentTv;

        public TypeSelectViewHolder(@NonNull View item) {
            super(item);
            contentTv = findView(R.id.content_tv);
        }
    }
}
