/*
 * Fetches template categories with request code "1069" and an empty JSON map, then builds the
 * pager and its tab strip from the reply. onResume calls loadData, which uses the loaded flag to
 * decide whether to call loadTemplateCategories. Its success callback parses a
 * TemplateCategoryBean, rebuilds titles and fragments, and connects a PagerAdapter, a
 * MyCommonNavigator with a SubIndicatorAdapter, and ViewPagerHelper. loaded goes back to false
 * when the request fails and in onDestroyView. The fragment registers with RxBus when its view is
 * created and unregisters in onDestroy.
 */
package com.mg.pptzj.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.TemplateCategoryBean;
import com.mg.pptzj.network.bean.TemplateCategoryBean.Data.Record;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hwangjr.rxbus.RxBus;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Template page. It fetches categories once per view and builds a "热门" tab followed by one tab per
 * category, each a BeCommonTemplateSubFragment.
 */
public class BeCommonTemplateFragment extends BaseFragment {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Replaced by the list from each successful reply; drives the category tabs after the first
     * one.
     */
    private List<Record> records = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_be_common_template, null);
        initViews(view);
        RxBus.get().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag means the next onResume after the view is recreated fetches again and
        // fills the new ViewPager and indicator.
        loaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * 加载模板分类
     */
    private void loadTemplateCategories() {
        Map<String, Object> map = new HashMap<>();
        NetRequestUtil.writeRequest(requireContext(), "1069", GsonUtils.beanToJson(map), 0, new BizCallBackListener() {

            @Override
            public void onFailed(String respMsg) {
                // With loaded false again, the next onResume retries the request; existing tabs
                // are left as they are.
                loaded = false;
            }

            @Override
            public void onFailed(String respCode, String respMsg) {
                loaded = false;
            }

            @Override
            public void onSuccess(String respMsg) {
                // The reply can arrive after the view is gone; returning here keeps the code from
                // touching viewPager or the child fragment manager of a destroyed view.
                if (!isAdded() || getView() == null) {
                    return;
                }
                TemplateCategoryBean recommendIndexResult = GsonUtils.jsonToBean(respMsg,TemplateCategoryBean.class);
                records = recommendIndexResult.getData().getRecord();
                // Both lists are cleared before refilling, so a later load replaces the tabs
                // rather than appending to them. They stay index-aligned: with 3 categories, both
                // hold 4 entries, and index 0 is 热门.
                titles.clear();
                fragments.clear();
                titles.add("热门");
                // The 热门 tab passes 0 as the last argument, where each category tab passes
                // record.getCode().
                fragments.add(BeCommonTemplateSubFragment.newInstance(null, null, null, 0, 0));

                for (Record record : records) {
                    titles.add(record.getName());
                    fragments.add(BeCommonTemplateSubFragment.newInstance(null, null, null, 0, record.getCode()));
                }
                // A new adapter is made on every load; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                // only the selected page is moved to RESUMED, and the other pages stop at STARTED.
                pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // The limit equals the page count, so every page stays alive once created; 4 tabs
                // keep all 4 fragments.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);

                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                commonNavigator.setSkimOver(true);
                TitleNavigatorAdapter adapter = new SubIndicatorAdapter();
                adapter.setViewPager(viewPager);
                adapter.addTitles(titles);
                commonNavigator.setAdapter(adapter);
                magicIndicator.setNavigator(commonNavigator);

                // Binding passes ViewPager scroll and selection events to the indicator, so the
                // highlighted tab follows swipes.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }
        });
    }


    private void initViews(View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; loadData decides whether a request is actually sent.
        loadData();
    }

    private void loadData() {
        // loaded is set before the request, so later onResume calls do not fetch again until the
        // request fails or the view is destroyed. The fetch happens on resume while the fragment
        // is added.
        if (!loaded && isAdded()) {
            loaded = true;
            loadTemplateCategories();
        }
    }

}
