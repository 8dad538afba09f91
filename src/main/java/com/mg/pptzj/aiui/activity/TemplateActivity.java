/*
 * Runs a template-picking screen. It reads the launch extras, always builds a select-template
 * page, and adds an upload-template page only when the CONTENT extra is empty. It then links a
 * ViewPager to a MagicIndicator title strip. initView binds the views, registers with RxBus,
 * styles the system bars and builds the pages, and onDestroy unregisters from RxBus. A "refresh"
 * event jumps back to the first page, and moving to the upload page logs an analytics event after
 * a short delay.
 */
package com.mg.pptzj.aiui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.fragment.SelectTemplateFragment;
import com.mg.pptzj.aiui.fragment.UploadTemplateFragment;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class TemplateActivity extends BaseActivity {

    private ConstraintLayout rootLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    PagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Because this is static, every setupContent call overwrites it for all instances; it is
     * always reassigned before the navigator reads it.
     */
    private static String[] tabTitles = new String[]{"选择模板", "上传模板"};

    //模板页面大纲id
    private String outlineId;
    private String mainIdea;
    private String language;
    private String content;
    private String reporter;
    private String sheet;

    private View backView;
    private ImageView betaImage;
    /**
     * Defaults to false when the "key" extra is absent, and is only forwarded to the select
     * fragment.
     */
    private boolean keyFlag = false;

    @Override
    protected void initView() {
        bindViews();
        // Matched by unregister in onDestroy, so onRefresh receives bus events only while this
        // activity is alive.
        RxBus.get().register(this);

        //沉浸式
        ImmersionBar.with(this).
                titleBar(rootLayout).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).keyboardEnable(true)
                .keyboardMode(16).init();
        // Must follow bindViews, because setupContent sets betaImage's visibility and configures
        // viewPager and magicIndicator.
        setupContent();

        setPageTitle("PPT模板");
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root_cl);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        betaImage = findViewById(R.id.beta_iv);

        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View view) {
        // Finishing happens first, but the click is still tracked afterwards, because finish only
        // schedules teardown.
        handleBackClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void handleBackClick(View view) {
        if (view.getId() == R.id.m_back_iv)
            finish();
    }

    private void setupContent() {
        outlineId = getIntent().getStringExtra("OutlineId");
        mainIdea = getIntent().getStringExtra("MainIdea");
        language = getIntent().getStringExtra("Language");
        content = getIntent().getStringExtra("CONTENT");
        reporter = getIntent().getStringExtra("PEPORTER");
        keyFlag = getIntent().getBooleanExtra("key",false);
        content = getIntent().getStringExtra("CONTENT");
        sheet = getIntent().getStringExtra("Sheet");


        // The select page always sits at index 0, which onRefresh relies on when it resets the
        // pager.
        fragments.add(SelectTemplateFragment.newInstance(mainIdea, outlineId, language, content, reporter, sheet,keyFlag));
        // Keeps titles and pages in step: with empty content there are two titles and two
        // fragments, otherwise one and one.
        if (StringUtils.isEmpty(content)) {
            tabTitles = new String[]{"选择模板", "上传模板"};
            betaImage.setVisibility(View.VISIBLE);
            fragments.add(UploadTemplateFragment.newInstance(mainIdea, outlineId, reporter));
        } else {
            tabTitles = new String[]{"选择模板"};
            betaImage.setVisibility(View.GONE);
        }

        // 1: only the current fragment is resumed
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (1 or 2) keeps every page's view alive when the user
        // swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        final MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        final TitleNavigatorAdapter adapter = new SubIndicatorAdapter();
        adapter.setViewPager(viewPager);
        adapter.addTitles(tabTitles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's highlight in sync with pager scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 1 exists only when the upload page was added, so the size check guards
                // the single-tab case.
                if (position == 1 && fragments.size() > 1) {
                    // The no-argument Handler posts to the looper of the current thread, here the
                    // main thread, with a 100 ms delay.
                    new Handler().postDelayed(() -> {
                                trackUploadEntry();
                            },
                            100
                    );
                }
            }
        });
    }

    private static void trackUploadEntry() {
        GravityEngineHelper.trackAction("PPT生成流程", "上传模板 页面", "点击 “上传模板” 按钮，进入上传模板页面");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload data) {
        // Assumes type is non-null; any other type is ignored.
        if (data.type.equals("refresh_free_template")) {
            viewPager.setCurrentItem(0);
            // The repost uses a different type, so this same handler ignores it and no event loop
            // forms.
            RxBus.get().post("refresh", new EventPayload("refresh_free_template2"));
        }
    }
}
