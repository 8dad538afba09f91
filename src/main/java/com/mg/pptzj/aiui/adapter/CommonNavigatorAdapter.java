/*
 * Builds one title view per page for a MagicIndicator navigator, using the titles list and
 * viewPager kept by TitleNavigatorAdapter. The navigator calls onSelected and onDeselected as the
 * page changes, and these swap the colour, weight and marker. Tapping a title only moves the
 * pager; that page change then drives the restyle.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Pager tab titles from layout_home_indicator: the selected title is bold in the title colour with
 * its marker image shown, the others are normal weight in the second colour without the marker.
 */
public class CommonNavigatorAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The marker image inside each title shows the selection, so there is no indicator line.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Each title inflates its own copy of the layout, so the text and marker found below
        // belong to this position alone.
        titleView.setContentView(R.layout.layout_home_indicator);
        final TextView titleText = titleView.findViewById(R.id.home_indicator_text);
        final View markerView = titleView.findViewById(R.id.home_indicator_ima);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                markerView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // INVISIBLE rather than GONE keeps the marker's space, so a title does not change
                // size when it loses selection.
                markerView.setVisibility(View.INVISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                titleText.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        // position indexes titles directly, so titles must hold an entry for every position the
        // navigator asks for.
        titleText.setText(titles.get(position));
        return titleView;
    }
}
