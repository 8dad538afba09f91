/*
 * Builds the tab titles for a MagicIndicator navigator whose pages live in a ViewPager, using the
 * titles list and viewPager inherited from TitleNavigatorAdapter. Each title view inflates
 * layout_aidraw_indicator and switches between two looks through its change listener: the selected
 * tab shows the image view and a larger bold title, and the others hide the image and use a
 * smaller normal title set slightly lower. Tapping a title moves the pager to that page and
 * reports the click to the GravityEngine tracker.
 */
package com.mg.pptzj.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter extends TitleNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView mCommonPagerTitleView = new CommonPagerTitleView(context);
        mCommonPagerTitleView.setContentView(R.layout.layout_aidraw_indicator);
        final TextView titleText = mCommonPagerTitleView.findViewById(R.id.home_indicator_text);
        final View imageView = mCommonPagerTitleView.findViewById(R.id.home_indicator_ima);
        mCommonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                // Each callback builds fresh layout params with a 30 dp height; deselected titles
                // get a 3 dp top margin and selected ones get none.
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context,30));
                params.setMargins(0, Utils.dip2px(context,3), 0, 0);
                titleText.setLayoutParams(params);
                imageView.setVisibility(View.GONE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                // setTextSize with a single argument uses sp, so an unselected title is 14 sp and
                // a selected one is 18 sp.
                titleText.setTextSize(14);
                titleText.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context,30));
                params.setMargins(0, 0, 0, 0);
                titleText.setLayoutParams(params);
                imageView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setTextSize(18);
                titleText.setTypeface(null, Typeface.BOLD);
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
                // position is the final parameter captured by this listener, so each title always
                // opens its own page.
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
        titleText.setText(titles.get(position));
        return mCommonPagerTitleView;
    }
}
