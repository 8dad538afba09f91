/*
 * Shows two tabbed lists of works in a ViewPager, with a MagicIndicator title bar kept in step
 * with it. onCreateView binds the views, registers with RxBus and then builds the tabs, while
 * onDestroyView unregisters, so the subscription lasts only as long as the view. A "refresh" bus
 * event with type "refresh_works" switches the pager back to the first tab.
 */
package com.mg.pptzj.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class WorksManagementFragment extends BaseFragment {


    private TextView titleView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    String[] titles = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_works_management, null);
        bindViews(view);

        // Registration comes after bindViews, so onRefresh never runs while viewPager is still
        // null.
        RxBus.get().register(this);

        initTabs();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RxBus.get().unregister(this);
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title_tv);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewpager);
    }

    private void initTabs() {
        titles = new String[]{getString(R.string.我的作品), getString(R.string.生成失败)};

        initTitleImmersion(titleView, true, false);

        // The list is a field that survives view re-creation, so it is emptied first; without
        // this, each new view would append two more fragments to the pager.
        fragments.clear();
        // The pages are built with -1 and 2 and pair with titles[0] and titles[1] by position, so
        // both arrays must stay in the same order.
        fragments.add(WorksManagementTabFragment.newInstance(-1));
        fragments.add(WorksManagementTabFragment.newInstance(2));

        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both alive, so switching tabs never tears one down
        // and rebuilds it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        TitleNavigatorAdapter titleNavigatorAdapter = new SubIndicatorAdapter();
        titleNavigatorAdapter.setViewPager(viewPager);
        titleNavigatorAdapter.addTitles(titles);
        commonNavigator.setAdapter(titleNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and page-selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        // Events with other types on the shared "refresh" tag are ignored here.
        if ("refresh_works".equals(eventPayload.type)) {
            viewPager.setCurrentItem(0);
        }
    }
}
