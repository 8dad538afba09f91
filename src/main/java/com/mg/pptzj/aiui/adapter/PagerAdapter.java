/*
 * Supplies pages to a ViewPager from a fragment list owned by the caller. setFragments swaps in
 * the list and notifies the pager, and getItem and getCount read that list by position.
 */
package com.mg.pptzj.aiui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, in the order of the list given to setFragments.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public PagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // The caller's list is kept as it is, so later changes to it reach the pager only after
        // another notifyDataSetChanged.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the list's end throws IndexOutOfBoundsException, so getCount bounds the
        // positions the pager asks for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
