/*
 * Lets the user pick a replacement presentation template from tabbed category pages, then opens
 * the preview screen with the chosen template and the outline data the caller passed in. initView
 * reads the intent extras, and loadTemplates requests the category list and builds one
 * sub-fragment per tab, linking the ViewPager and MagicIndicator. The chosen template arrives
 * through RxBus: a "refresh" event of type "refresh_template" stores it in selectedTemplate, which
 * the OK button reads. The activity registers with RxBus in initView and unregisters in onDestroy.
 */
package com.mg.pptzj.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.aiui.fragment.BeCommonTemplateSubFragment;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.TemplateCategoryBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.mg.pptzj.utils.Logger;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

public class ReplaceTemplateActivity extends BaseActivity {
    private String outlineId;
    private LinearLayout rootLayout;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private String mainIdea;
    /**
     * Replaced wholesale by the server's category list in loadTemplates, so the initial empty list
     * only matters before that response arrives.
     */
    private List<TemplateCategoryBean.Data.Record> categoryRecords = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    BeCommonTemplateSubFragment currentFragment;
    /**
     * Stays null until an RxBus event sets it; while it is null, OK shows a toast instead of
     * leaving the screen.
     */
    ListPptTemplateItemBean selectedTemplate = null;
    private LinearLayout resultLayout;
    private LinearLayout loadingLayout;
    private View okView;
    private View cancelView;
    private TextView loadingText;
    private String taskId;
    private String traceId;
    /**
     * When true, the first tab shown is the one titled "免费模板" if the server returned such a
     * category; otherwise the "hot" tab at index 1 is used.
     */
    boolean isFreeTemplate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_template;
    }

    @Override
    protected void initView() {
        bindViews();
        initStatusLayout(rootLayout);
        // Registered before the fragments are created so their template-selection events reach
        // onRefresh; paired with unregister in onDestroy.
        RxBus.get().register(this);
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        taskId = getIntent().getStringExtra("mTaskId");
        traceId = getIntent().getStringExtra("TraceId");
        isFreeTemplate = getIntent().getBooleanExtra("isFreeTemplate", false);
        setToolbarTitle("更换模板");
        initData();
        loadTemplates();
    }

    private void loadTemplates() {

        // Read from stored JSON with "[]" as the fallback, so a missing preference gives an empty
        // list. It is only consulted when choosing the initial tab.
        List<ListPptTemplateItemBean> usedTemplates = GsonUtils.jsonToList((String) SPUtils.get("USED_TEMP_LIST", "[]"), ListPptTemplateItemBean.class);
        HashMap<String, String> params = new HashMap<>();
        // Request "1069" is sent with an empty parameter map; all tab setup happens in the success
        // callback.
        NetRequestUtil.writeRequest(this, "1069", GsonUtils.beanToJson(params), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                TemplateCategoryBean templateCategoryBean = GsonUtils.jsonToBean(s, TemplateCategoryBean.class);
                categoryRecords = templateCategoryBean.getData().getRecord();

                // Tabs and fragments are appended in matching order, so tab i always shows
                // fragment i. The first tab is recently used (category -1), the second is hot
                // (category 0), and then one tab follows per server category with its code. For
                // example, three server categories give five tabs.
                tabTitles.add("最近使用");
                fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, null, null, 0, -1));

                tabTitles.add("热门");
                fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, null, null, 0, 0));
                for (TemplateCategoryBean.Data.Record categoryRecord : categoryRecords) {
                    tabTitles.add(categoryRecord.getName());
                    fragments.add(BeCommonTemplateSubFragment.newInstance(outlineId, null, null, 0, categoryRecord.getCode()));

                }

                Logger.log("mFragments" + fragments.size());
                pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // A limit equal to the page count keeps every created page alive, so switching
                // tabs does not rebuild a fragment or reload its list.
                viewPager.setOffscreenPageLimit(fragments.size());
                // If several titles match, the loop keeps the last one. If none match, the default
                // of 1 stands.
                int defaultIndex = 1; // 默认选项卡索引
                // 检查是否需要根据传入变量选择默认选项卡
                if (isFreeTemplate) {
                    // 查找“免费模板”在tabTitles中的索引，设置为默认选项卡
                    for (int i = 0; i < tabTitles.size(); i++) {
                        if (tabTitles.get(i).equals("免费模板")) {
                            defaultIndex = i;
                        }
                    }
                    viewPager.setCurrentItem(defaultIndex);
                } else {
                    // 非免费模板时，使用默认逻辑
                    if (usedTemplates == null || usedTemplates.isEmpty()) {
                        viewPager.setCurrentItem(1); // 显示“热门”页
                    } else {
                        viewPager.setCurrentItem(1); // 显示“热门”页
                    }
                }

                // 1.创建MyCommonNavigator
                MyCommonNavigator commonNavigator = new MyCommonNavigator(ReplaceTemplateActivity.this);
                commonNavigator.setSkimOver(true);

                // 2.创建TitleNavigatorAdapter
                TitleNavigatorAdapter navigatorAdapter = new SubIndicatorAdapter();
                // 3.将ViewPager传递给navigatorAdapter，当点击标题时，能进行页面的切换
                navigatorAdapter.setViewPager(viewPager);
                // 4.将tabTitles添加到navigatorAdapter中
                navigatorAdapter.addTitles(tabTitles);
                // 5.将navigatorAdapter添加到commonNavigator中，并返回给MagicIndicator
                commonNavigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                // 6.手动选中默认选项卡对应的指示器位置
                if (isFreeTemplate) {
                    // The indicator is told the starting page by hand because setCurrentItem ran
                    // before the navigator was attached and bound, so it never received that page
                    // change.
                    magicIndicator.onPageSelected(defaultIndex);
                } else {
                    if (usedTemplates == null || usedTemplates.isEmpty()) {
                        magicIndicator.onPageSelected(1); // 显示“热门”页
                    } else {
                        magicIndicator.onPageSelected(1); // 显示“热门”页
                    }
                }
                // 7.让MagicIndicator和ViewPager联动
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onFailed(String s) {
                // Both failure overloads show the same toast and build no tabs, leaving the pager
                // empty.
                showToast("模板加载失败");
            }
            @Override
            public void onFailed(String s, String msg) {
                showToast("模板加载失败");
            }
        });


    }

    private void bindViews() {

        rootLayout = findViewById(R.id.m_root_ll);
        loadingLayout = findViewById(R.id.loading_ll);
        loadingText = findViewById(R.id.loading_tv);
        resultLayout = findViewById(R.id.result_ll);
        viewPager = findViewById(R.id.viewpager);
        magicIndicator = findViewById(R.id.magic_indicator);
        okView = findViewById(R.id.ok_tv);
        cancelView = findViewById(R.id.cancel_tv);
        // Both buttons go through handleClick and are then reported to the click tracker.
        okView.setOnClickListener(this::onOkClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    /**
     * Dispatches on the view id, so only the OK and cancel views have any effect.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_tv) {
            if (selectedTemplate != null) {
                // The extra keys must match what PPTPreviewActivity reads. outlineId, taskId and
                // traceId are forwarded unchanged from this activity's own intent.
                Intent intent = new Intent(this, PPTPreviewActivity.class);
                intent.putExtra("MainIdea", mainIdea);
                intent.putExtra("TemplateId", selectedTemplate.getId());
                intent.putExtra("TemplateCover", selectedTemplate.getCover());
                intent.putExtra("TemplateName", selectedTemplate.getFileName());
                intent.putExtra("OutlineId", outlineId);
                intent.putExtra("mTaskId", taskId);
                intent.putExtra("TraceId", traceId);
                intent.putExtra("TemplateLabelCode", selectedTemplate.getLabelCode());
                startActivity(intent);
                // The result is set before finish so the caller sees RESULT_OK. The cancel path
                // finishes without setting a result, so the caller gets Android's default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            } else {
                showToast("请选择模板");
            }

        } else if (id == R.id.cancel_tv) {
            finish();
        }
    }

    private void onOkClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCancelClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so selectedTemplate is only written on the same thread as the
     * click handler. Each new event overwrites the previous selection.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        // Events on the "refresh" tag with any other type are ignored here.
        if (eventPayload.type.equals("refresh_template")) {
            selectedTemplate = eventPayload.getTemplate();
        }
    }
}
