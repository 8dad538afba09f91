/*
 * Shows each MovieContentBean's content followed by an inline icon. A tap on the icon reports the
 * item's position to an optional OnItemsClickListener and sends a tracking event. Edited items are
 * drawn in the highlight blue and others in the title color.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.app.R;
import com.mg.pptzj.network.bean.MovieContentBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

import com.mg.pptzj.network.interfaces.ItemEditListener;
import com.mg.pptzj.network.interfaces.ItemTextProvider;

public class MovieInfoRVAdapter extends BaseQuickAdapter<MovieContentBean, MovieInfoRVAdapter.InfoViewHolder>
        implements ItemTextProvider, ItemEditListener {

    /**
     * Text color for items whose isEdit flag is set.
     */
    private int highlightColor = Color.parseColor("#3B95FF");
    private OnItemsClickListener listener = null;

    public OnItemsClickListener getListener() {
        return listener;
    }


    public MovieInfoRVAdapter() {
        super(R.layout.item_movie_info);

    }

    @Override
    protected void convert(@NonNull InfoViewHolder infoViewHolder, MovieContentBean movieContentBean) {

        // Both branches set the color so that recycled rows do not keep the previous item's color.
        if (movieContentBean.isEdit()) {
            infoViewHolder.contentView.setTextColor(highlightColor);
        } else {
            infoViewHolder.contentView.setTextColor(getContext().getColor(R.color.title_color));
        }
        // Captured when the row is bound, so a tap reports the position from the last bind.
        final int index = getItemPosition(movieContentBean);
        // For content "abc" the spannable is "abc " with length 4. Both the image span and the
        // click span cover only index 3, so only the icon is tappable and the text itself is not.
        String s = movieContentBean.getContent();

        //文本内容 + 占位符
        SpannableString spannableString = new SpannableString(s+" ");

        //类型文本的长度
        int total = spannableString.length();

        //获取图片Drawable
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_intelligent_rewriting);
        //设置图片的大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //创建与文本基线对齐的ImageSpan
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        //对文本占位符位置设置图片
        spannableString.setSpan(imageSpan, total - 1, total, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //再对占位符位置设置文本点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // No listener is required; without one, a tap only sends the tracking event.
                if (listener!=null){
                    listener.onItemsClick(index);
                }

                // Runs on every icon tap, whether or not a listener is set.
                GravityEngineAutoTrackHelper.trackViewOnClick(widget,"");

            }
        }, total - 1, total, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



        // The spans take effect only once set on the TextView.
        infoViewHolder.contentView.setText(spannableString);
        //要让点击事件有效果必须要设置MovementMethod才能处理点击事件
        infoViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击后背景色
        infoViewHolder.contentView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * The click handler reads this field at tap time, so a listener set later also applies to rows
     * that are already bound.
     */
    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    static class InfoViewHolder extends BaseViewHolder {

        private final TextView contentView = findView(R.id.content_tv);


        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
