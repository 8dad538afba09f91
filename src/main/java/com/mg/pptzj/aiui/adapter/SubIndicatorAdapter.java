/*
 * Builds text-only tab titles for a MagicIndicator navigator tied to a ViewPager, taking titles
 * and viewPager from TitleNavigatorAdapter. Each title view inflates layout_temp_sub_indicator. On
 * selection its text takes color418BF8 and becomes bold, and on deselection it returns to
 * title_color at normal weight, both by setting the text again with a style span. Tapping a title
 * switches the pager to that page and reports the click to the GravityEngine tracker.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SubIndicatorAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator view, so selection shows only through the title's colour and
        // weight.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView mCommonPagerTitleView = new CommonPagerTitleView(context);
        mCommonPagerTitleView.setContentView(R.layout.layout_temp_sub_indicator);
        final TextView titleText = mCommonPagerTitleView.findViewById(R.id.home_indicator_text);
        mCommonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                // The span goes on a new SpannableString built from the plain text, so earlier
                // style spans are dropped rather than stacked. The text read here is whatever is
                // current, which is the title set at the end of getTitleView.
                SpannableString ss = new SpannableString(titleText.getText().toString());
                StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
                ss.setSpan(boldSpan, 0, ss.length(), 0);
                titleText.setText(ss);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(ContextCompat.getColor(context, R.color.color418BF8));
                SpannableString ss = new SpannableString(titleText.getText().toString());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(boldSpan, 0, ss.length(), 0);
                titleText.setText(ss);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });

        mCommonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the page for this title's own captured position, then logs the click
                // with an empty string.
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
        titleText.setText(titles.get(position));
        return mCommonPagerTitleView;
    }
}
