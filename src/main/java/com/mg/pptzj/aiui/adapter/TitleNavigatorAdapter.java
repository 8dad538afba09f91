/*
 * Holds the tab titles and the pager shared by navigator subclasses. getCount is the number of
 * titles, and both addTitles overloads append rather than replace, so adding the same titles twice
 * yields duplicate tabs.
 */
package com.mg.pptzj.aiui.adapter;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    protected final List<String> titles = new ArrayList<>();
    protected ViewPager viewPager = null;

    @Override
    public int getCount() {
        return titles.size();
    }

    public void addTitles(String[] titles) {
        this.titles.addAll(Arrays.asList(titles));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

}
