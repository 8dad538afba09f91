/*
 * Builds a three-tab screen: onCreateView inflates the layout, binds its views, registers with
 * RxBus and then calls initPager, which puts three child fragments into a ViewPager and drives a
 * MagicIndicator tab strip with matching titles. Tab changes and the search icon each report an
 * analytics action, and the search icon also opens MaterialTemplateSearchActivity. initPager reads
 * viewPager, magicIndicator and rootLayout, so bindViews must run before it.
 */
package com.mg.pptzj.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MaterialTemplateSearchActivity;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.aiui.adapter.CommonNavigatorAdapter;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 模版页面
 */
public class TemplateFragment extends BaseFragment {
	private ConstraintLayout rootLayout;
    private LinearLayout magicIndicatorContainer;
    private MagicIndicator magicIndicator;
    private View searchView;
    private ViewPager viewPager;

    /**
     * Title at index i labels the fragment at index i in fragments, so both must keep the same
     * order and length (three each).
     */
    String[] titles = null;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;

    /**
     * Clearing fragments first means a repeated call rebuilds the three pages instead of appending
     * three more.
     */
    private void initPager() {
        titles = new String[]{getString(R.string.通用模版), getString(R.string.PPT素材), "PPT图表素材"};

        Utils.setStatusBar(getActivity(), rootLayout);

        fragments.clear();
        fragments.add(new BeCommonTemplateFragment());
        fragments.add(new MaterialFragment());
        fragments.add(new ChartMaterialFragment());

        // Using the child fragment manager nests the pages inside this fragment, and with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Limit equals the page count (3), so once created all pages stay alive and switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter adapter = new CommonNavigatorAdapter();
        adapter.setViewPager(viewPager);
        adapter.addTitles(titles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The page-change listener is added only after page 0 is already current, so the first tab
        // is reported here by hand.
        GravityEngineHelper.trackAction("模板页", "通用模板", "点击”通用模板“按钮");

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Positions follow the order pages were added (0, 1, 2); any other position
                // reports nothing.
                if (position == 0) {
                    GravityEngineHelper.trackAction("模板页", "通用模板", "点击”通用模板“按钮");
                } else if (position == 1) {
                    GravityEngineHelper.trackAction("模板页", "通用模板", "点击”PPT素材“按钮");
                } else if (position == 2) {
                    GravityEngineHelper.trackAction("模板页", "通用模板", "点击”PPT图标素材“按钮");
                }
            }
        });
    }

    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        magicIndicatorContainer = view.findViewById(R.id.magic_indicator_ll);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewpager);
        searchView = view.findViewById(R.id.search_iv);
        // Clicks go through onSearchClick so the auto-track report follows the search handling.
        searchView.setOnClickListener(v -> onSearchClick(v));
    }

    private void openSearch(View view) {
        Intent intent = new Intent();
        // Only the search_iv view opens the search screen; any other view passed in does nothing.
        if (view.getId() == R.id.search_iv) {
            intent.setClass(requireActivity(), MaterialTemplateSearchActivity.class);
            startActivity(intent);

            GravityEngineHelper.trackAction("模板页", "搜索框", "点击”搜索“按钮");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, null);

        bindViews(view);

        RxBus.get().register(this);

        // Runs after bindViews because it uses the views that bindViews looks up.
        initPager();

        return view;
    }

    /**
     * Handles the search tap first, then hands the clicked view to the GravityEngine auto-track
     * helper.
     */
    private void onSearchClick(View v) {
        openSearch(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

}
