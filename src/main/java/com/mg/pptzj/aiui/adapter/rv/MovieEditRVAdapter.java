/*
 * Shows MovieContentBean rewrites as cards titled with their 1-based position and the rewritten
 * content. The confirm, delete and edit views are registered as child clicks, so taps on them
 * reach the adapter's child-click listener.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.MovieContentBean;

import com.mg.pptzj.network.interfaces.ItemEditListener;
import com.mg.pptzj.network.interfaces.ItemTextProvider;

public class MovieEditRVAdapter extends BaseQuickAdapter<MovieContentBean, MovieEditRVAdapter.EditViewHolder>
        implements ItemTextProvider, ItemEditListener {

    public MovieEditRVAdapter() {
        super(R.layout.item_movie_edit);
        addChildClickViewIds(R.id.confirmed_use_tv, R.id.del_tv, R.id.edit_tv);
    }

    @Override
    protected void convert(@NonNull EditViewHolder editViewHolder, MovieContentBean movieContentBean) {

        // The title number comes from the item's position in the current data, so the first item
        // reads 改写1. Titles only renumber when rows are rebound.
        int itemIndex = getItemPosition(movieContentBean);
        editViewHolder.contentView.setText(movieContentBean.getContent());
        editViewHolder.titleView.setText("改写" + (itemIndex + 1));
    }


    static class EditViewHolder extends BaseViewHolder {

        private final TextView contentView = findView(R.id.content_tv);
        private final TextView titleView = findView(R.id.title_tv);

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
