/*
 * Displays a PPT in a web-view fragment and drives the actions around it: collecting, switching
 * templates, exporting, downloading, choosing a speech-note display mode, and starting a new
 * outline from a template. initView calls readIntentExtras, which also runs again after a
 * successful template-replacement result. It copies the launch extras into fields, then
 * loadPptContent either loads an existing pptUrl directly or builds a pptTaskStream command that
 * the fragment runs. Each button listener goes through handleViewClick, which dispatches on view
 * id, and then reports the click to the auto-track helper. Export, template change and theme
 * submission wait on a rewarded video, with a VIP check when ads are off. The RxBus "refresh" tag
 * is used both to receive SHOW_MY_WORK and to post collection and works refresh events.
 */
package com.mg.pptzj.aiui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.ScreenAutoTracker;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.widget.ClearEditText;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.aiui.adapter.rv.SpeechSetAdapter;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.aiui.fragment.PPTWebViewFragment;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.WxShareManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.EventCallRequest;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.RecordData;
import com.mg.pptzj.network.bean.ThemeSetInfo;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.mg.pptzj.utils.Logger;
import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;

/**
 * PPT预览页面 - 使用WebView加载PPT
 */
public class PPTPreviewActivity extends BaseActivity implements ScreenAutoTracker {

    /**
     * When non-empty, the PPT is loaded directly. A value without "http" gets the gray-control
     * base URL prefixed. When empty, loadCustomTemplateStream replaces it with the preview URL
     * plus "2".
     */
    private String pptUrl;           // PPT 链接
    /**
     * Sent as the key of the collection request, reported as template_id in tracking, and
     * forwarded to the outline screen.
     */
    String templateId;      // 模板 ID
    String templateName;    // 模板名称
    private String customTemplateId;// 自定义模板 ID
    /**
     * Also forced to true in readIntentExtras when remarkStage is not "0" and pptSrc is "1". A
     * true value lets export skip the member-template prompt after the reward.
     */
    private boolean isCustomTemplate = false; // 是否是自定义模板
    String templateCover;   // 模板封面
    private String mainIdea;         // PPT 主题
    private String outlineId;        // 大纲 ID
    private String recordId;         // 记录 ID
    private String status;           // 收藏状态 0已收藏 1未收藏
    private String taskId;           // 任务ID
    private String downloadLink; // 下载链接
    /**
     * Defaults to "0" when the extra is empty. "0" hides the speech button in bottom mode 2 and,
     * together with a download link, selects mode 3.
     */
    private String remarkStage;
    /**
     * Read from the "PEPORTER" extra. When null or empty, loadCustomTemplateStream falls back to
     * the stored REPORTER value.
     */
    private String reporter;
    private String sheet;
    private String language; // 语言
    /**
     * Defaults to "1" when the extra is empty. A value containing "25131" lets export run directly
     * and keeps openReplaceTemplate from asking for free templates only.
     */
    String labelCode; // 标签code
    private String traceId; // 追踪ID
    /**
     * "1" hides the switch-template view in bottom mode 2 and, with a non-"0" remarkStage, marks
     * the template as custom.
     */
    private String pptSrc; // ppt来源
    private List<ListPptTemplateItemBean> templateItems = new ArrayList<>();
    private int pageMode = 1;

    private LinearLayout rootLayout;

    private TextView rightTextView;    // 我的作品
    private LinearLayout loadingLayout; // 加载中
    private TextView loadingTextView;
    private LinearLayout resultLayout; // 生成结果

    private LinearLayout bottomLayout; // 底部布局
    private LinearLayout bottomLayout2; // 底部布局
    /**
     * Created by loadPptContent or loadCustomTemplateStream and null until then, so every call
     * into it is null-checked.
     */
    PPTWebViewFragment webFragment;
    BeCommonTemplateAdapter templateAdapter;
    BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> dialogBuilder;

    //作品界面
    private TextView collectTextView;
    private View backView; //返回按钮
    private View switchView; //切换模板
    private View exportView;
    private View downloadView;
    private View submitView;
    private View editorView;
    private TextView speechTextView;

    /**
     * Built once in initSpeechPopup. showSpeechPopup returns early while the popup is null or
     * already showing.
     */
    private SpeechSetAdapter speechSetAdapter;
    private PopupWindow speechPopup;

    /**
     * Set to true only after a reward is earned on export for a template that is neither custom
     * nor labelled 25131. openReplaceTemplate reads it to decide whether to request free templates
     * only.
     */
    private boolean freeTemplateSwitch = false; //是否切换为免费模板 true
    /**
     * Refilled from a string-array resource on each readIntentExtras call. The empty-title
     * showLoading path shows these texts one at a time.
     */
    List<String> loadingTexts = new ArrayList<>();
    private static final int REQUEST_CODE = 1;

    /** 申请存储权限时记录待执行的操作：下载或导出 */
    private int pendingPermissionAction = -1;
    private static final int ACTION_DOWNLOAD = 1;
    private static final int ACTION_EXPORT = 0;

    /**
     * 下载 PPT 文件到本地
     */
    private void download() {
        // The daily limit compares the stored count under template_downloads_limit with the
        // gray-control allowance. With an allowance of 3, a stored 3 stops here with a toast,
        // while a stored 2 proceeds.
        Integer downloadCount = (Integer) SPUtils.get("template_downloads_limit", 0);
        if (GrayControlManager.getInstance().getTemplateDownCount() <= downloadCount) {
            showToast("今日下载次数已达上限");
            return;
        }
        pendingPermissionAction = -1; // 清除 pending 状态
        // The count is captured before the asynchronous download starts. Success reads the
        // stored value again and writes it plus one.
        final int downloadsBefore = downloadCount;

        // exportPPT calls back with the chosen option's position. Position 2 shares the saved file
        // through the export share type; any other position shows the saved path.
        FileUtil.exportPPT(this, new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                // The file name is the PPT theme with ".pptx" appended unless already present, so
                // "Report" becomes "Report.pptx".
                String fileName = mainIdea;
                if (!mainIdea.endsWith(".pptx")) {
                    fileName = mainIdea + ".pptx";
                }
                DialogHelper.downloadFile(PPTPreviewActivity.this, downloadLink, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // Returns without counting or notifying when bottomLayout2 is null.
                        if (bottomLayout2 == null) {
                            return;
                        }
                        // Re-reads the stored count, using the value captured before the download
                        // as the default, and writes it back plus one. Only successful downloads
                        // count toward the limit.
                        Integer currentDownloads = (Integer) SPUtils.get("template_downloads_limit", downloadsBefore);
                        SPUtils.put("template_downloads_limit", currentDownloads + 1);

                        String filePath = file.getAbsolutePath();


                        // 通知媒体库更新
                        try {
                            // Inserts a MediaStore Files row for the absolute path with the
                            // presentation MIME type. Any failure is only printed, and the scan
                            // broadcast below still runs.
                            ContentResolver resolver = getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DATA, filePath);
                            contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                            // MediaStore date columns hold seconds, so the millisecond clock is
                            // divided by 1000.
                            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                            contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

                            Uri uri = MediaStore.Files.getContentUri("external");
                            resolver.insert(uri, contentValues);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 发送广播通知系统
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan request targets the works directory from CommonConfig, not the
                        // single downloaded file.
                        Uri uri = Uri.fromFile(new java.io.File(CommonConfig.getWorksPath()));
                        intent.setData(uri);
                        sendBroadcast(intent);
                        // 导出到微信
                        if (position == 2) {
                            RecordData data = new RecordData();
                            data.setTxtFileName(FileUtil.getFileNameAndEx(filePath));
                            WxShareManager.getInstance(PPTPreviewActivity.this).share(WxShareManager.ShareType.ExportToWX, data);
                        } else {
                            showMessage("保存成功，路径：" + filePath);
                        }
                    }

                    @Override
                    public void onDownloadFailed(String message) {
                        showToast("导出失败：" + message);
                    }
                });
            }
        });

    }
    @SuppressLint("NotifyDataSetChanged")
    private void initSpeechPopup() {
        // Builds a list of three speech modes keyed "1", "3" and "4", with "4" preselected.
        // Tapping a row applies that mode through the fragment, leaves only that row selected,
        // closes the popup and redraws the list.
        View v = LayoutInflater.from(this).inflate(R.layout.speech_set, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        List<ThemeSetInfo> themes = new ArrayList<>();
        themes.add(new ThemeSetInfo("隐藏", "1"));
        themes.add(new ThemeSetInfo("展开", "3"));
        themes.add(new ThemeSetInfo("收起","4",true));
        speechSetAdapter = new SpeechSetAdapter();
        speechSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            ThemeSetInfo item = speechSetAdapter.getItem(position);
            // Each key maps to the same integer passed to applySpeechMode. A key outside the three
            // does nothing beyond updating the selection.
            if (item.getKey().equals("1")) {
                applySpeechMode(1);
            } else if (item.getKey().equals("3")) {
                applySpeechMode(3);
            }
            else if (item.getKey().equals("4")) {
                applySpeechMode(4);
            }
            // Keeps a single selection by clearing the flag on every other row.
            item.setSelect(true);
            for (int i = 0; i < speechSetAdapter.getData().size(); i++) {
                if (i != position) {
                    speechSetAdapter.getItem(i).setSelect(false);
                }
            }
            speechPopup.dismiss();
            speechSetAdapter.notifyDataSetChanged();
        });
        speechSetAdapter.setData(themes);
        recyclerView.setAdapter(speechSetAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Focusable, with outside touches not dismissing. Closing happens through a row tap or by
        // losing focus.
        speechPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        speechPopup.setContentView(v);
        speechPopup.setOutsideTouchable(false);
        speechPopup.setFocusable(true);
    }


    @Override
    public String getScreenUrl() {
        // The screen name reported to the tracker is the simple class name.
        return getClass().getSimpleName();
    }

    @Override
    public JSONObject getTrackProperties() {
        Logger.log("getTrackProperties::" + this.templateId);
        // The name property is always put, even when mainIdea is null. template_id is added only
        // when non-empty. A JSON error is swallowed and the object built so far is returned.
        JSONObject properties = new JSONObject();
        try {
            properties.put("name", this.mainIdea);
            if (!StringUtil.isEmpty(this.templateId)) {
                properties.put("template_id", this.templateId);
            }
        } catch (Exception e) {
            // 忽略 JSON 异常
        }
        return properties;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ppt_preview;
    }

    private void onSpeechClick(View view) {
        // Each onXxxClick wrapper runs the shared dispatcher first and then reports the click to
        // the auto-track helper. Any early return inside the dispatcher still gets tracked.
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCollectClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExportClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void bindViews() {
        // Must run before any other code touches these view fields. initView calls it first for
        // that reason.
        this.rootLayout = findViewById(R.id.m_root_ll);
        this.rightTextView = findViewById(R.id.m_right_tv);
        this.loadingLayout = findViewById(R.id.loading_ll);
        this.loadingTextView = findViewById(R.id.loading_tv);
        this.resultLayout = findViewById(R.id.result_ll);
        this.bottomLayout = findViewById(R.id.bottom_ll);
        this.bottomLayout2 = findViewById(R.id.bottom_ll2);
        this.collectTextView = findViewById(R.id.collect_tv);
        this.backView = findViewById(R.id.m_back_iv);
        this.switchView = findViewById(R.id.switch_tv);
        this.exportView = findViewById(R.id.export_tv);
        this.downloadView = findViewById(R.id.download_tv);
        this.submitView = findViewById(R.id.submit_tv);
        this.editorView = findViewById(R.id.editor_tv);
        this.speechTextView = findViewById(R.id.m_do_speech_tv);
        backView.setOnClickListener(view -> onBackClick(view));
        rightTextView.setOnClickListener(view -> onRightClick(view));
        switchView.setOnClickListener(view -> onSwitchClick(view));
        exportView.setOnClickListener(view -> onExportClick(view));
        collectTextView.setOnClickListener(view -> onCollectClick(view));
        downloadView.setOnClickListener(view -> onDownloadClick(view));
        submitView.setOnClickListener(view -> onSubmitClick(view));
        editorView.setOnClickListener(view -> onEditorClick(view));
        speechTextView.setOnClickListener(view -> onSpeechClick(view));
    }

    private void showSpeechPopup() {
        if (speechPopup == null || speechPopup.isShowing()) {
            return;
        }
        // The content is measured with unspecified constraints to learn its natural size before it
        // is shown.
        speechPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = speechPopup.getContentView().getMeasuredHeight();
        int popupWidth = speechPopup.getContentView().getMeasuredWidth();

        int[] location = new int[2];
        speechTextView.getLocationOnScreen(location);
        int xOffset = location[0];
        int yOffset = location[1];

        int buttonWidth = speechTextView.getWidth();
        int buttonHeight = speechTextView.getHeight();

        int marginInDp = 5;
        float scale = getResources().getDisplayMetrics().density;
        int marginInPx = (int) (marginInDp * scale + 0.5f);

        // Centers the popup over the speech button and places it above with a 5dp gap. For a
        // button at x=100, width 200, and a popup 120 wide, x becomes 140. For a button at y=1500,
        // a popup 300 tall and density 3, the margin is 15px and y becomes 1185.
        xOffset += (buttonWidth - popupWidth) / 2;
        yOffset = yOffset - popupHeight - marginInPx;

        speechPopup.showAtLocation(speechTextView, Gravity.NO_GRAVITY, xOffset, yOffset);
    }
    @Override
    public void initData() {
        // Serves as the "loading finished" step after each request callback: it stops the loading
        // timer, shows the result layout and hides the loading layout.
        super.initData();
        this.stopLoadingTimer();
        this.resultLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
    }
    @Override
    protected void initListener() {

    }

    private void onRightClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDownloadClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSwitchClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onEditorClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void handleViewClick(View view) {
        int id = view.getId();
        // Collecting and the speech popup both require a valid session; without one, the login
        // screen opens instead.
        if (id == R.id.collect_tv) {
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(this);
                return;
            }
            this.toggleCollect();
        } else if (id == R.id.m_back_iv) {
            onBackPressed();
        } else if (id == R.id.m_do_speech_tv) {
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(this);
                return;
            }
            showSpeechPopup();
        } else if (id == R.id.submit_tv) {
            // Submit refreshes user info first. initData runs before the validity check so the
            // loading state always ends. The theme dialog opens only if the activity is still
            // valid.
            showLoading(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(this, new BizCallBackListener() {
                @Override
                public void onSuccess(String jsonString) {
                    PPTPreviewActivity.this.initData();
                    if (isActivityInvalid()) {
                        return;
                    }
                    //填写主题
                    PPTPreviewActivity.this.showThemeInputDialog();
                }

                @Override
                public void onFailed(String errMsg) {
                    PPTPreviewActivity.this.initData();
                    if (isActivityInvalid()) {
                        return;
                    }
                    showToast(errMsg);
                }

            });
        } else if (id == R.id.editor_tv) {
            if (webFragment != null) {
                webFragment.editPpt();
            }
        } else if (id == R.id.switch_tv) {
            // The tracking label depends on recordId: empty means the generation flow, non-empty
            // means the works page.
            if (StringUtil.isEmpty(recordId)) {
                GravityEngineHelper.trackAction("PPT生成流程",  "更换模板","点击 ”更换模板“按钮");
            }else {
                GravityEngineHelper.trackAction("作品页",  "PPT作品-更换模板", "在作品页，点击作品，且点击“更换模板”");
            }
            // Cleared so a template change started from this button never asks for free templates
            // only.
            freeTemplateSwitch = false;
            changeTemplate();
        } else if (id == R.id.export_tv) {
            // 检查存储权限
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                pendingPermissionAction = ACTION_EXPORT;
                ArrayList<String> msgs = new ArrayList<>();
                msgs.add("存储权限用于保存ppt文件到本地sd卡");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, msgs, permissions);
                return;
            }

            // With ads off, only VIP users may export and others are sent to the VIP center. With
            // ads on, a rewarded video gates the export.
            if (!AdManager.getInstance().showAd) {
                if (!VipManager.getInstance().isVip()) {
                    showToast("当前功能需要开通会员使用");
                    startActivity(new Intent(this, VipCenterActivity.class));
                    return;
                }
                exportPpt();
            } else {
                //埋点
                if (StringUtil.isEmpty(recordId)) {
                    GravityEngineHelper.trackAction("PPT生成流程",  "导出PPT","点击 ”导出PPT“按钮");
                }else {
                    GravityEngineHelper.trackAction("作品页", "PPT作品-导出PPT","在作品页，点击作品，点击“导出PPT”");
                }
                // The first scene id is fixed. The second one differs by whether an existing work
                // (pptUrl set) or the generation flow is being exported.
                String videoScene1 = StringUtil.isNotEmpty(pptUrl) ? "Reward_Android_Work_PPTPreview_PPTExport" : "Reward_Android_PPTOutline_PPT_ExportPPT";
                // 观看激励视频
                AdManager.getInstance().showRewardVideo(PPTPreviewActivity.this,
                        "Reward_Android_PPTOutline_PPT_ExportPPT",
                        videoScene1,
                        new AdLoaderBase.AdEventListener() {

                            @Override
                            public void onRewardEarned() {
                                freeTemplateSwitch = false;
                                // After the reward, custom templates or label codes containing
                                // "25131" export at once. Otherwise freeTemplateSwitch is set and
                                // a tip offers the VIP center (position 0) or a change of template
                                // (position 1).
                                if (isCustomTemplate || labelCode.contains("25131")) {
                                    // 自定义模板或免费模板，直接导出
                                    exportPpt();
                                } else {
                                    freeTemplateSwitch = true;
                                    Utils.showTip(PPTPreviewActivity.this,
                                            "当前模板为会员模板，是否更换为免费模板，或充值会员享受所有模板",
                                            "充值会员", "更换模板", new OnItemsClickListener() {
                                                @Override
                                                public void onItemsClick(int position) {
                                                    if (position ==  1) {
                                                        changeTemplate();
                                                    }
                                                    if (position ==  0) {
                                                        Utils.goVipCenter(PPTPreviewActivity.this);
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDismiss() {
                            }

                            @Override
                            public void onError(String msg, int errCode) {
                                // 错误处理
                                if (errCode == 10001) {
                                    exportPpt();
                                }
                            }
                        });
            }
        }  else if (id == R.id.m_right_tv) {
            // Opens the main screen on tab index 3 and posts refresh_works on the "refresh" tag so
            // listeners reload the works list.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 3);
            startActivity(intent);
            EventPayload eventPayload = new EventPayload("refresh_works");
            RxBus.get().post("refresh", eventPayload);
        } else if (id == R.id.download_tv) {
            // 检查用户是否登录
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(this);
                return ;
            }
            if(!VipManager.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(PPTPreviewActivity.this, VipCenterActivity.class));
                return ;
            }
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                pendingPermissionAction = ACTION_DOWNLOAD;
                ArrayList<String> msgs = new ArrayList<>();
                msgs.add("存储权限用于保存ppt文件到本地sd卡");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, msgs, permissions);
                return;
            }
            download();
        }
    }

    /**
     * 更换模板
     */
    private void changeTemplate() {
        // While the fragment reports export state 3, switching is refused with a wait toast.
        if (webFragment != null && webFragment.getExportState() == 3) {
            showToast("请耐心等待");
            return;
        }
        // As with export, the second scene id depends on whether pptUrl is set. Either an earned
        // reward or error code 10001 opens the replace screen.
        String videoScene1 = StringUtil.isNotEmpty(pptUrl) ?  "Reward_Android_Work_PPTPreview_ChangeTemplate" : "Reward_Android_PPTOutline_PPT_ChangeTemplate";
        AdManager.getInstance().showRewardVideo(PPTPreviewActivity.this,
                "Reward_Android_PPTOutline_PPT_ChangeTemplate",
                videoScene1,
                new AdLoaderBase.AdEventListener() {

                    @Override
                    public void onRewardEarned() {
                        openReplaceTemplate();
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onError(String msg, int errCode) {
                        // 错误处理
                        if (errCode == 10001) {
                            openReplaceTemplate();
                        }
                    }
                });
    }

    private void openReplaceTemplate() {
        // Passes the outline, theme, task and trace ids. isFreeTemplate is added only when
        // freeTemplateSwitch is set, the label code lacks "25131" and the user is not VIP.
        // finish() follows immediately after the start.
        Intent intent = new Intent(PPTPreviewActivity.this, ReplaceTemplateActivity.class);
        intent.putExtra("OutlineId", outlineId);
        intent.putExtra("MainIdea", mainIdea);
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("TraceId", traceId);
        if (freeTemplateSwitch && !labelCode.contains("25131")  && !VipManager.getInstance().isVip()) {
            intent.putExtra("isFreeTemplate", true);
        }
        startActivityForResult(intent, REQUEST_CODE);
        finish();
    }


    private void onBackClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置底部按钮显示模式
     */
    private void setBottomMode(int mode) {
        // Mode 1 shows bottomLayout with the speech button hidden. Mode 2 shows bottomLayout with
        // the speech button visible unless remarkStage is "0". Mode 3 shows only bottomLayout2,
        // and mode 4 hides both. Any other value changes nothing.
        switch (mode) {
            case 1: // 模式1
                bottomLayout2.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                speechTextView.setVisibility(View.GONE);
                break;
            case 2: // 模式2
                if ("0".equals(remarkStage)) {
                    speechTextView.setText("生成演讲稿");
                    speechTextView.setVisibility(View.GONE);
                } else {
                    speechTextView.setText("演讲稿设置");
                    speechTextView.setVisibility(View.VISIBLE);
                }
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.GONE);

                // In mode 2 the switch-template view is hidden only when pptSrc is "1".
                if (!"1".equals(pptSrc)) {
                    switchView.setVisibility(View.VISIBLE);
                }else {
                    switchView.setVisibility(View.GONE);
                }
                break;
            case 3: // 模式3
                bottomLayout2.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);

                break;
            case 4: // 模式4：都不显示
                bottomLayout2.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;

        }
    }


    private void updateCollectIcon() {
        // Only "0" shows the collected icon; "1", null or any other value shows the uncollected
        // icon.
        if ("0".equals(status)) {
            Utils.setTopDrawable(this, collectTextView, R.mipmap.ic_collect_checked, -1, -1);
        } else {
            Utils.setTopDrawable(this, collectTextView, R.mipmap.ic_uncollect, -1, -1);
        }
    }

    /**
     * 根据 Intent 参数显示 PPT 预览：有 pptUrl 时直接加载，否则按模板生成
     */
    private void loadPptContent() {
        // 设置标题为 PPT 主题
        setToolbarTitle(mainIdea );
        // With a pptUrl, a value lacking "http" gets the base URL prefixed (so "a/b.html" becomes
        // base + "a/b.html"). The fragment then replaces whatever sits in fl_container.
        if (StringUtil.isNotEmpty(pptUrl)) {
            this.initData();
            if (!pptUrl.contains("http")) {
                pptUrl = GrayControlManager.getInstance().getPptBaseUrl() + pptUrl;
            }

            webFragment = PPTWebViewFragment.newInstance(pptUrl, mainIdea, null, templateId, taskId, outlineId, pptSrc);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, webFragment).commit();

            // A non-empty recordId means an existing work is being previewed; otherwise a template
            // preview is tracked.
            if(!StringUtil.isEmpty(recordId)) {
                GravityEngineHelper.trackAction("PPT生成流程", "PPT作品预览页面","进入PPT作品预览页面");
            }else {
                GravityEngineHelper.trackAction("PPT生成流程", "PPT模板预览页面","进入PPT模板预览页面");
            }
        } else {
            this.initData();
            // Without a pptUrl, the template stream runs only if a template id or a custom
            // template id is present. Otherwise no fragment is created.
            if (!StringUtil.isEmpty(templateId) || !StringUtil.isEmpty(customTemplateId)) {
                loadCustomTemplateStream();
            }
        }
    }


    @Override
    public void showLoading(String title) {
        // An empty title shows the full-page loading layout and rotates through loadingTexts. A
        // non-empty title uses the base class loader instead.
        if (StringUtil.isEmpty(title)) {
            this.resultLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.stopLoadingTimer();

            postDelayed(new Runnable() {
                // The runnable keeps its own index. Every 45 seconds it shows the next text and
                // reschedules itself, stopping once the list runs out. The first text appears only
                // after the first 45-second delay.
                int index = 0;
                @Override
                public void run() {
                    if (loadingTextView == null) {
                        return;
                    }
                    if (index < loadingTexts.size()) {
                        loadingTextView.setText(loadingTexts.get(index++));
                        postDelayed(this, 45000);
                    }
                }
            }, 45000);
        }else{
            super.showLoading(title);
        }
    }

    /**
     * 修改收藏状态
     */
    private void toggleCollect() {
        this.showLoading("请稍后...");
        // Flips "0" to "1" and anything else, including null, to "0". The field itself changes
        // only after the request succeeds.
        final String newStatus = "0".equals(this.status) ? "1" : "0";
        final Map<String, Object> params = new HashMap<>();
        params.put("templateId", this.templateId);
        params.put("status", newStatus);

        // Request "1049" carries templateId and the new status. On failure the old status and icon
        // stay as they were.
        NetRequestUtil.writeRequest(this, "1049", GsonUtils.beanToJson(params),0, new BizCallBackListener() {
            @Override
            public void onSuccess(String jsonString) {
                PPTPreviewActivity.this.initData();
                status = newStatus;
                updateCollectIcon();
                if ("0".equals(status)) {
                    showToast("收藏成功");
                } else if ("1".equals(status)) {
                    showToast("取消收藏");
                }
                // The refresh_the_collection event carries the template id in the userId field and
                // the new status in the tradeNo field.
                EventPayload eventPayload = new EventPayload("refresh_the_collection");
                eventPayload.setUserId(templateId);
                eventPayload.setTradeNo(status);
                RxBus.get().post("refresh", eventPayload);
            }

            @Override
            public void onFailed(String errMsg) {
                showToast("操作失败");
                PPTPreviewActivity.this.initData();
            }

        });
    }

    /**
     * 加载模板流
     */
    private void loadCustomTemplateStream() {
        // 隐藏底部栏
        this.setBottomMode(4);
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put("outlineId", outlineId);
        commandParams.put("isCustomCover", true);
        commandParams.put("templateId", templateId);
        commandParams.put("coverLink", templateCover);
        commandParams.put("customTemplateId", customTemplateId);
        commandParams.put("isCustomTemplate", isCustomTemplate);
        // modelCode comes from preferences with "10002" as the default. isCustomCover and isNewppt
        // are always sent as true.
        String modelCode = (String) SPUtils.get("MODELCODE", "10002");
        commandParams.put("modelCode", modelCode);
        String reporterValue = reporter;
        if (reporterValue == null || reporterValue.isEmpty()) {
            reporterValue = (String) SPUtils.get("REPORTER", "AiPPT专家");
        }
        commandParams.put("reporter", reporterValue);
        commandParams.put("sheet", sheet);
        commandParams.put("isNewppt", true);
        commandParams.put("language", language);

        // The parameters are wrapped in an EventCallRequest with command pptTaskStream plus the
        // base params, then serialized with Gson. The resulting JSON string is handed to the
        // fragment as its script.
        EventCallRequest request = new EventCallRequest();
        request.setCmd("pptTaskStream");
        NetRequestUtilV2.fillBaseParams2(request.getBase());
        request.getParam().putAll(commandParams);
        Gson gson = new Gson();
        String script = gson.toJson(request);

        Logger.log(script);
        //加载模板流代码
        if (pptUrl == null || !pptUrl.contains("http")) {
            pptUrl = GrayControlManager.getInstance().getPptPreviewUrl() + "2";
        }
        // Unlike the direct-load path, templateId and taskId are passed as null here.
        webFragment = PPTWebViewFragment.newInstance(pptUrl, mainIdea, script, null, null, outlineId, pptSrc);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, webFragment).commit();
    }

    private void showThemeInputDialog() {
        // The dialog opens from the bottom and can be cancelled by back or by an outside tap. Its
        // submit button routes to onThemeConfirm with the builder, so the input field can be read
        // later.
        BaseDialog2.DialogBuilder builder = new BaseDialog2.DialogBuilder<>(this);
        builder.setLayout(R.layout.dialog_menu_theme_input)
                .setGravity(Gravity.BOTTOM)
                .setAnimation(DialogAnimation.SCALE)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnClickListener(R.id.submit_tv, (dialog, view) -> onThemeConfirm(builder, dialog, view));
        builder.show();
    }

    private void onThemeConfirm(BaseDialog2.DialogBuilder builder, BaseDialog2 dialog, View view) {
        // The rewarded video plays before the input is read. A blank theme shows a toast and
        // leaves the dialog open. Otherwise the dialog closes, the outline stream screen starts
        // with the template extras, and this activity finishes.
        AdManager.getInstance().showRewardVideo(PPTPreviewActivity.this,
                "Reward_Android_TemplatePreview_Create",
                "Reward_Android_TemplatePreview_Create",
                new AdLoaderBase.AdEventListener() {

                    @Override
                    public void onRewardEarned() {
                        ClearEditText themeEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
                        String mainIdea = themeEditText.getText().toString();
                        if (StringUtil.isEmptyTrim(mainIdea)) {
                            showToast(R.string.请输入主题);
                            return;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(PPTPreviewActivity.this, PPTOutlineStreamActivity.class);
                        intent.putExtra("MainIdea", mainIdea);
                        intent.putExtra("TemplateId", templateId);
                        intent.putExtra("TemplateName", templateName);
                        intent.putExtra("TemplateCover", templateCover);
                        intent.putExtra("TemplateLabelCode", labelCode);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(String msg, int errCode) {
                            // 错误处理
                        if (errCode == 10001) {
                            ClearEditText themeEditText = (ClearEditText) builder.findViewById(R.id.input_cet);
                            String mainIdea = themeEditText.getText().toString();
                            if (StringUtil.isEmptyTrim(mainIdea)) {
                                showToast(R.string.请输入主题);
                                return;
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(PPTPreviewActivity.this, PPTOutlineStreamActivity.class);
                            intent.putExtra("MainIdea", mainIdea);
                            intent.putExtra("TemplateId", templateId);
                            intent.putExtra("TemplateName", templateName);
                            intent.putExtra("TemplateCover", templateCover);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 导出 PPT
     */
    private void exportPpt() {
        if (webFragment != null) {
            // The fragment does the export with the "export_wx_ppt" tag. Nothing happens before
            // the fragment exists.
            webFragment.exportPpt("export_wx_ppt");
        }
    }

    private void onSubmitClick(View view) {
        handleViewClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void readIntentExtras(Intent intent) {
        // 读取通用参数
        this.pptUrl = intent.getStringExtra("PPTUrl");
        this.templateId = intent.getStringExtra("TemplateId");
        this.templateName = intent.getStringExtra("TemplateName");
        this.customTemplateId = intent.getStringExtra("CustomTemplateId");
        this.isCustomTemplate = intent.getBooleanExtra("IsCustomTemplate", false);
        this.templateCover = intent.getStringExtra("TemplateCover");
        this.mainIdea = intent.getStringExtra("MainIdea");
        this.outlineId = intent.getStringExtra("OutlineId");
        this.recordId = intent.getStringExtra("RecordId");
        this.status = intent.getStringExtra("Status");
        this.taskId = intent.getStringExtra("mTaskId");
        this.downloadLink = intent.getStringExtra("downloadLink");
        this.reporter = intent.getStringExtra("PEPORTER");
        this.sheet = intent.getStringExtra("Sheet");
        this.language = intent.getStringExtra("Language");
        this.labelCode = intent.getStringExtra("TemplateLabelCode");
        this.traceId = intent.getStringExtra("TraceId");

        this.remarkStage = getIntent().getStringExtra("RemarkStage");
        if (StringUtil.isEmpty(remarkStage)) {
            this.remarkStage = "0";
        }

        this.pptSrc = getIntent().getStringExtra("PPTSRC");

        // A non-"0" remarkStage with pptSrc "1" marks the template as custom, whatever the
        // IsCustomTemplate extra said.
        if (!this.remarkStage.equals("0") && "1".equals(pptSrc)) {
            isCustomTemplate = true;
        }

        Logger.log ("mPPTUrl = " + this.pptUrl);
        Logger.log ("mPPTName = " + this.mainIdea);
        Logger.log ("mTemplateId = " + this.templateId);
        Logger.log ("mTemplateCover = " + this.templateCover);
        Logger.log ("mOutlineId = " + this.outlineId);
        Logger.log ("mRecordId = " + this.recordId);
        Logger.log ("mTaskId = " + taskId);
        Logger.log ("mStatus = " + this.status);
        Logger.log ("isCustomTemplate = " + this.isCustomTemplate);
        Logger.log ("customTemplateId = " + this.customTemplateId);
        Logger.log ("mReporter = " + this.reporter);
        Logger.logInfo ("labelCode = " + this.labelCode);
        Logger.logInfo ("mPptSrc = " + this.pptSrc);

        // The empty label code is replaced with "1" only after logging, so the log shows the raw
        // extra.
        if (StringUtil.isEmpty(labelCode)) {
            labelCode = "1";
        }
        // Cleared before refilling so repeated calls do not duplicate the loading texts.
        loadingTexts.clear();
        loadingTexts.addAll(Arrays.asList(getResources().getStringArray(R.array.generate_ppt_loading)));
        // Content loads before the title is set. The title is "template preview" without an
        // outline id, "generation page" with both outline and template ids, and "works preview"
        // with an outline id but no template id.
        this.loadPptContent();
        this.updateCollectIcon();

        this.setTitleText(StringUtil.isEmpty(outlineId)? "PPT模板预览" : (!StringUtil.isEmpty(templateId) ? "PPT作品生成页面" : "PPT作品预览"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the replace-template screen re-reads this activity's own launch
        // intent, which rebuilds the fragment from the original extras.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            readIntentExtras(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        // WebView 有返回历史时，优先 WebView 后退
        if (webFragment != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else if (webFragment != null && webFragment.getExportState() == 0) {
            // 弹出确认框：退出后仍会继续生成，可在作品页面查看
            DialogHelper.showExitDialog(this, "退出后仍会继续生成，可在作品页面查看，已扣除积分不予返还。", this::onExitConfirm);
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirm(BaseDialog2 dialog, View view) {
        finish();
    }

    /** 接收刷新通知，更新右侧按钮显示 */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        if (eventPayload.type.equals("SHOW_MY_WORK")) {
            this.rightTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Views must be bound before registering on the bus, because onRefresh touches
        // rightTextView. The button stays hidden until a SHOW_MY_WORK event arrives.
        bindViews();
        RxBus.get().register(this);
        this.initStatusLayout(this.rootLayout);
        this.rightTextView.setVisibility(View.GONE);

        // 设置右侧按钮文本为"我的作品"
        this.rightTextView.setText("我的作品");
        // setHeight takes pixels, so this is 28px, not 28dp.
        this.rightTextView.setHeight(28);
        this.rightTextView.setTextColor(getResources().getColor(R.color.white));
        this.rightTextView.setBackgroundResource(R.drawable.rect_blue_10);

        // Extras are read, and the first fragment load happens, before the speech popup is built.
        this.readIntentExtras(getIntent());

        initSpeechPopup();
    }

    public void applySpeechMode(int type) {
        // Forwards the popup's mode key (1, 3 or 4) to the fragment. It does nothing before a
        // fragment exists.
        if (webFragment != null) {
            webFragment.setSpeechType(type);
        }
    }

    public void refreshBottomMode() {
        // Acts only when pptUrl is set. A download link with remarkStage "0" gives mode 3;
        // otherwise a non-null taskId gives mode 2, else mode 1. For example, an empty link with
        // taskId "t" selects mode 2.
        if (StringUtil.isNotEmpty(pptUrl)) {
            if (!StringUtil.isEmpty(downloadLink) && "0".equals(remarkStage)) {
                setBottomMode(3);
            }else {
                if (taskId != null) {
                    setBottomMode(2);
                }else {
                    setBottomMode(1);
                }
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bus subscription made in initView and stops any running loading timer.
        RxBus.get().unregister(this);
        this.stopLoadingTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
