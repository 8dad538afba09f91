/*
 * Binds each movie sample into a card with a title, a "director area/year" line and a horizontal
 * row of type tags. convert fills the holder's views and, when a movie type is present, splits it
 * on "/" into a new nested tag adapter each time the row is bound. A tap on any tag goes through
 * onChildClick to the adapter's own item click for the card, so the card and its tags share one
 * click handler.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.MovieTextSampleResult;
import com.mg.pptzj.utils.StringUtil;

import java.util.Arrays;

public class MovieRVAdapter extends BaseQuickAdapter<MovieTextSampleResult.ImgmovietextsDTO, MovieRVAdapter.MovieViewHolder> {

    public MovieRVAdapter() {
        super(R.layout.item_movie);
        // Registers the tag list and the card as clickable child views so that child click
        // listeners fire for them.
        addChildClickViewIds(R.id.recycler_view, R.id.item_cv);
    }

    // Forwards a click on a type tag to the enclosing movie card.
    private void onChildClick(MovieViewHolder holder, int position, BaseQuickAdapter adapter, View view, int childPos) {
        // Passes the position captured when the row was bound, not the tag's own index, so the
        // card's listener receives the movie's row.
        this.setOnItemClick(holder.getView(R.id.item_cv), position);
    }

    @Override
    protected void convert(@NonNull MovieViewHolder holder, MovieTextSampleResult.ImgmovietextsDTO item) {
        // Looked up in the data list so that the tag click handler set below reports this movie's
        // row.
        int position = getItemPosition(item);
        holder.titleTv.setText(item.getTitle());
        // For example, director "Lee", area "US" and year "2001" give "Lee US/2001".
        holder.secondTv.setText(String.format("%s %s/%s", item.getDirector(), item.getArea(), item.getYear()));
        String typeStr = item.getMovieType();
        if (StringUtil.isEmpty(typeStr)) {
            // INVISIBLE rather than GONE keeps the row's space, so cards with and without tags
            // stay the same height.
            holder.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            // "Drama/Romance" becomes two tags; because each bind builds a fresh adapter, a
            // recycled holder never shows the previous movie's tags.
            String[] typeArr = typeStr.split("/");
            holder.recyclerView.setVisibility(View.VISIBLE);
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text4) {

                @Override
                protected void convert(@NonNull BaseViewHolder holder, String s) {
                    holder.<TextView>findView(R.id.content_tv).setText(s);
                }
            };
            adapter.setOnItemClickListener(((adapter2, view, position2) ->
                    onChildClick(holder, position, adapter2, view, position2)));
            // Suppresses layout and scroll calls on the tag row, and the next line stops it from
            // taking part in nested scrolling.
            holder.recyclerView.suppressLayout(true);
            holder.recyclerView.setNestedScrollingEnabled(false);
            adapter.setNewInstance(Arrays.asList(typeArr));
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    static class MovieViewHolder extends BaseViewHolder {

        private final TextView titleTv;

        private final RecyclerView recyclerView;

        private final TextView secondTv;

        private final TextView creationTv;

        public MovieViewHolder(@NonNull View item) {
            super(item);
            titleTv = findView(R.id.title_tv);
            recyclerView = findView(R.id.recycler_view);
            secondTv = findView(R.id.second_tv);
            creationTv = findView(R.id.creation_tv);
        }
    }
}
