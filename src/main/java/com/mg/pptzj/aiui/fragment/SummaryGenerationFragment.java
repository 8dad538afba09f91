/*
 * Lets the user choose a document, either a local txt/doc/docx/pdf file from the system picker or
 * a file returned by a WeChat mini program, and turns it into a PPT outline request. Picking and
 * submitting both first refresh user info and pass through a rewarded ad before continuing. The
 * chosen file is kept in selectedFile and fileType, and the language and inputAll settings are
 * forwarded to PPTOutlineStreamActivity. Mini-program results arrive as an RxBus "refresh" event
 * filtered by callerType. onCreateView must run first because it binds views, registers with RxBus
 * and registers the file-picker launcher.
 */
package com.mg.pptzj.aiui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.pptzj.utils.Logger;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnDialogClickListener;
import com.mg.pptzj.rxbus.ResultEvent;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.Utils;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class SummaryGenerationFragment extends BaseFragment {
    private ImageView fileCoverIv;
    private ImageView selectZhIv, selectEnIv;
    private View zhLanguageLayout, enLanguageLayout;
    private TextView submitTv, fileNameTv;
    private SwitchButton inputAllSwitch;
    private LinearLayout addFileLayout, selectedFileLayout;
    /**
     * Starts as "zh_hans" and changes only through the two language rows; it is sent as the
     * "Language" extra.
     */
    String language = "zh_hans";
    /**
     * Loaded from and saved to the "isInputAll" preference, and sent as the "isInputAll" extra.
     */
    boolean inputAll = false;
    /**
     * Stays -1 until a file is accepted, then becomes 0 for a local path or 1 for a mini-program
     * URL; submit refuses -1 and uploadDocument branches on 1.
     */
    private int fileType = -1;
    /**
     * Holds the accepted file's path or URL, display name and formatted size; each new selection
     * replaces it.
     */
    private Mp3Info selectedFile;
    private IWXAPI wxApi;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Optional; it is confirmed only after the outline screen has been started.
     */
    private OnDialogClickListener dialogClickListener;
    // 用于标识当前Fragment是SummaryToPPT的回调
    private String callerType = "SummaryToPPT";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_summary_generation, null);
        bindViews(view);
        // Registration lets onRefresh receive the mini-program result posted on the "refresh" tag.
        RxBus.get().register(this);
        // Must follow bindViews because it sets up inputAllSwitch.
        setupWxAndLaunchers();
        return view;
    }

    private void bindViews(View parent) {
        addFileLayout = parent.findViewById(R.id.add_ll);
        selectedFileLayout = parent.findViewById(R.id.add_ll2);
        fileCoverIv = parent.findViewById(R.id.file_cover_iv);
        submitTv = parent.findViewById(R.id.submit_tv);
        fileNameTv = parent.findViewById(R.id.file_name_tv);

        selectZhIv = parent.findViewById(R.id.select_zh_iv);
        selectEnIv = parent.findViewById(R.id.select_en_iv);

        inputAllSwitch = parent.findViewById(R.id.m_input_btn);
        zhLanguageLayout = parent.findViewById(R.id.language_zh_ll);
        enLanguageLayout = parent.findViewById(R.id.language_en_ll);

        // Each listener goes through an on*Click method that runs the shared handleViewClick
        // dispatch and then reports the click to the tracking helper.
        zhLanguageLayout.setOnClickListener(v -> onZhLanguageClick(v));
        enLanguageLayout.setOnClickListener(v -> onEnLanguageClick(v));
        submitTv.setOnClickListener(v -> onSubmitClick(v));
        addFileLayout.setOnClickListener(v -> onAddFileClick(v));
        selectedFileLayout.setOnClickListener(v -> onSelectedFileClick(v));
    }

    private void setupWxAndLaunchers() {
        // The API object created here is the one launchMiniProgram later checks and sends requests
        // through.
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The cast assumes the stored value is a Boolean; with no saved value the default false is
        // used.
        inputAll = (boolean) SPUtils.get("isInputAll", false);
        inputAllSwitch.setChecked(inputAll);
        inputAllSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                inputAll = isChecked;
                SPUtils.put("isInputAll", isChecked);
            }
        });
        // Registering during onCreateView is allowed by the Activity Result API because it comes
        // before the fragment is STARTED.
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled; a cancelled picker changes nothing.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Uri uri = result.getData().getData();
                            handleSelectedUri(uri);
                        }
                    }
                });
    }

    private void onAddFileClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * UploadDialog reports the chosen source as an item type, which handleSelectAction maps to 1
     * for the file picker and 2 for the mini program.
     */
    private void showFileSourceDialog() {
        UploadDialog dialog = new UploadDialog(requireContext());
        dialog.setOnItemsClickListener(itemType -> handleSelectAction(itemType));
        dialog.show();
    }
    private void onSelectedFileClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSubmitClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onZhLanguageClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onEnLanguageClick(View v) {
        handleViewClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dispatches on the clicked view's id: the two language rows update the language and icons at
     * once, while add-file and submit go through server and ad checks first.
     */
    private void handleViewClick(View v) {
        int id = v.getId();
        if (id == R.id.language_zh_ll) {
            language = "zh_hans";
            selectZhIv.setImageResource(R.mipmap.ic_lang_select);
            selectEnIv.setImageResource(R.mipmap.ic_lang_unselect);
        } else if (id == R.id.language_en_ll) {
            language = "en";
            selectZhIv.setImageResource(R.mipmap.ic_lang_unselect);
            selectEnIv.setImageResource(R.mipmap.ic_lang_select);
        } else if (id == R.id.add_ll || id == R.id.add_ll2) {
            // Both add-file rows take this path: user info is refreshed, then storage permission
            // is checked, and only after the ad step is the source dialog shown.
            showLoading(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
                @Override
                public void onFailed(String resultInfo) {
                    dismissLoading();
                    // Loading is dismissed before the availability check so the indicator is
                    // cleared even when the fragment is no longer usable.
                    if (isUnavailable()) return;
                    showToast(resultInfo);
                }

                @Override
                public void onSuccess(String resultInfo) {
                    dismissLoading();
                    if (isUnavailable()) return;
                    // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow and
                    // no dialog opens in this click.
                    if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> titles = new ArrayList<>();
                        titles.add("存储权限用于获取SD卡中的文件,视频等!");
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(getActivity(), titles, permissions);
                    }else{
                        AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_Doc_Original_SelectFile", "Reward_Android_Doc_Summary_SelectFile", new AdLoaderBase.AdEventListener() {
                            @Override
                            public void onError(String msg, int code) {
                                // Of all ad errors, only code 10001 still opens the dialog; any
                                // other error ends the flow with nothing shown.
                                if (code == 10001){
                                    showFileSourceDialog();
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                                showFileSourceDialog();
                            }
                        });
                    }
                }
            });
        } else if (id == R.id.submit_tv) {
            // A hidden selected-file layout means no file has been accepted yet, so the tap is
            // ignored without a message.
            if (selectedFileLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            if (fileType == -1) {
                showToast("请先选择上传文件!");
                return;
            }
            showLoading(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
                @Override
                public void onFailed(String resultInfo) {
                    dismissLoading();
                    if (isUnavailable()) return;
                    showToast(resultInfo);
                }

                @Override
                public void onSuccess(String resultInfo) {
                    dismissLoading();
                    if (isUnavailable()) return;
                    //查看广告
                    AdManager.getInstance().showRewardVideo(getActivity(),"Reward_Android_ThemePPT_Outline_Start","Reward_Android_Doc_Summary_Start",new AdLoaderBase.AdEventListener() {
                        @Override
                        public void onError(String msg, int code) {
                            if (code == 10001){
                                uploadDocument();
                            }
                        }

                        @Override
                        public void onRewardEarned() {
                            uploadDocument();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the name and picks an icon from the path's extension; an extension matching no case
     * leaves the previous icon in place.
     */
    private void updateFileInfoUi() {
        fileNameTv.setText(selectedFile.getFileName());
        switch (FileUtil.getExtensionName(selectedFile.getUrl())) {
            case "doc":
            case "docx":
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
     * The path is resolved from the picker Uri; when it cannot be resolved the selection is
     * dropped silently.
     */
    private void handleSelectedUri(Uri uri) {
        String filePath = FileUtil.getPathFromUriOnKitKat(requireContext(), uri);
        if (filePath == null) return;
        long fileSize = FileUtil.getFileSize(filePath);
        // 使用10MB作为大小限制
        if (fileSize > 10 * 1024 * 1024) {
            showToast("文件大小不能超过10MB");
            return;
        }
        if (!isSupportedFile(filePath)) {
            showToast("请选择txt、doc、docx或pdf格式的文件！");
            return;
        }
        selectedFile = new Mp3Info();
        selectedFile.setUrl(filePath);
        selectedFile.setFileName(FileUtil.getFileName(filePath));
        selectedFile.setFileSize(Formatter.formatFileSize(requireContext(), fileSize));
        // Swapping the two layouts makes the submit guard pass from now on.
        fileType = 0; // 本地文件
        addFileLayout.setVisibility(View.GONE);
        selectedFileLayout.setVisibility(View.VISIBLE);
        updateFileInfoUi();
    }

    private void handleSelectAction(int id) {
        if (id == 1) {
            //通过intent过滤条件
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            //只显示可打开的文件
            intent.addCategory("android.intent.category.OPENABLE");
            String[] mimeTypes = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|text/plain|application/pdf".split("\\|");
            intent.setType("*/*");//设置类型
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            filePickerLauncher.launch(intent);

        } else if (id == 2) {
            launchMiniProgram();
        }
    }

    /**
     * Case-insensitive suffix test: "/sdcard/Notes.TXT" lowercases to "/sdcard/notes.txt" and
     * passes, "a.pdf?x=1" fails because the suffix is not at the end, and null or empty returns
     * false.
     */
    private boolean isSupportedFile(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        String lowerCasePath = filePath.toLowerCase();
        return lowerCasePath.endsWith(".txt") ||
                lowerCasePath.endsWith(".doc") ||
                lowerCasePath.endsWith(".docx") ||
                lowerCasePath.endsWith(".pdf");
    }

    /**
     * Runs after the submit ad gate; it records the tracking event, then either forwards the
     * mini-program URL directly or uploads the local file first.
     */
    private void uploadDocument() {
        GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档", "点击 “上传文档”按钮", "总结生成", PageProperty.GENERATE_METHOD);
        // A mini-program file already has an upload URL, so no upload is needed.
        if (fileType == 1) {//小程序上传的文件,直接传递url即可
            openOutlineActivity(selectedFile.getUrl());
        } else {
            // A fresh random UUID identifies each upload attempt.
            UUID uuid = UUID.randomUUID();
            FileUploadManager manager = FileUploadManager.getInstance(requireActivity());
            //先上传文件
            manager.uploadPptOutline(requireActivity(), selectedFile.getUrl(), uuid.toString(), new BizCallBackListener() {
                @Override
                public void onFailed(String resultInfo) {
                    Logger.log(resultInfo);
                    showToast(resultInfo);
                    dismissLoading();
                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档失败", " 上传文档失败", "总结生成", PageProperty.GENERATE_METHOD);
                }

                @Override
                public void onSuccess(String resultInfo) {
                    Logger.log(resultInfo);
                    // The upload can finish after the fragment is gone, so the result is then
                    // discarded and only the loading state is cleared.
                    if (isUnavailable()) {
                        dismissLoading();
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                    // The server's upload result is what the outline screen receives as "key".
                    intent.putExtra("key", resultInfo);
                    intent.putExtra("Language", language);
                    intent.putExtra("isInputAll", inputAll);
                    startActivity(intent);
                    // The confirm callback runs only while the host activity is alive and the
                    // fragment manager has not saved its state.
                    if (!getActivity().isFinishing() && !getActivity().isDestroyed() && getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                        if (dialogClickListener != null) dialogClickListener.onDialogConfirm();
                    }
                    dismissLoading();
                    GravityEngineHelper.trackAction("主页-文档生成PPT", "上传文档成功", "上传文档成功", "总结生成", PageProperty.GENERATE_METHOD);
                }
            });
        }
    }

    /**
     * Delivered on the main thread; empty results and events carrying another caller type are
     * ignored, because other screens can post on the same tag.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(ResultEvent resultEvent) {
        String result = resultEvent.getResultData();
        if (result == null || result.isEmpty()) return;

        // 关键：判断是否是当前Fragment发起的调用
        if (!callerType.equals(resultEvent.getCallerType())) {
            return; // 不是当前Fragment的事件，直接返回
        }

        // Closes the held WeChat entry activity before the result is applied to this screen.
        WxEntryActivityHolder.finishActivity();
        handleMiniProgramResult(result);
    }

    /**
     * Expects JSON with "upUrl", "name" and "size"; a missing or malformed field throws
     * JSONException and only the parse-failure toast appears.
     */
    private void handleMiniProgramResult(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String upUrl = jsonObject.getString("upUrl");
            String name = jsonObject.getString("name");
            long fileSize = jsonObject.getLong("size"); // 文件大小

            // 使用10MB作为大小限制
            if (fileSize > 10 * 1024 * 1024) {
                showToast("文件大小不能超过10MB");
                return;
            }

            if (!isSupportedFile(upUrl)) {
                showToast("请选择txt、doc、docx或pdf格式的文件！");
                return;
            }
            selectedFile = new Mp3Info();
            selectedFile.setUrl(upUrl);
            // The display name comes from the JSON rather than from the URL.
            selectedFile.setFileName(name);
            selectedFile.setFileSize(Formatter.formatFileSize(requireContext(), fileSize));
            fileType = 1; // 小程序文件
            addFileLayout.setVisibility(View.GONE);
            selectedFileLayout.setVisibility(View.VISIBLE);
            // onRefresh already runs on the main thread, so runOnUiThread executes this update
            // immediately.
            requireActivity().runOnUiThread(() -> updateFileInfoUi());
            // 清除标识
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }

    /**
     * Lets the host read the listener that is confirmed after the outline screen starts.
     */
    public OnDialogClickListener getDialogClickListener() {
        return dialogClickListener;
    }

    /**
     * Lets the host set the listener confirmed by openOutlineActivity and the upload success path;
     * it may stay null.
     */
    public void setDialogClickListener(OnDialogClickListener mOnDialogClickListener) {
        this.dialogClickListener = mOnDialogClickListener;
    }

    /**
     * Without WeChat installed a toast is shown and no request is sent.
     */
    public void launchMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(requireContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages_my/appUpload/appUpload";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // Stored before sendReq; handleMiniProgramResult clears it after accepting a result.
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }

    /**
     * Same extras and confirm guard as the upload success path, except "key" here is the
     * mini-program file URL.
     */
    public void openOutlineActivity(String fileUrl) {
        Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
        intent.putExtra("key", fileUrl);
        intent.putExtra("Language", language);
        intent.putExtra("isInputAll", inputAll);
        startActivity(intent);
        if (!getActivity().isFinishing() && !getActivity().isDestroyed() && getFragmentManager() != null && !getFragmentManager().isStateSaved())
            if (dialogClickListener != null) dialogClickListener.onDialogConfirm();
    }
}
