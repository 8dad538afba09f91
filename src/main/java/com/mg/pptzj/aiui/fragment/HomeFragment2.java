/*
 * Drives a home screen that turns a topic, a picked document, pasted long text or a pasted outline
 * into a presentation-generation request, and also offers entry buttons to other tools and a model
 * picker. Each of the four top tabs clears contentLayout and inflates a fresh page, rebinding the
 * view fields, so those fields always point at the page shown last. The generation settings
 * (language, pageLength, reporter, inputAll) are plain fields shared by every page and by the
 * settings dialog, and inputAll is also stored in SPUtils under "isInputAll". Every submit button
 * follows the same chain: show loading, refresh user info, show a rewarded ad, then continue on
 * reward or on ad error 10001. Documents come either from the system picker through
 * filePickerLauncher or from a mini program whose answer returns as an RxBus ResultEvent, so the
 * fragment listens on RxBus from onCreateView until onDestroy.
 */
package com.mg.pptzj.aiui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.CreaterActivity;
import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.activity.main.BeautifyPptActivity;
import com.mg.pptzj.aiui.activity.main.SpeechPptActivity;
import com.mg.pptzj.aiui.activity.tools.AiOutlinePPTActivity;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.rv.CreaterExamplesAdapter;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.ModelDialog;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.SortDataManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.Data;
import com.mg.pptzj.network.bean.ExampleBean;
import com.mg.pptzj.network.bean.ModelInfo;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.bean.SortInfo;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.rxbus.ResultEvent;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.ChineseNumberEditText;
import com.mg.pptzj.widget.FlowLayoutManager;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;
import android.text.format.Formatter;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Click listener for the top tabs, the tool entries and the model row bound in initViews; every
 * page's own controls use lambdas or anonymous listeners instead.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener {

    // UI components
    TextView themeTab;
    ImageView themeArrow;
    TextView docTab;
    ImageView docArrow;
    TextView longTxtTab;
    ImageView longTxtArrow;
    TextView outlineTab;
    ImageView outlineArrow;
    LinearLayout beautifyLayout;
    LinearLayout speechLayout;
    LinearLayout aiOutlineLayout;
    LinearLayout aiWriteLayout;
    FrameLayout contentLayout;

    PagerAdapter pagerAdapter;

    // Theme view components
    TextView pagerTv;
    TextView themeLanguageTv;
    TextView moreTv;
    EditText themeEditText;
    CreaterExamplesAdapter examplesAdapter;
    RecyclerView recyclerView;
    TextView themePptTv;
    private PopupWindow popupWindow;

    // Outline view components
    SegmentTabLayout outlineTabLayout;
    LinearLayout outlineLayout;
    LinearLayout markdownLayout;
    EditText input1;
    GradientView statementView1;
    TextView pasteTextView1;
    TextView clearTextView1;
    EditText input2;
    GradientView statementView2;
    TextView pasteTextView2;
    TextView clearTextView2;
    GradientView submitView;

    // Dialog components
    private LinearLayout languageLayout;
    private LinearLayout lengthLayout;
    ImageView nobodyIcon, bodyIcon, modelIcon;
    String inputMode;
    TextView lengthTv;
    TextView dialogLanguageTv;
    EditText reporterEt;
    LinearLayout nobodyLayout, bodyLayout, modelLayout;
    TextView cancelTv, sureTv;
    SwitchButton inputSwitch;
    ModelDialog modelDialog;

    // dialog
    BaseDialog2.DialogBuilder<BaseDialog2.DialogBuilder<?>> dialogBuilder;

    private ActivityResultLauncher<Intent> filePickerLauncher;
    private IWXAPI wxApi;
    /**
     * Either "DocumentToPPT" or "SummaryToPPT", following the doc page's tab. It is written to
     * SPUtils before the mini program opens, and onRefresh(ResultEvent) routes results by the same
     * two strings.
     */
    private String callerType = "DocumentToPPT";

    // Tab indices
    int longTxtTabIndex = 0;
    /**
     * Current sub-tab of the doc page (0 original structure, 1 summary). It picks the tracking
     * label and, in uploadDocumentAndGenerate, whether the result opens the template screen or the
     * outline stream.
     */
    int docTabIndex = 0;
    /**
     * Outline source option, 0 or 1, set by the two option rows in showOutlineView. It picks which
     * sample text the sample buttons insert.
     */
    int outlineTabIndex = 0;
    // Long text states
    boolean longTxtInputAll = false;

    // Doc view components
    LinearLayout inputLayout;
    LinearLayout addLayout, addLayout2;
    LinearLayout langZhLayout, langEnLayout;
    ImageView zhSelectIv, enSelectIv;
    /**
     * The file chosen on the doc page, holding a local path (fileSource 0) or a remote URL
     * (fileSource 1) in its url field, plus a display name and a formatted size.
     */
    Mp3Info fileInfo;
    /**
     * -1 means nothing has been chosen yet, and generateFromFile refuses to go on in that case.
     */
    private int fileSource = -1; //  0 选择文件, 1 选小程序
    ImageView fileCoverIv;
    TextView fileNameTv;

    SwitchButton longTxtSwitch;

    // Long text view components
    SegmentTabLayout longTxtTabLayout;
    ChineseNumberEditText longTextInput;
    TextView sizeTv;
    LinearLayout deleteLayout;

    // Generation settings
    String language="zh_hans";
    /**
     * One of "standard", "lengthy" or "superLengthy", shown as 15, 20 or 25 pages by
     * getLengthText.
     */
    String pageLength="lengthy";
    /**
     * Empty until the settings dialog is confirmed once. After that it is never empty, because a
     * blank entry is replaced by the app name.
     */
    String reporter="";
    /**
     * Whether the full text is output. It is shared by the theme, outline and doc pages and
     * mirrored in SPUtils "isInputAll", which is reread whenever a page or the dialog shows it.
     */
    boolean inputAll = false;

    // 缓存用户点击确定之前的配置项值
    private String tempPageLength = "";
    private String tempLanguage = "";
    private String tempReporter = "";
    /**
     * Snapshot taken each time the settings dialog opens, so that Cancel can roll back values the
     * popups already wrote to the live fields.
     */
    private boolean tempInputAll = false;

    /**
     * Starts empty. loadModelList replaces it with the server list, and onClick falls back to
     * DataManager's list if it is still empty when the model row is tapped.
     */
    List<ModelInfo> modelList = new ArrayList<>();

    /**
     * Re-shows the saved model after another screen changes it. The loop keeps the last index
     * whose code equals the saved code and falls back to 0 when none matches. With three models
     * and a match at index 2, item 2 is shown; with no match, item 0 is shown. On an empty list
     * temp is 0, 0 < 0 fails, and the icon and name stay as they were.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload event) {
        if (event.type.equals("refresh_model")) {
            String code = (String) SPUtils.get("MODELCODE", "10002");
            int temp = 0;
            for (int i = 0; i < modelList.size(); i++) {
                if (code.equals(modelList.get(i).code)) {
                    temp = i;
                }
            }
            if (temp < modelList.size()) {
                GlideImageLoader2.with(getActivity()).setShape("circle").load(modelList.get(temp).icon).into(modelIcon);
                modelNameTv.setText(modelList.get(temp).name);
            }
        }
    }


    /**
     * Receives the mini program upload result. Empty or null data is ignored, and caller types
     * other than the two known ones do nothing. Both known types first finish the activity kept by
     * WxEntryActivityHolder, then hand the JSON to handleUploadResult with 1 for original
     * structure or 2 for summary.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(ResultEvent event) {
        String resultData = event.getResultData();
        if (resultData == null || resultData.isEmpty()) {
            return;
        }
        if ("DocumentToPPT".equals(event.getCallerType())) {
            WxEntryActivityHolder.finishActivity();
            handleUploadResult(resultData, 1);
        }
        if ("SummaryToPPT".equals(event.getCallerType())) {
            WxEntryActivityHolder.finishActivity();
            handleUploadResult(resultData, 2);
        }

    }

    /**
     * Lets a scrollable EditText inside a scrolling page scroll its own text. While input1 can
     * still scroll vertically, the parent is told not to steal the touch, and the claim is
     * released on ACTION_UP. Returning false leaves normal EditText handling such as cursor
     * placement intact. input2, the theme box and the long text box use copies of this logic.
     */
    private boolean onInput1Touch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(input1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }else{
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    private boolean onInput2Touch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(input2)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }else{
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    private boolean onThemeTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(themeEditText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }else{
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Fills input1 with the list-outline sample that matches the chosen outline option: option 0
     * uses sample 1 and option 1 uses sample 3.
     */
    private void onSampleClick1(View v) {
        if (outlineTabIndex == 0) {
            input1.setText( R.string.CUSTOM_OUTLINE_SAMPLE1);
        }else {
            input1.setText( R.string.CUSTOM_OUTLINE_SAMPLE3);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same as onSampleClick1, for the markdown box, with samples 2 and 4.
     */
    private void onSampleClick2(View v) {
        if (outlineTabIndex == 0) {
            input2.setText( R.string.CUSTOM_OUTLINE_SAMPLE2);
        }else {
            input2.setText( R.string.CUSTOM_OUTLINE_SAMPLE4);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Validates the active outline box, then runs the loading, user info and ad chain before
     * opening the outline stream. inputMode "1" only needs non-blank text. Markdown ("2") must
     * also start with '#' after trimming, so "  # Title" passes while "Title\n# A" is rejected.
     * The empty check has to come before charAt(0), which would throw on an empty string.
     */
    private void onOutlineSubmitClick(View v) {
        if (inputMode.equals("1")) {
            if (input1.getText().toString().trim().isEmpty()) {
                showTip("请输入文本!");
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }else {
            if (input2.getText().toString().trim().isEmpty()) {
                showTip("请输入文本!");
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (input2.getText().toString().trim().charAt(0) != '#') {
                showTip("大纲格式不正确！");
                GravityEngineAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }

        // From here on, each callback first dismisses the loading dialog and then drops the result
        // if isLoadingTimeout reports that loading had already timed out, so a late answer does
        // not start anything.
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                dismissLoading();

                if (isLoadingTimeout()) {
                    return;
                }
                showTip(info);
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                if (isLoadingTimeout()) {
                    return;
                }
                AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_ThemePPT_Outline_Start",
                        "Reward_Android_CustomOutline", new AdLoaderBase.AdEventListener() {
                    @Override
                    public void onRewardEarned() {
                        //生成大纲
                        Intent intent  = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                        // The activity receives either "CustomOutlineText" or
                        // "CustomOutlineMarkdown", never both, and the choice follows inputMode at
                        // the moment the reward arrives, not at the moment of the click.
                        intent.putExtra("isInputAll", inputAll);
                        if (inputMode.equals("1")) {
                            intent.putExtra("CustomOutlineText", input1.getText().toString().trim());
                        }else{
                            intent.putExtra("CustomOutlineMarkdown", input2.getText().toString().trim());
                        }
                        startActivity(intent);
                        //Umeng
                        if (!VipManager.getInstance().isVip()) {
                            UmengUtil.useEventNonmember("", "粘贴文字大纲 生成AIPPT");
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        // Ad error 10001 takes the same path as an earned reward. Any other error
                        // code ends silently with no tip.
                        if (code == 10001) {
                            //生成大纲
                            Intent intent  = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                            intent.putExtra("isInputAll", inputAll);
                            if (inputMode.equals("1")) {
                                intent.putExtra("CustomOutlineText", input1.getText().toString().trim());
                            }else{
                                intent.putExtra("CustomOutlineMarkdown", input2.getText().toString().trim());
                            }
                            startActivity(intent);
                            //Umeng
                            if (!VipManager.getInstance().isVip()) {
                                UmengUtil.useEventNonmember("", "粘贴文字大纲 生成AIPPT");
                            }
                        }


                    }
                });
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Case-insensitive check on the end of the whole string: "x/Report.PDF" passes, while anything
     * with characters after the extension fails. Null or empty returns false.
     */
    private boolean isSupportedDocFormat(String url) {
        if (url == null || url.isEmpty()) return false;
        String lowerUrl = url.toLowerCase();
        return lowerUrl.endsWith(".txt") ||
                lowerUrl.endsWith(".doc") ||
                lowerUrl.endsWith(".docx") ||
                lowerUrl.endsWith(".pdf");
    }

    /**
     * Turns the mini program JSON into fileInfo. It expects "upUrl", "name" and "size"; a missing
     * key or bad JSON throws JSONException and shows the parse tip. The limit is 10 * 1024 * 1024
     * = 10,485,760 bytes, so 10,485,761 is rejected. It writes addLayout and addLayout2, so the
     * doc page must have been inflated by showDocView first.
     */
    private void handleUploadResult(String resultData, int type) {
        try {
            JSONObject jsonObject = new JSONObject(resultData);
            String url = jsonObject.getString("upUrl");
            String fileName = jsonObject.getString("name");
            long fileSize = jsonObject.getLong("size");

            if (fileSize > 10 * 1024 * 1024) {
                showTip("文件大小不能超过10MB");
                return;
            }

            // 校验文件类型
            if (!isSupportedDocFormat(url)) {
                showTip("请选择txt、doc、docx或pdf格式的文件！");
                return;
            }

            fileInfo = new Mp3Info();
            fileInfo.setUrl(url);
            fileInfo.setFileName(fileName);
            fileInfo.setFileSize(Formatter.formatFileSize(requireContext(), fileSize));

            // 更新 UI
            fileSource = 1;
            addLayout.setVisibility(View.GONE);
            addLayout2.setVisibility(View.VISIBLE);
            requireActivity().runOnUiThread(this::updateFileView);
            // Clears the marker that openWxMiniProgram stored before launching the mini program,
            // once a result has been accepted.
            SPUtils.remove("CALLER_TYPE");
            // Type 1 (original structure) goes straight to the template screen. Type 2 only
            // records the file, and generation waits for the submit button.
            if (type == 1) {
                //直接进入ppt模板
                openTemplateWithUrl(fileInfo.getUrl());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showTip("解析小程序返回数据失败");
        }
    }

    /**
     * Refreshes user info first, then requires MANAGE_EXTERNAL_STORAGE. Without it the user is
     * sent to the permission flow and has to tap again once it is granted, because this call does
     * not resume by itself.
     */
    private void requestPickDocument() {
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                dismissLoading();

                if (isLoadingTimeout()) {
                    return;
                }
                showTip(info);
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();

                if (isLoadingTimeout()) {
                    return;
                }
                boolean hasStoragePermission = PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE");
                if (!hasStoragePermission) {
                    ArrayList<String> message = new ArrayList<>();
                    message.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> name = new ArrayList<>();
                    name.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(getActivity(), message, name);
                    return;
                }
                // 显示文件来源选择弹窗
                showFileSourceDialog();
            }
        });
    }

    /**
     * Builds the settings dialog on the first call and reuses it afterwards. Each opening rereads
     * inputAll from SPUtils, because other pages' switches write that key, and snapshots every
     * setting into the temp fields before showing. In the build branch the dialog's views must be
     * looked up before refreshSetUpViews, which writes to them.
     */
    private void showSetUpDialog() {
        if (dialogBuilder!=null) {
            inputAll = (Boolean) SPUtils.get("isInputAll", false);

            tempPageLength = pageLength;
            tempLanguage = language;
            tempReporter = reporter;
            tempInputAll = inputAll;
            refreshSetUpViews();
            dialogBuilder.show();
            return;
        }

        inputAll = (Boolean) SPUtils.get("isInputAll", false);

        tempPageLength = pageLength;
        tempLanguage = language;
        tempReporter = reporter;
        tempInputAll = inputAll;
        dialogBuilder = new BaseDialog2.DialogBuilder<>(requireContext());
        dialogBuilder.setLayout(R.layout.dialog_home_set_up)
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SCALE)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);

        lengthLayout = dialogBuilder.findViewById(R.id.m_length_ll);
        languageLayout = dialogBuilder.findViewById(R.id.m_language_ll);
        lengthTv = dialogBuilder.findViewById(R.id.m_length_tv);
        dialogLanguageTv = dialogBuilder.findViewById(R.id.m_language_tv);
        cancelTv = dialogBuilder.findViewById(R.id.m_cancel_tv);
        sureTv = dialogBuilder.findViewById(R.id.m_sure_tv);
        reporterEt = dialogBuilder.findViewById(R.id.m_reporter_et);
        inputSwitch = dialogBuilder.findViewById(R.id.m_input_btn);

        refreshSetUpViews();
        inputSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        // Cancel restores the snapshot and Sure saves. The length and language rows open popups
        // anchored on the dialog's labels.
        dialogBuilder.addClickListener(R.id.m_cancel_tv, (dialog, view) -> onCancelSetUp(dialog, view))
                .addClickListener(R.id.m_sure_tv, (dialog, view) -> onSureSetUp(dialog, view))
                .addClickListener(R.id.m_length_btn, (dialog, view) -> onLengthClick(dialog, view))
                .addClickListener(R.id.m_language_btn, (dialog, view) -> onLanguageClick(dialog, view));
        dialogBuilder.show();

    }

    /**
     * Rolling back is needed because the length and language popups write pageLength and language
     * as soon as an item is picked, even while the dialog is still open.
     */
    private void onCancelSetUp(BaseDialog2 dialog, View v) {
        if (dialog != null) {
           //恢复成缓存数值
            restoreTempSettings();
            dialog.dismiss();
        }
    }

    /**
     * Shows the live settings in the dialog. An unknown length or language key leaves the label as
     * it was. An empty reporter clears the box and shows the app name as a hint, which saveSetUp
     * also uses as the value when the box is left blank.
     */
    private void refreshSetUpViews(){
        if ("standard".equals(pageLength)) {
            lengthTv.setText("标准篇幅15页左右");
        } else if ("lengthy".equals(pageLength)) {
            lengthTv.setText("中长篇幅20页左右");
        } else if ("superLengthy".equals(pageLength)) {
            lengthTv.setText("超长篇幅25页左右");
        }

        if ("zh_hans".equals(language)) {
            dialogLanguageTv.setText("中文");
        } else if ("en".equals(language)) {
            dialogLanguageTv.setText("英文");
        }

        if (!TextUtils.isEmpty(reporter)) {
            reporterEt.setText(reporter);
        } else {
            reporterEt.setText("");
            reporterEt.setHint(getString(R.string.app_name));
        }

        inputSwitch.setChecked(inputAll);
    }

    private void restoreTempSettings(){
        pageLength = tempPageLength;
        language = tempLanguage;
        reporter = tempReporter;
        inputAll = tempInputAll;
    }

    /**
     * Language is derived again from the dialog label text, while pageLength is already set by the
     * length popup. The inputAll switch state is stored in SPUtils so the other pages pick it up.
     */
    private void saveSetUp(){
        // 保存配置
        language = getLanguageCode(dialogLanguageTv);
        String typedReporter = reporterEt.getText().toString().trim();
        if (!TextUtils.isEmpty(typedReporter)) {
            reporter = typedReporter;
        } else {
            reporter = getString(R.string.app_name);
        }

        inputAll = inputSwitch.isChecked();
        SPUtils.put("isInputAll", inputAll);

        logAndRefreshConfig();
    }

    private void onSureSetUp(BaseDialog2 dialog, View v) {
        if (dialog != null) {
            // 保存配置
            saveSetUp();
            // 关闭对话框
            dialog.dismiss();
        }
    }

    /**
     * Pushes the confirmed settings back to the theme page. The dialog only opens from that page's
     * more button, so themeLanguageTv is already bound. pagerTv is still null-checked inside
     * refreshPagerText.
     */
    private void logAndRefreshConfig() {
        Log.d("AdvancedSettings", "配置已更新: 篇幅=" + pageLength + ", 语言=" + language
                + ", 汇报人=" + reporter + ", 全文输出=" + inputAll);

        refreshPagerText();

        // 更新语言显示
        if ("zh_hans".equals(language)) {
            themeLanguageTv.setText("中文");
        } else if ("en".equals(language)) {
            themeLanguageTv.setText("英文");
        }
    }

    private void onLanguageClick(BaseDialog2 dialog, View v) {
        showLanguagePopup(dialogLanguageTv);
    }

    /**
     * Source type 2 makes the popup copy the chosen item's full label into lengthTv rather than
     * writing a bare page count.
     */
    private void onLengthClick(BaseDialog2 dialog, View v) {
        showLengthPopup(lengthTv, 2);
    }

    /**
     * Binds the always-present parts of the fragment layout: the four tabs with their arrows, the
     * tool entries and the model row. All of them are routed to onClick.
     */
    private void initViews(View view) {
        themeTab = view.findViewById(R.id.m_theme_tv);
        themeArrow = view.findViewById(R.id.m_theme_arrow_iv);
        docTab = view.findViewById(R.id.m_doc_tv);
        docArrow = view.findViewById(R.id.m_doc_arrow_iv);
        longTxtTab = view.findViewById(R.id.m_longtxt_tv);
        longTxtArrow = view.findViewById(R.id.m_longtxt_arrow_iv);
        outlineTab = view.findViewById(R.id.m_outline_tv);
        outlineArrow = view.findViewById(R.id.m_outline_arrow_iv);
        beautifyLayout = view.findViewById(R.id.m_beautify_ll);
        speechLayout = view.findViewById(R.id.m_speech_ll);
        aiOutlineLayout = view.findViewById(R.id.m_ai_outline_ll);
        aiWriteLayout = view.findViewById(R.id.m_ai_write_ll);
        modelLayout = view.findViewById(R.id.m_model_ll);
        modelIcon = view.findViewById(R.id.m_model_iv);
        modelNameTv = view.findViewById(R.id.m_model_tv);
        contentLayout = view.findViewById(R.id.layout);

        modelLayout.setOnClickListener(this);
        themeTab.setOnClickListener(this);
        docTab.setOnClickListener(this);
        longTxtTab.setOnClickListener(this);
        outlineTab.setOnClickListener(this);
        beautifyLayout.setOnClickListener(this);
        speechLayout.setOnClickListener(this);
        aiOutlineLayout.setOnClickListener(this);
        aiWriteLayout.setOnClickListener(this);


    }

    /**
     * Must run after initViews, since selectTab and showThemeView use the bound tab and content
     * views. The theme page is the starting tab. registerForActivityResult is called here, during
     * onCreateView, because AndroidX requires registration before the fragment is started.
     */
    private void initHome() {
        initTitleImmersion(null, true, false);

        // 初始化设置值
        inputAll = (Boolean)SPUtils.get("isInputAll", false);

        // 初始化微信相关
        wxApi = WXAPIFactory.createWXAPI(requireContext(),"YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // 默认选中第一个标签页
        selectTab(0);
        showThemeView();
        //模型加载
        loadModelList();

        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled. The picked document's Uri comes from the
                        // result intent.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri uri = data.getData();
                            handlePickedFile(uri);
                        }
                    }
                });

    }

    TextView modelNameTv;

    /**
     * Logs which sub-tab started the upload, then asks for the source. The dialog reports 1 for
     * the phone and 2 for the mini program, as handled in onPickSource.
     */
    private void showFileSourceDialog() {
        if (docTabIndex == 0) {
            GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档", "点击 “上传文档”按钮", "原文结构", PageProperty.GENERATE_METHOD);
        } else {
            GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档", "点击 “上传文档”按钮", "总结生成", PageProperty.GENERATE_METHOD);
        }
        UploadDialog dialog = new UploadDialog(requireContext());
        dialog.setOnItemsClickListener(type -> onPickSource(type));
        dialog.show();
    }

    private void onPickSource(int type) {
        if (type == 1) {
            // 从手机选择
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String types[] = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|text/plain|application/pdf".split("\\|");
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            filePickerLauncher.launch(intent);
        } else if (type == 2) {
            // 小程序上传
            openWxMiniProgram();
        }
    }

    /**
     * Asks the user to install the app first if it is missing. Otherwise it opens the released
     * mini program's upload page. The current callerType is stored before sendReq so that it is in
     * place before the result flow starts, and handleUploadResult removes it afterwards.
     */
    public void openWxMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(requireContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 原始ID
        req.path = "pages_my/appUpload/appUpload";  // 小程序页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;


        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }

    /**
     * Handles a file from the system picker. A Uri that FileUtil cannot turn into a path is
     * dropped without a tip. The same 10,485,760-byte limit and format check apply as for mini
     * program files. fileSource becomes 0, so the file will be uploaded before generation.
     */
    private void handlePickedFile(Uri uri) {
        String filePath = FileUtil.getPathFromUriOnKitKat(requireContext(), uri);

        if (filePath == null) {
            return;
        }

        long fileSize = FileUtil.getFileSize(filePath);  // 获取文件大小（字节）
        if (fileSize > 10 * 1024 * 1024) { // 10MB = 10 * 1024 * 1024 字节
            showTip("文件大小不能超过10MB");
            return; // 终止后续操作
        }

        // 校验文件类型
        if (!FileUtil.isValidDocumentFormat(filePath)) {
            showTip("请选择txt、doc、docx或pdf格式的文件！");
            return;
        }

        fileInfo = new Mp3Info();
        fileInfo.setUrl(filePath);
        fileInfo.setFileName(FileUtil.getFileName(filePath));
        fileInfo.setFileSize(Formatter.formatFileSize(requireContext(), fileSize));

        // 标记为本地选择的文件
        fileSource = 0;
        addLayout.setVisibility(View.GONE);
        addLayout2.setVisibility(View.VISIBLE);

        // 根据文件类型设置图标
        fileNameTv.setText(fileInfo.getFileName());
        // Extensions other than doc, docx, pdf and txt keep whatever icon was shown before.
        // updateFileView repeats this mapping for mini program files.
        switch (FileUtil.getExtensionName(fileInfo.getUrl())) {
            case "docx":
            case "doc":
                fileCoverIv.setImageResource(R.mipmap.ic_add_word);
                break;
            case "pdf":
                fileCoverIv.setImageResource(R.mipmap.ic_add_pdf);
                break;
            case "txt":
                fileCoverIv.setImageResource(R.mipmap.ic_add_txt);
                break;
        }
    }

    /**
     * Refreshes the selected-file row from fileInfo. handleUploadResult posts it through
     * runOnUiThread.
     */
    private void updateFileView() {
        fileNameTv.setText(fileInfo.getFileName());
        switch (FileUtil.getExtensionName(fileInfo.getUrl())) {
            case "docx":
            case "doc":
                fileCoverIv.setImageResource(R.mipmap.ic_add_word);
                break;
            case "pdf":
                fileCoverIv.setImageResource(R.mipmap.ic_add_pdf);
                break;

            case "txt":
                fileCoverIv.setImageResource(R.mipmap.ic_add_txt);
                break;
        }

    }

    /**
     * Opens the template screen with the file in the tagged CONTENT form used throughout this
     * fragment. For a name "a.pdf" and url "u" it sends "< file>a.pdf< /file><url>u</url>", with
     * the spacing exactly as written here.
     */
    public void openTemplateWithUrl(String url) {
        String fileName = FileUtil.getFileNameAndEx(url);

        Intent intent = new Intent(requireActivity(), TemplateActivity.class);
        intent.putExtra("Language", language);
        intent.putExtra("CONTENT", "< file>" + fileName + "< /file><url>" + url + "</url>");
        startActivity(intent);

        //Umeng
        if (!VipManager.getInstance().isVip()) {
            UmengUtil.useEventNonmember("", "文件(保持原文) 生成ppt大纲");
        }
    }

    /**
     * Highlights tab 0 to 3 and shows its arrow. An index outside that range leaves every tab
     * unselected.
     */
    private void selectTab(int index) {
        themeTab.setBackgroundResource(index == 0 ? R.mipmap.bg_ppt_choice : R.mipmap.bg_ppt_unchoice);
        themeArrow.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

        docTab.setBackgroundResource(index == 1 ? R.mipmap.bg_ppt_choice : R.mipmap.bg_ppt_unchoice);
        docArrow.setVisibility(index == 1 ? View.VISIBLE : View.GONE);

        longTxtTab.setBackgroundResource(index == 2 ? R.mipmap.bg_ppt_choice : R.mipmap.bg_ppt_unchoice);
        longTxtArrow.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        outlineTab.setBackgroundResource(index == 3 ? R.mipmap.bg_ppt_choice : R.mipmap.bg_ppt_unchoice);
        outlineArrow.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    public String getPageLength() {
        return pageLength;
    }

    /**
     * Rebuilds the theme page each time it is selected, so text typed earlier is lost when
     * switching tabs. The example list comes from DataManager and is laid out by
     * FlowLayoutManager. The page count and language labels are filled from the shared settings
     * before the listeners are attached.
     */
    private void showThemeView() {
        contentLayout.removeAllViews();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_theme, null);
        themeEditText = layout.findViewById(R.id.m_theme_et);
        pagerTv = layout.findViewById(R.id.m_pager_tv);
        themeLanguageTv = layout.findViewById(R.id.m_language_tv);
        moreTv = layout.findViewById(R.id.m_more_tv);
        recyclerView = layout.findViewById(R.id.recycler_view);
        themePptTv = layout.findViewById(R.id.m_theme_ppt_tv);
        themeEditText.setOnTouchListener((v, event) -> onThemeTouch(v, event));



        examplesAdapter = new CreaterExamplesAdapter();
        examplesAdapter.setData(DataManager.getInstance().getActivityItems(requireActivity()));
        examplesAdapter.setOnItemClickListener((adapter, view, position) -> onExampleItemClick(adapter,
                view, position));
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(examplesAdapter);

        // 刷新pager文本
        refreshPagerText();

        // 根据语言设置显示语言名称
        if ("zh_hans".equals(language)) {
            themeLanguageTv.setText("中文");
        } else if ("en".equals(language)) {
            themeLanguageTv.setText("英文");
        }

        pagerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Source type 1 makes the popup write a bare page count ("15", "20" or "25") into
                // this label.
                showLengthPopup((TextView)v, 1);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        themeLanguageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguagePopup((TextView)v);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetUpDialog();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        themePptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Untrimmed text is sent, but a whitespace-only topic is rejected by isEmptyTrim.
                String message= themeEditText.getText().toString();
                if (StringUtil.isEmptyTrim(message)) {
                    showTip("请输入PPT主题");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }

                showLoading(getString(R.string.请稍后));
                // 刷新个人信息
                UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
                    @Override
                    public void onFailed(String info) {
                        dismissLoading();

                        if (isLoadingTimeout()) {
                            return;
                        }
                        showTip(info);
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        if (isLoadingTimeout()) {
                            return;
                        }

                        GravityEngineHelper.trackAction("主页-主题生成PPT", "主题生成PPT页面", "点击主题生成PPT 按钮");

                        // The intent is created before the ad but filled inside the callbacks.
                        // Language, pageLength, reporter and inputAll are therefore read when the
                        // reward arrives, while the topic is the text captured at the tap.
                        Intent intent = new Intent();
                        AdManager.getInstance().showRewardVideo(getActivity(),
                                "Reward_Android_ThemePPT_Outline_Start",
                                "Reward_Android_ThemePPT_Outline_Start", new AdLoaderBase.AdEventListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        intent.putExtra("MainIdea", message);
                                        intent.putExtra("Language", language);
                                        intent.putExtra("Sheet", pageLength);
                                        intent.putExtra("PEPORTER", reporter);
                                        intent.putExtra("isInputAll", inputAll);
                                        intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void onError(String err, int code) {
                                        // Ad error 10001 opens the outline stream just as an
                                        // earned reward does. Other errors and a dismissal do
                                        // nothing.
                                        if (code == 10001) {
                                            intent.putExtra("MainIdea", message);
                                            intent.putExtra("Language", language);
                                            intent.putExtra("Sheet", pageLength);
                                            intent.putExtra("PEPORTER", reporter);
                                            intent.putExtra("isInputAll", inputAll);
                                            intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });


        contentLayout.addView(layout);
    }

    /**
     * Copies the tapped example's title into the topic box; nothing is submitted.
     */
    private void onExampleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TextBean textBean = examplesAdapter.getItem(position);
        Logger.log(textBean.title);
        themeEditText.setText(textBean.title);
    }

    /**
     * Shows the length choices under the given label and highlights the current one by parsing
     * that label with getLengthKey. Each call creates a new PopupWindow and stores it in the
     * shared field, so the item handlers dismiss the most recent popup. Source type 1 is the theme
     * page's counter and any other value is the settings dialog.
     */
    private void showLengthPopup(TextView v, int sourceType) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View popupView = inflater.inflate(R.layout.popup_home_set_length, null);

        TextView length1 = popupView.findViewById(R.id.m_length_1);
        TextView length2 = popupView.findViewById(R.id.m_length_2);
        TextView length3 = popupView.findViewById(R.id.m_length_3);

        String selectLength = getLengthKey(v);
        if ("standard".equals(selectLength)) {
            length1.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("lengthy".equals(selectLength)) {
            length2.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("superLengthy".equals(selectLength)) {
            length3.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        }

        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);

        length1.setOnClickListener(v1 -> {onStandardSelected(sourceType, v, length1, v1); });
        length2.setOnClickListener(v1 -> {onLengthySelected(sourceType, v, length2, v1); });
        length3.setOnClickListener(v1 -> {onSuperLengthySelected(sourceType, v, length3, v1); });
    }

    /**
     * Sets pageLength immediately in both modes. When called from the dialog this is provisional
     * until Sure, since Cancel restores the snapshot.
     */
    private void onStandardSelected(int sourceType, TextView v, TextView length1, View v1) {
        if (sourceType == 1) {
            v.setText("15");
            pageLength = "standard";
        } else {
            lengthTv.setText(length1.getText());
            pageLength = "standard";
        }
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v1);
    }

    private void onLengthySelected(int sourceType, TextView v, TextView length2, View v1) {
        if (sourceType == 1) {
            v.setText("20");
            pageLength = "lengthy";
        } else {
            lengthTv.setText(length2.getText());
            pageLength = "lengthy";
        }
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v1);
    }

    private void onSuperLengthySelected(int sourceType, TextView v, TextView length3, View v1) {
        if (sourceType == 1) {
            v.setText("25");
            pageLength = "superLengthy";
        } else {
            lengthTv.setText(length3.getText());
            pageLength = "superLengthy";
        }
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v1);
    }

    /**
     * Maps a label back to a length key by substring, testing 15, then 20, then 25. For example
     * "中长篇幅20页左右" gives "lengthy". A label matching none of them falls back to "standard".
     */
    private String getLengthKey(TextView lengthTextView) {
        String lengthText = lengthTextView.getText().toString();
        if (lengthText.contains("15")) {
            return "standard";
        } else if (lengthText.contains("20")) {
            return "lengthy";
        } else if (lengthText.contains("25")) {
            return "superLengthy";
        }
        return "standard";
    }

    /**
     * pagerTv is null until the theme page has been inflated once, hence the guard.
     */
    private void refreshPagerText() {
        if (pagerTv != null) {
            pagerTv.setText(getLengthText());
        }
    }

    /**
     * Inverse of getLengthKey for the theme page's counter. An unknown key shows "15".
     */
    public String getLengthText() {
        if ("standard".equals(pageLength)) {
            return "15";
        } else if ("lengthy".equals(pageLength)) {
            return "20";
        } else if ("superLengthy".equals(pageLength)) {
            return "25";
        }
        return "15";
    }

    /**
     * Derives the code from the visible label. Any label other than the two known ones counts as
     * "zh_hans".
     */
    private String getLanguageCode(TextView languageTextView) {
        String languageText = languageTextView.getText().toString();
        if ("中文".equals(languageText)) {
            return "zh_hans";
        } else if ("英文".equals(languageText)) {
            return "en";
        }
        return "zh_hans";
    }

    /**
     * Same pattern as showLengthPopup. The chosen item's text is copied onto the anchor label and
     * language is set at once, so when this runs from the settings dialog, Cancel is what undoes
     * it.
     */
    private void showLanguagePopup(TextView v) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View popupView = inflater.inflate(R.layout.popup_home_set_language, null);

        TextView language1 = popupView.findViewById(R.id.m_language_1);
        TextView language2 = popupView.findViewById(R.id.m_language_2);

        String selectLängua = getLanguageCode(v);
        if ("zh_hans".equals(selectLängua)) {
            language1.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        } else if ("en".equals(selectLängua)) {
            language2.setBackgroundResource(R.drawable.rect_f6f7f9_7);
        }

        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);

        language1.setOnClickListener(v1 -> {onZhLanguageSelected(v, language1, v1);});
        language2.setOnClickListener(v1 -> {onEnLanguageSelected(v, language2, v1);});
    }

    private void onZhLanguageSelected(TextView v, TextView language1, View v1) {
        v.setText(language1.getText());
        language = "zh_hans";
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v1);
    }

    private void onEnLanguageSelected(TextView v, TextView language2, View v1) {
        v.setText(language2.getText());
        language = "en";
        popupWindow.dismiss();
        GravityEngineAutoTrackHelper.trackViewOnClick(v1);
    }

    /**
     * Fetches the model list with request id "1169". A failure is ignored and modelList keeps its
     * previous contents. The Gson result replaces modelList rather than being merged into it.
     */
    private void loadModelList() {
        NetRequestUtil.httpRequest(getActivity(), "1169", "", new BizCallBackListener() {
            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onSuccess(String result) {
                Data data = new Gson().fromJson(result, Data.class);
                // On the "xiaomi" channel, unless the gray flag says otherwise, only models whose
                // name contains "文心" are kept. They replace the list held so far.
                if (AppSettings.CHANNEL.equals("xiaomi")) {
                    // 灰度
                    if (GrayControlManager.getInstance().isHideModel()) {
                        modelList = data.items;
                    } else {
                        modelList = new ArrayList<>();
                        for (int i = 0; i < data.items.size(); i++) {
                            ModelInfo modelInfo = data.items.get(i);
                            if (modelInfo.name.contains("文心")) {
                                modelList.add(modelInfo);
                            }
                        }
                    }
                } else {
                    modelList = data.items;
                }
                // 默认模型
                String code = (String) SPUtils.get("MODELCODE", "10002");
                // Same selection rule as onRefresh(EventPayload): the last matching code wins,
                // index 0 is the fallback, and an empty list leaves the views unchanged.
                int temp = 0;
                for (int i = 0; i < modelList.size(); i++) {
                    if (code.equals(modelList.get(i).code)) {
                        temp = i;
                    }
                }
                if (temp < modelList.size()) {
                    GlideImageLoader2.with(getActivity()).setShape("circle").load(modelList.get(temp).icon).into(modelIcon);
                    modelNameTv.setText(modelList.get(temp).name);
                }
            }
        });
    }

    /**
     * Rebuilds the outline page with two sub-tabs, a list box and a markdown box, plus two option
     * rows that change the hints and sample texts. outlineTabIndex is not reset here, so it keeps
     * the option chosen earlier.
     */
    private void showOutlineView() {
        contentLayout.removeAllViews();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_outlinet, null);
        GravityEngineHelper.trackAction("主页-大纲转PPT", "大纲转PPT 页面", "点击“大纲转PPT”按钮");
        outlineTabLayout = layout.findViewById(R.id.m_outline_tab);
        outlineLayout = layout.findViewById(R.id.m_outline_ll);
        markdownLayout = layout.findViewById(R.id.m_markdown_ll);
        input1 = layout.findViewById(R.id.et_input1);
        statementView1 = layout.findViewById(R.id.tv_statement1);
        pasteTextView1 = layout.findViewById(R.id.tv_paste1);
        clearTextView1 = layout.findViewById(R.id.tv_clear1);
        input2 = layout.findViewById(R.id.et_input2);
        statementView2 = layout.findViewById(R.id.tv_statement2);
        pasteTextView2 = layout.findViewById(R.id.tv_paste2);
        clearTextView2 = layout.findViewById(R.id.tv_clear2);
        submitView = layout.findViewById(R.id.submit_gv);

        nobodyLayout = layout.findViewById(R.id.m_nobody_ll);
        nobodyIcon = layout.findViewById(R.id.m_nobody_iv);
        bodyLayout = layout.findViewById(R.id.m_body_ll);
        bodyIcon = layout.findViewById(R.id.m_body_iv);

        input1.setOnTouchListener((v, event) -> onInput1Touch(v, event));
        input2.setOnTouchListener((v, event) -> onInput2Touch(v, event));

        // Tab 0 is the multi-level list (inputMode "1") and tab 1 is markdown (inputMode "2").
        // Only the matching container is visible.
        String[] tabTitles = {"多级列表大纲", "Markdown大纲"};
        outlineTabLayout.setTabData(tabTitles);
        outlineTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    inputMode="1";
                    outlineLayout.setVisibility(View.VISIBLE);
                    markdownLayout.setVisibility(View.GONE);
                } else {
                    inputMode="2";
                    outlineLayout.setVisibility(View.GONE);
                    markdownLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Set explicitly because onOutlineSubmitClick calls inputMode.equals, which would throw if
        // the field were still null, and because the tab layout starts on its first tab.
        inputMode="1";
        nobodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outlineTabIndex = 0;
                nobodyIcon.setImageResource(R.mipmap.ic_lang_select);
                bodyIcon.setImageResource(R.mipmap.ic_lang_unselect);
                // Switching the option clears both boxes, so a sample from the other option cannot
                // stay in place.
                input1.setText("");
                input2.setText("");
                input1.setHint(R.string.粘贴你的多级列表大纲);
                input2.setHint(R.string.粘贴你的Markdown大纲_);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outlineTabIndex = 1;
                nobodyIcon.setImageResource(R.mipmap.ic_lang_unselect);
                bodyIcon.setImageResource(R.mipmap.ic_lang_select);
                input1.setText("");
                input2.setText("");
                input1.setHint(R.string.粘贴你的多级列表大纲2);
                input2.setHint(R.string.粘贴你的Markdown大纲2_);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        statementView1.setOnClickListener(v -> {onSampleClick1(v);});
        pasteTextView1.setOnClickListener(v -> {onPasteClick1(v);});
        clearTextView1.setOnClickListener(v -> {onClearClick1(v);});

        statementView2.setOnClickListener(v -> {onSampleClick2(v);});
        pasteTextView2.setOnClickListener(v -> {onPasteClick2(v);});
        clearTextView2.setOnClickListener(v -> {onClearClick2(v);});

        submitView.setOnClickListener(v -> {onOutlineSubmitClick(v);});

        contentLayout.addView(layout);
    }

    private void onClearClick2(View v) {
        input2.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The helper is initialised with the activity before every read. An empty clipboard leaves the
     * box unchanged.
     */
    private void onPasteClick2(View v) {
        ClipboardHelper.getInstance().init(getActivity());
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            input2.setText(ClipboardHelper.getInstance().getContent());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick1(View v) {
        input1.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPasteClick1(View v) {
        ClipboardHelper.getInstance().init(getActivity());
        if (!StringUtil.isEmpty(ClipboardHelper.getInstance().getContent())) {
            input1.setText( ClipboardHelper.getInstance().getContent());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the doc page. The fresh layout shows the add area again, while fileInfo and
     * fileSource keep their old values, so generateFromFile's visibility check forces the file to
     * be picked again after a tab switch. submitView and inputLayout are shared fields that the
     * other pages also overwrite.
     */
    private void showDocView() {
        contentLayout.removeAllViews();
        GravityEngineHelper.trackAction("主页-文档生成PPT", "文档生成PPT页面", "点击“文档生成PPT”按钮，进入页面");
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_doc, null);
        SegmentTabLayout tabLayout = layout.findViewById(R.id.m_doc_tab);
        addLayout = layout.findViewById(R.id.add_ll);
        addLayout2 = layout.findViewById(R.id.add_ll2);
        fileCoverIv = layout.findViewById(R.id.file_cover_iv);
        fileNameTv = layout.findViewById(R.id.file_name_tv);

        langZhLayout = layout.findViewById(R.id.language_zh_ll);
        langEnLayout = layout.findViewById(R.id.language_en_ll);
        zhSelectIv = layout.findViewById(R.id.select_zh_iv);
        enSelectIv = layout.findViewById(R.id.select_en_iv);
        inputLayout = layout.findViewById(R.id.m_input_ll);
        // The doc tab's switch stays local, so the shared `inputSwitch` field keeps the dialog's switch.
        SwitchButton docInputSwitch = layout.findViewById(R.id.m_input_btn);
        submitView = layout.findViewById(R.id.submit_gv);

        addLayout.setOnClickListener(v -> {onAddDocClick(v);});
        addLayout2.setOnClickListener(v -> {onReAddDocClick(v);});
        langZhLayout.setOnClickListener(v -> {onZhLangClick(v);});
        langEnLayout.setOnClickListener(v -> {onEnLangClick(v);});
        docInputSwitch.setOnCheckedChangeListener((view, isChecked) -> {onInputAllChanged(view, isChecked);});
        submitView.setOnClickListener(v -> {onDocSubmitClick(v);});

        String[] tabTitles = {"原文结构", "总结生成"};

        tabLayout.setTabData(tabTitles);
        tabLayout.setTabData(tabTitles);
        // Must match the tab layout's initial first tab.
        docTabIndex = 0;
        // Reset together with docTabIndex so that a mini program launch from a fresh page is
        // tagged as original structure.
        callerType = "DocumentToPPT";
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                docTabIndex = position;
                if (position == 0) {
                    // 原文结构
                    callerType = "DocumentToPPT";
                    // INVISIBLE rather than GONE keeps the switch row's space, so the layout does
                    // not jump between the two sub-tabs.
                    inputLayout.setVisibility(View.INVISIBLE);
                } else {
                    // 总结生成 SummaryToPPT
                    callerType = "SummaryToPPT";
                    inputLayout.setVisibility(View.VISIBLE);
                    // Reread from SPUtils because the settings dialog or the long text page may
                    // have changed the stored value since the page was built.
                    inputAll = (Boolean)SPUtils.get("isInputAll", false);
                    docInputSwitch.setChecked(inputAll);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        contentLayout.addView(layout);
    }

    private void onDocSubmitClick(View v) {

        generateFromFile();

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReAddDocClick(View v) {
        requestPickDocument();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The add area and the already-picked row both start the same flow, so a new pick replaces the
     * previous file.
     */
    private void onAddDocClick(View v) {
       requestPickDocument();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Writes both the shared field and the stored key, so the theme page and the settings dialog
     * see the change.
     */
    private void onInputAllChanged(SwitchButton v, boolean isChecked) {
        inputAll = isChecked;
        SPUtils.put("isInputAll", isChecked);
    }

    /**
     * Writes the shared language field, which the theme page label and the template and outline
     * intents also read.
     */
    private void onEnLangClick(View v) {

        language = "en";
        zhSelectIv.setImageResource(R.mipmap.ic_lang_unselect);
        enSelectIv.setImageResource(R.mipmap.ic_lang_select);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onZhLangClick(View v) {
        language = "zh_hans";
        zhSelectIv.setImageResource(R.mipmap.ic_lang_select);
        enSelectIv.setImageResource(R.mipmap.ic_lang_unselect);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Needs a chosen file: the picked-file row must be visible and fileSource must not be -1. It
     * then runs the loading, user info and ad chain. Both an earned reward and ad error 10001
     * continue to uploadDocumentAndGenerate, and any other ad error stops there.
     */
    private void generateFromFile() {
        if (addLayout2.getVisibility() != View.VISIBLE) {
            showTip("请先选择上传文件!");
            return;
        }

        if (fileSource == -1) {
            showTip("请先选择上传文件!");
            return;
        }
        showLoading(getString(R.string.请稍后));
        // 刷新个人信息
        UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                dismissLoading();

                if (isLoadingTimeout()) {
                    return;
                }
                showTip(info);
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                if (isLoadingTimeout()) {
                    return;
                }
                AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_ThemePPT_Outline_Start",
                        "Reward_Android_Doc_Summary_Start", new AdLoaderBase.AdEventListener() {
                            @Override
                            public void onRewardEarned() {
                                uploadDocumentAndGenerate();
                            }

                            @Override
                            public void onError(String message, int code) {
                                if (code == 10001) {
                                    uploadDocumentAndGenerate();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Rebuilds the long text page. Its full-text switch uses its own field, longTxtInputAll, which
     * is still stored under the shared "isInputAll" key. The tab index is reset to 0 to match the
     * layout's first tab.
     */
    private  void showLongTextView() {
        contentLayout.removeAllViews();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_longtext, null);
        GravityEngineHelper.trackAction("主页-长文本转PPT", "长文本转PPT页面", "点击“长文本转PPT”按钮");
        longTxtInputAll = (Boolean)SPUtils.get("isInputAll", false);
        longTxtTabLayout = layout.findViewById(R.id.m_longtxt_tab);
        longTextInput = layout.findViewById(R.id.et_input);
        longTxtSwitch = layout.findViewById(R.id.m_input_btn);
        inputLayout = layout.findViewById(R.id.m_input_ll);
        deleteLayout = layout.findViewById(R.id.m_delete_ll);
        sizeTv = layout.findViewById(R.id.tv_size);
        submitView = layout.findViewById(R.id.submit_gv);

        longTxtSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                longTxtInputAll = isChecked;
                SPUtils.put("isInputAll", longTxtInputAll);
            }
        });
        longTextInput.setOnTouchListener((v, event) -> onLongTextTouch(v, event));
        String[] tabTitles = {"原文结构", "总结生成"};
        longTxtTabLayout.setTabData(tabTitles);
        // Must match the tab layout's initial first tab.
        longTxtTabIndex = 0;
        longTxtTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                longTxtTabIndex = position;
                if (position == 0) {
                    // 原文结构
                    longTextInput.setHint("粘贴或输入你的文本内容，最高支持10000字");
                    inputLayout.setVisibility(View.INVISIBLE);
                } else {
                    // 总结生成
                    longTextInput.setHint("1. 长文本生成PPT增加生成方式：原文结构，总结生成。默认选择原文结构，功能逻辑与文档生成PPT一致；\n" +
                            "2. 原文结构没有全文输出功能，只有总结生成有。");
                    inputLayout.setVisibility(View.VISIBLE);
                    longTxtInputAll = (Boolean)SPUtils.get("isInputAll", false);
                    longTxtSwitch.setChecked(longTxtInputAll);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The LengthFilter cuts input to 10000 characters. Pasting 12,000 characters into an empty
        // box keeps the first 10,000 and the counter shows "10000/10000".
        InputFilter[] filters = {new InputFilter.LengthFilter(10000)};
        longTextInput.setFilters(filters);
        // 实时监听字数变化
        longTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 实时更新字数
                sizeTv.setText(s.length() + "/10000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second button, "清空"; position 0 cancels and leaves the
                        // text.
                        if (position == 1){
                            longTextInput.setText("");
                        }
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = longTextInput
                        .getText().toString();
                // Only truly empty text is refused here; unlike the theme page, the text is not
                // trimmed.
                if (txt.isEmpty()) {
                    showTip("请输入文本!");
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                showLoading(getString(R.string.请稍后));
                // 刷新个人信息
                UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
                    @Override
                    public void onFailed(String info) {
                        dismissLoading();

                        if (isLoadingTimeout()) {
                            return;
                        }
                        showTip(info);
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();

                        if (isLoadingTimeout()) {
                            return;
                        }

                        // Used only as the tracking label, taken from the tab layout's current
                        // tab.
                        String type = "原文结构";
                        if (longTxtTabLayout.getCurrentTab() == 0) {
                            type = "原文结构";
                            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", type, PageProperty.GENERATE_METHOD);
                        } else {
                            type = "总结生成";
                            GravityEngineHelper.trackAction("主页-长文本生成PPT", "开始生成", "点击 ”开始生成“ 按钮", type, PageProperty.GENERATE_METHOD);
                        }

                        AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_ThemePPT_Outline_Start",
                                "Reward_Android_LongTxt_Start", new AdLoaderBase.AdEventListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        boolean isOriginalStructure = longTxtTabLayout.getCurrentTab() == 0;
                                        //生成大纲
                                        Intent intent  = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                                        intent.putExtra("LongText", longTextInput.getText().toString());

                                        // Original structure always sends isInputAll true. Summary
                                        // sends the switch state, so the full-text option only
                                        // takes effect on tab 1.
                                        if (longTxtTabIndex == 0) {
                                            intent.putExtra("isInputAll", true);
                                        }else{
                                            intent.putExtra("isInputAll", longTxtInputAll);
                                        }

                                        intent.putExtra("isOriginal", isOriginalStructure);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(String message, int code) {
                                        if (code == 10001) {
                                            boolean isOriginalStructure = longTxtTabLayout.getCurrentTab() == 0;
                                            //生成大纲
                                            Intent intent  = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                                            intent.putExtra("LongText", longTextInput.getText().toString());
                                            // Same value as the reward branch, written as one
                                            // expression: true on tab 0, otherwise the switch
                                            // state.
                                            intent.putExtra("isInputAll", longTxtTabIndex == 0 || longTxtInputAll);
                                            intent.putExtra("isOriginal", isOriginalStructure);
                                            startActivity(intent);
                                        }
                                    }

                                });
                    }
                });
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        contentLayout.addView(layout);

    }

    private boolean onLongTextTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(longTextInput)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }else {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Each top tab tap rebuilds its page, even when that tab is already selected. The tool entries
     * start their activities directly, and "AI写作" goes through openCreaterPage with prompt id
     * "11001".
     */
    @Override
    public void onClick(View v) {
        // 处理顶部标签和入口点击
        int id = v.getId();
        if (id == R.id.m_theme_tv) {
            selectTab(0); showThemeView();
        } else if (id == R.id.m_doc_tv) {
            selectTab(1); showDocView();
        } else if (id == R.id.m_longtxt_tv) {
            selectTab(2); showLongTextView();
        } else if (id == R.id.m_outline_tv) {
            selectTab(3); showOutlineView();
        } else if (id == R.id.m_beautify_ll) {
            startActivity(new Intent(requireActivity(), BeautifyPptActivity.class));
            UmengUtil.useEvent("", "进入PPT美化");
             GravityEngineHelper.trackAction("主页", "PPT美化", "点击 “PPT美化” 按钮，进入页面");
        } else if (id == R.id.m_speech_ll) {
            startActivity(new Intent(requireActivity(), SpeechPptActivity.class));
            UmengUtil.useEvent("", "进入PPT演讲稿");
             GravityEngineHelper.trackAction("主页", "PPT演讲稿", "点击 “PPT演讲稿” 按钮，进入页面");
        } else if (id == R.id.m_ai_outline_ll) {
            UmengUtil.useEvent("", "进入AI大纲");
            startActivity(new Intent(requireContext(), AiOutlinePPTActivity.class));
            GravityEngineHelper.trackAction("主页", "AI大纲", "点击 “AI大纲” 按钮，进入页面");
        } else if (id == R.id.m_ai_write_ll) {
            UmengUtil.useEvent("", "进入AI写作");
            openCreaterPage("11001");
            GravityEngineHelper.trackAction("主页", "AI写作", "点击 “AI写作” 按钮，进入页面");
        }  else if (id == R.id.m_model_ll) {
            // Falls back to DataManager's models when the server list has not arrived or its
            // request failed.
            if (modelList.isEmpty()) {
                List<ModelInfo> list = DataManager.getInstance().getModelInfos();
                modelList = list;
            }

            String code = (String) SPUtils.get("MODELCODE", "10002");

            // The dialog is built once with a copy of modelList. A later reload of modelList does
            // not reach an existing dialog; only its selected code is refreshed before it is shown
            // again.
            if (modelDialog == null) {
                modelDialog = new ModelDialog(requireActivity());
                // The copy keeps click positions aligned with the rows the dialog actually shows,
                // even if modelList is reassigned afterwards.
                final List<ModelInfo> dialogModels = new ArrayList<>(modelList);
                modelDialog.setModels(dialogModels);
                modelDialog.setSelectedCode(code);
                modelDialog.setOnItemsClickListener(new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Reads the list the dialog shows, and the chosen code is saved so the
                        // next startup and onRefresh pick it again.
                        ModelInfo modelInfo = dialogModels.get(position);

                        GlideImageLoader2.with(getActivity()).setShape("circle").load(modelInfo.icon).into(modelIcon);
                        SPUtils.put("MODELCODE", modelInfo.code);
                        modelNameTv.setText(modelInfo.name);
                    }
                });
                modelDialog.show();
            } else {
                // Dialog 已经存在，设置选中项并显示
                modelDialog.setSelectedCode(code);
                modelDialog.refreshSelection();
                if (!modelDialog.isShowing()) {
                    modelDialog.show();
                }
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Opens the writing screen for a prompt id found by SortDataManager; an unknown id shows a tip
     * containing the id. The creaters and examples lists are cast to Serializable for the intent,
     * and examples is only added when it is present.
     */
    private void openCreaterPage(String promptId){

        SortInfo sortInfo = SortDataManager.getInstance().findSortByPromptId(promptId);
        if (sortInfo == null) {
            showTip("该功能暂未开放: " + promptId);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        List<ExampleBean> examples = sortInfo.example;
        if (examples != null) {
            intent.putExtra("examples", (Serializable) examples);
        }

        startActivity(intent);
    }

    /**
     * Summary mode with a mini program file already has a remote URL, so it opens the outline
     * stream without uploading. Every other case uploads fileInfo's url through FileUploadManager,
     * with a fresh random UUID string passed as the id. This local UUID is separate from the
     * callerType field.
     */
    private void uploadDocumentAndGenerate() {
        if (docTabIndex == 1) {
            if (fileSource == 1) {
                openOutlineStream(fileInfo.getUrl());
                return;
            }
        }
        UUID  callerType = UUID.randomUUID();
        FileUploadManager.getInstance(requireActivity()).uploadPptOutline(requireActivity(), fileInfo.getUrl(), callerType.toString(),
                new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                Logger.log(info);
                showTip(info);

                // Failures are shown and logged per sub-tab. Nothing else is reset, so the user
                // can submit again.
                if (docTabIndex == 0) {
                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档失败", "上传文档失败", "原文结构", PageProperty.GENERATE_METHOD);
                } else {
                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档失败", "上传文档失败", "总结生成", PageProperty.GENERATE_METHOD);
                }
            }

            @Override
            public void onSuccess(String info) {
                Logger.log(info);

                if (docTabIndex == 0) {
                    // On success, info is both the uploaded file's URL and the source of its
                    // display name.
                    String name = FileUtil.getFileNameAndEx(info);
                    // The upload finishes asynchronously, so the fragment may be detached or the
                    // activity closing. In that case the template screen is not opened.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档成功", "上传文档成功", "原文结构", PageProperty.GENERATE_METHOD);

                    Intent intent = new Intent(requireActivity(), TemplateActivity.class);
                    intent.putExtra("Language", language);
                    intent.putExtra("CONTENT",
                            "< file>" + name + "< /file><url>" + info + "</url>");
                    startActivity(intent);
                } else {
                    // The summary branch checks only for a detached fragment before opening the
                    // outline stream with the uploaded URL.
                    if (getActivity() == null) {
                        return;
                    }
                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档成功", "上传文档成功", "总结生成", PageProperty.GENERATE_METHOD);
                    openOutlineStream(info);
                }
            }
        });
    }

    /**
     * Sends the file URL under "key" together with the shared language and inputAll. It is reached
     * both after an upload and directly for mini program files.
     */
    private void openOutlineStream(String url) {
        Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
        intent.putExtra("key", url);
        intent.putExtra("Language", language);
        intent.putExtra("isInputAll", inputAll);
        startActivity(intent);
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before initHome, which uses the tab and content views. Registering on
        // RxBus here lets the @Subscribe methods receive "refresh" events; onDestroy unregisters.
        View view = inflater.inflate(R.layout.fragment_home2, null);
        initViews(view);
        RxBus.get().register(this);
        initHome();
        return view;

    }

    /**
     * Unregisters from RxBus so no further "refresh" events reach this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
