/*
 * Hosts the app's five-tab main screen: a non-swiping ViewPager holds five fragments, and a bottom
 * bar of icon and label pairs drives it through selectTab, the one place that updates the current
 * index, the tab colours and icons, and the visible page. initView binds the views, registers this
 * activity on RxBus, builds the fragment list, and then runs once-per-day preference resets and
 * reporting, keyed on stored date strings. Tabs can also be switched from outside, through an
 * Intent extra in onNewIntent or a "HOME_INDEX" RxBus event. Lifecycle hooks add analytics pause
 * and resume, a hot-start splash ad on restart, a version check on every resume and a
 * double-back-press exit, and onDestroy undoes the RxBus registration made in initView.
 */
package com.mg.pptzj.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.NoSlideViewPager;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.aiui.fragment.HomeFragment2;
import com.mg.pptzj.aiui.fragment.MineFragment;
import com.mg.pptzj.aiui.fragment.TemplateFragment;
import com.mg.pptzj.aiui.fragment.ToolsFragment;
import com.mg.pptzj.aiui.fragment.WorksManagementFragment;
import com.mg.pptzj.manager.OssKeyManager;
import com.mg.pptzj.manager.VersionChecker;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.PaymentReporter;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.reward.manager.ad.AdCacheManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.app.AppSettings;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnAlertListener;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.mg.pptzj.utils.Logger;

/**
 * Implements OnAlertListener so that initMiSdk can pass this activity to MiCommplatform as its
 * alert listener; onAlert below ignores every alert.
 */
public class MainActivity extends BaseActivity implements OnAlertListener {

    /**
     * The list order is the tab index used everywhere else: 0 HomeFragment2, 1 TemplateFragment, 2
     * ToolsFragment, 3 WorksManagementFragment (the private assistant tab), 4 MineFragment,
     * matching onTabClick and the arrays in selectTab.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private NoSlideViewPager viewPager;

    PagerAdapter pagerAdapter;

    private ImageView createrIv, mineIv, privateAssistantIv, toolsIv, templateIv;
    private TextView createrTv, mineTv, privateAssistantTv, toolsTv, templateTv;
    private View createLl, mineLl, privateAssistantLl,templateLl,toolsLl;

    public static final long EXIT_INTERVAL = 2000L; // 退出间隔时间（毫秒）
    /**
     * 0 means no back press has been recorded yet, which onBackPressed treats like a press outside
     * the exit interval.
     */
    private long lastBackPressTime = 0;

    /**
     * 当前页签索引
     */
    int currentIndex = 0;

    /**
     * Each bottom-bar click handler routes through onTabClick and then reports the click to
     * GravityEngineAutoTrackHelper; the handlers differ only in which view they are bound to.
     */
    private void onCreateClick(View view) {
        onTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // 根据点击的底部栏切换页签
    private void onTabClick(View view) {
        // Maps the clicked container's id to a tab index; any other id is ignored, so a new tab
        // needs a branch here as well as rows in selectTab's arrays.
        int id = view.getId();
        if (id == R.id.m_create_ll) {
            selectTab(0);
        } else if (id == R.id.template_ll) {
            selectTab(1);
        } else if (id == R.id.tools_ll) {
            selectTab(2);
        } else if (id == R.id.private_assistant_ll) {
            selectTab(3);
        } else if (id == R.id.m_mine_ll) {
            selectTab(4);
        }
    }

    private void onMineClick(View view) {
        onTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPrivateAssistantClick(View view) {
        onTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Callers should pass 0 to 4, the only indices the arrays cover; for example, selectTab(7)
     * would colour every label gray and show every icon unchecked.
     */
    private void selectTab(int index) {
        // 记录当前索引并更新UI
        currentIndex = index;

        // 图标和颜色管理
        TextView[] tabs = {createrTv, templateTv, toolsTv, privateAssistantTv, mineTv};
        // Each row is {unchecked, checked}, and the expression index == n ? 1 : 0 picks column 1
        // only for the selected tab; for selectTab(2), toolsIv gets icons[2][1] and the other four
        // get column 0.
        int[][] icons = {
                {R.mipmap.icon_creator_unchecked, R.mipmap.icon_creator_checked},
                {R.mipmap.icon_template_unchecked, R.mipmap.icon_template_checked},
                {R.mipmap.icon_tools_unchecked, R.mipmap.icon_tools_checked},
                {R.mipmap.icon_private_assistant_unchecked, R.mipmap.icon_private_assistant_checked},
                {R.mipmap.icon_mine_unchecked, R.mipmap.icon_mine_checked}
        };

        // 统一处理所有Tab的样式
        for (int i = 0; i < tabs.length; i++) {
            // The selected label turns txt_blue and every other label txt_gray, so no earlier
            // selection's colour survives.
            tabs[i].setTextColor(getResources().getColor(
                    i == index ? R.color.txt_blue : R.color.txt_gray));
        }

        // 处理图标
        createrIv.setImageResource(icons[0][index == 0 ? 1 : 0]);
        templateIv.setImageResource(icons[1][index == 1 ? 1 : 0]);
        toolsIv.setImageResource(icons[2][index == 2 ? 1 : 0]);
        privateAssistantIv.setImageResource(icons[3][index == 3 ? 1 : 0]);
        mineIv.setImageResource(icons[4][index == 4 ? 1 : 0]);

        // 切换页面（不使用滚动动画）
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Must run before selectTab or any click handler, since those dereference these fields;
     * initView calls it first.
     */
    private void bindViews(){
        viewPager = findViewById(R.id.viewpager);

        // 初始化组件
        createrIv = findViewById(R.id.m_creater_iv);
        createrTv = findViewById(R.id.m_creater_tv);

        privateAssistantIv = findViewById(R.id.private_assistant_iv);
        privateAssistantTv = findViewById(R.id.private_assistant_tv);

        toolsIv = findViewById(R.id.tools_iv);
        toolsTv = findViewById(R.id.tools_tv);

        templateIv = findViewById(R.id.template_iv);
        templateTv = findViewById(R.id.template_tv);

        mineIv = findViewById(R.id.m_mine_iv);
        mineTv = findViewById(R.id.m_mine_tv);

        createLl = findViewById(R.id.m_create_ll);
        mineLl = findViewById(R.id.m_mine_ll);
        privateAssistantLl = findViewById(R.id.private_assistant_ll);

        templateLl = findViewById(R.id.template_ll);
        toolsLl = findViewById(R.id.tools_ll);

        // bottomLl and container are only toggled by the hot-start splash ad in onRestart.
        bottomLl = findViewById(R.id.m_bottom_ll);
        container = findViewById(R.id.container);

        // 设置点击监听
        createLl.setOnClickListener(v -> onCreateClick(v));
        mineLl.setOnClickListener(v -> onMineClick(v));
        privateAssistantLl.setOnClickListener(v -> onPrivateAssistantClick(v));
        templateLl.setOnClickListener(v -> onTemplateClick(v));
        toolsLl.setOnClickListener(v -> onToolsClick(v));
    }

    private void onToolsClick(View view) {
        onTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTemplateClick(View view) {
        onTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void initView() {
        bindViews();

        // Paired with the unregister in onDestroy; from here on, onRefresh receives
        // "refresh"-tagged events.
        RxBus.get().register(this);

        // 初始化小米SDK
        initMiSdk();

        // 获取启动页面索引
        currentIndex = getIntent().getIntExtra("key", 0);

        // 初始化Fragment列表
        fragments.add(new HomeFragment2());
        fragments.add(new TemplateFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new WorksManagementFragment());
        fragments.add(new MineFragment());

        Unicorn.initSdk();

        AdCacheManager.getInstance().preloadDefault(this);

        // 设置ViewPager适配器
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        // The adapter must receive the fragment list before it is attached to the ViewPager.
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(4); // 预加载所有Fragment

        // 切换到传入的页面索引
        selectTab(currentIndex);

        // 监听ViewPager页面变化
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, including one made by setCurrentItem, is routed back into
                // selectTab so the bottom bar stays in step with the visible page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A launch report is sent only when the folder at CommonConfig.getConfPath() does not
        // exist.
        if (!FileUtil.isExistFolder(CommonConfig.getConfPath())) {
            PaymentReporter.getInstance().reportLaunch(MainActivity.this);
        }

        //是否今天第一次打开应用
        String isTodayFirst = CommonSetting.instance().getIsTodayFirst();
        // The current time is passed to DateUtil.format as a string of epoch seconds and formatted
        // as yyyy-MM-dd, so comparing it with a stored date detects the first run of each calendar
        // day.
        String todayTime = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // When the stored day differs from today (including when none is stored), the daily flags
        // and download counters are reset, and today's date is saved so the reset runs at most
        // once per day.
        if (!todayTime.equals(isTodayFirst)) {
            SPUtils.put("ShowCoupou", false);
            SPUtils.put("vip_coupon", "");
            SPUtils.put("RemoveWatermark", 0);
            SPUtils.put("RemoveCopyExtraction", 0);
            SPUtils.put("template_downloads_limit", 0);
            SPUtils.put("material_downloads_limit", 0);

            CommonSetting.instance().setIsTodayFirst(todayTime);

        }

        String retainTemp = CommonSetting.instance().getIsRetainFirst();
        Logger.d("retainTemp:: " + retainTemp);
        // Same daily gate for the login report: if the stored value is "0", today's date is only
        // recorded, with no report; any other older value fills in the channel if it is empty,
        // sends the report and records the date.
        if (!todayTime.equals(retainTemp)) {
            if (!retainTemp.equals("0")) {
                if (StringUtil.isEmpty(AppSettings.CHANNEL)) {
                    AppSettings.CHANNEL = Utils.getAppChannel();
                }
                PaymentReporter.getInstance().reportLogin(MainActivity.this);
                CommonSetting.instance().setIsRetainFirst(todayTime);
            } else {
                CommonSetting.instance().setIsRetainFirst(todayTime);
            }
        }

        initStorage();

        shouldShowSplash(savedInstanceState);

        OssKeyManager.getInstance().fetchOssKey();

        setPageName("首页");
    }

    /**
     * Returns true only when all three hold: the application is initialized, the activity is being
     * recreated from saved state, and the app has come back from the background.
     */
    private boolean shouldShowSplash(Bundle savedInstanceState) {
        BaseApplication.getInstance();
        boolean initialized = BaseApplication.initialized;
        boolean restored = savedInstanceState != null;
        boolean resumedFromBackground = BaseApplication.isResumedFromBackground();
        return initialized && restored && resumedFromBackground;
    }

    private void doNothing() {
    }

    /**
     * The MiCommplatform SDK is set up only for the "xiaomi2" channel; the init callback does
     * nothing, and its toasts and alert dialogs are turned off, with alerts routed to this
     * activity's empty onAlert.
     */
    private void initMiSdk() {
        //小米
        if ("xiaomi2".equals(AppSettings.CHANNEL)) {
            MiCommplatform.setApplication(BaseApplication.getInstance());
            MiAppInfo appInfo = new MiAppInfo();
            appInfo.setAppId("YOUR_MI_APP_ID");
            appInfo.setAppKey("YOUR_MI_APP_KEY");
            MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
                @Override
                public void finishInitProcess(int returnCode, @Nullable String returnInfo) {
                }
            });

            MiCommplatform.getInstance().setToastDisplay(false);
            MiCommplatform.getInstance().setAlertDialogDisplay(false);
            MiCommplatform.getInstance().setOnAlertListener(this);
        }
    }

    FrameLayout container;

    LinearLayout bottomLl;

    /**
     * Directories are created only when the MANAGE_EXTERNAL_STORAGE check passes; otherwise the
     * step is skipped until an "init_sdcard" event calls this again. The user store and VIP status
     * are touched on every call.
     */
    private void initStorage() {
        boolean isPermissionGranted = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (isPermissionGranted) {  // 读写内存卡内容的授权已经获得
            //在授权成功后，需要创建文件夹
            Utils.createDirectory(); // 创建文件夹
        }

        UserInfoStore.getInstance();
        VipStatusManager.getInstance(this).update("", null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // IntentIntegrator returns null for results that do not belong to a scan, and those go to
        // super; a cancelled scan returns a result with null contents and is dropped.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        Logger.d("onActivityResult:" + result);
        if (result != null) {
            if (result.getContents() != null) {
                String s = result.getContents();
                HashMap<String, String> map = new HashMap<>();
                map.put("scene_id", s);
                map.put("type", "scanUpdate");
                // The scanned text is sent as scene_id with type "scanUpdate" in a JSON body; the
                // single-argument failure shows the server's message, while the two-argument
                // failure shows a fixed message.
                NetRequestUtil.httpRequest(this, "1159", new Gson().toJson(map), new BizCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("扫码登录成功");
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        showToast("扫码登录失败");
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAlert(int returnCode, @Nullable String returnInfo, @Nullable String returnDetailedInfo) {

    }

    /**
     * Example: a first press records its time and shows the hint; another press 1500 ms later is
     * within EXIT_INTERVAL and finishes the activity, while one 2500 ms later just records the new
     * time and shows the hint again.
     */
    @Override
    public void onBackPressed() {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();

        // 如果是第一次退出点击或超过间隔时间，显示提示
        if (lastBackPressTime == 0 || (currentTime - lastBackPressTime > EXIT_INTERVAL)) {
            lastBackPressTime = currentTime;
            ToastUtils.show(this, "再按一次退出程序");
        } else {
            // 短时间内连续点击退出，关闭应用
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Drops anything still queued on the handler so no callback runs against the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * activity.
     */
    Handler handler = new Handler();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 读取页面索引
        currentIndex = intent.getIntExtra("index", 0);

        // 直接执行UI更新
        selectTab(currentIndex);
        viewPager.setCurrentItem(currentIndex,false);
    }

    @Override
    protected void onPause() {
        // Paired with MobclickAgent.onResume in onResume.
        super.onPause();
        //友盟统计。
        MobclickAgent.onPause(this);
    }

    VersionChecker checker;

    /**
     * Only events tagged "refresh" arrive here, on the main thread; types other than the four
     * below are ignored. "login" reports a registration only once user info has loaded, and
     * "HOME_INDEX" switches to the payload's index.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload refresh) throws JSONException {
        String type = refresh.type;
        if (type.equals("init_sdcard")) {
            //获取SD卡目录，并创建文件夹。
            initStorage();
        } else if (type.equals("reset")) {
            finish();
        } else if (type.equals("login")) {
            if (UserInfoStore.getInstance().loaded) {
                //设置一下渠道
                if (StringUtil.isEmpty(AppSettings.CHANNEL)) {
                    AppSettings.CHANNEL = Utils.getAppChannel();
                }
                PaymentReporter.getInstance().reportRegister(MainActivity.this);
            }
        } else if (type.equals("HOME_INDEX")) {//切换tab
            selectTab(refresh.index);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The hot-start splash runs only when the app returns from the background and the
        // "Splash_Android_Hot" slot is enabled; the container is shown and home dialogs are told
        // to hide before the ad loads.
        if (BaseApplication.isResumedFromBackground()) {
            if (!AdManager.getInstance().isSplashAdEnabled("Splash_Android_Hot")) {
                return;
            }
            container.setVisibility(View.VISIBLE);
            RxBus.get().post("refresh",new EventPayload("hide_home_dialog"));
            AdManager.getInstance().showSplashAd(this, container, "Splash_Android_Hot", new AdLoaderBase.AdEventListener() {

                @Override
                public void onDismiss() {
                    // Dismissal and errors both hide the container and bring back the bottom bar,
                    // undoing what onShow and the setup above changed.
                    bottomLl.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    bottomLl.setVisibility(View.GONE);
                }

                @Override
                public void onError(String err, int errCode) {
                    container.setVisibility(View.GONE);
                    bottomLl.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // A new checker is built on every resume; if the version is invalid, confirming the tip
        // dialog ends the process with System.exit(0) and cancelling does nothing, and check(1)
        // runs either way.
        checker = new VersionChecker(this);
        if (!checker.isValid()) {
            DialogHelper.showTipDialog(this, new CommonTipsDialog.DialogCallback() {
                @Override
                public void onDialogCancel() {

                }

                @Override
                public void onDialogConfirm() {
                    System.exit(0);
                }
            }, getString(R.string.invalid_version));
        }
        checker.check(1);
    }

}
