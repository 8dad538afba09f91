package com.mg.pptzj.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The app's pager-tab navigator for MagicIndicator; the titles come from a TitleNavigatorAdapter.
 */
public class MyCommonNavigator extends CommonNavigator {
    public MyCommonNavigator(Context context) {
        super(context);
    }
}
