/*
 * Builds the tab titles for a pager indicator from the titles and pager held by
 * TitleNavigatorAdapter. Each title inflates its own layout and is restyled when the indicator
 * reports it selected or deselected. The selected tab shows its image, white bold 15sp text and a
 * theme background; the others hide the image and use 13sp normal text on a transparent
 * background. Tapping a title moves the pager to that index, so setViewPager must be called before
 * any title is tapped.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ExtractCopyNavigatorAdapter extends TitleNavigatorAdapter {


    /**
     * No indicator is drawn; selection is shown only by each title view's own styling.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_extract_copy_indicator);
        ConstraintLayout indicatorCl = commonPagerTitleView.findViewById(R.id.indicator_cl);
        TextView indicatorText = commonPagerTitleView.findViewById(R.id.indicator_text);
        ImageView indicatorImage = commonPagerTitleView.findViewById(R.id.indicator_ima);
        // The callback's index parameter shadows the outer one; the click handler below uses the
        // outer final index.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                indicatorImage.setVisibility(View.VISIBLE);
                indicatorText.setTextColor(ContextCompat.getColor(context,R.color.white));
                indicatorText.setTextSize(15);
                // The span is rebuilt from plain text on each call, which drops whatever style the
                // previous call applied, and then covers the whole string.
                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0, spannableString.length(), 0);
                indicatorText.setText(spannableString);
                indicatorCl.setBackgroundResource(R.drawable.rect_theme_10);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorImage.setVisibility(View.GONE);
                indicatorText.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                indicatorText.setTextSize(13);
                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0, spannableString.length(), 0);
                indicatorText.setText(spannableString);
                indicatorCl.setBackgroundResource(R.color.transparent);
            }

            // Nothing changes while swiping; the style switches only in onSelected and
            // onDeselected.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewPager comes from setViewPager and stays null until that is called.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // index is below getCount, which equals the size of titles.
        indicatorText.setText(titles.get(index));
        return commonPagerTitleView;
    }
}
