/*
 * Lets the user pick a txt, doc, docx or pdf file of at most 10 MB, either from local storage or
 * through a WeChat mini program, and opens TemplateActivity with that file and the chosen output
 * language. On the local path, a tap on either add layout passes through a user-info request, a
 * storage-permission check, a rewarded video and UploadDialog, then the system picker,
 * handleFileUri and uploadFile, whose success starts TemplateActivity. On the mini-program path,
 * openMiniProgram stores callerType in SPUtils and sends the request; the result comes back on the
 * RxBus "refresh" tag to onRefresh, then goes through handleMiniProgramResult to openTemplate
 * without an upload. Both paths share the language and fileInfo fields and end by calling
 * dialogClickListener when it is set.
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

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.reward.manager.ad.AdManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnDialogClickListener;
import com.mg.pptzj.rxbus.ResultEvent;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;
import android.text.format.Formatter;
import com.mg.pptzj.utils.Logger;

/**
 * @brief 保持原文
 */
public class KeepOriginalTextFragment extends BaseFragment {
    /**
     * Empty "add file" prompt; handleFileUri and handleMiniProgramResult hide it and show
     * addLayout2 once a file is accepted, and both layouts start the same selection flow.
     */
    private LinearLayout addLayout;
    private LinearLayout addLayout2;
    private TextView fileNameView;
    private ImageView fileCoverIv;
    private ImageView zhSelectIcon;
    private ImageView enSelectIcon;
    private View zhLanguageLayout;
    private View enLanguageLayout;
    private TextView submitView;
    /**
     * Sent to TemplateActivity as the "Language" extra; it starts as "zh_hans" and the two
     * language rows switch it between "zh_hans" and "en".
     */
    String language = "zh_hans";
    private IWXAPI wxApi;
    /**
     * Optional; its onDialogConfirm runs right after TemplateActivity is started, on both the
     * upload path and the mini-program path.
     */
    private OnDialogClickListener dialogClickListener;

    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Rebuilt for each accepted file; its url is a local path after a local pick and the returned
     * upUrl after a mini-program result.
     */
    private Mp3Info fileInfo;
    /**
     * -1 until a file is accepted, 0 after a local pick, 1 after a mini-program result.
     */
    private int fileType = -1;
    /**
     * Written to SPUtils under "CALLER_TYPE" before the mini program opens and compared with each
     * ResultEvent's caller type, so results on the shared "refresh" tag that carry another caller
     * type are dropped.
     */
    private String callerType = "DocumentToPPT";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the container does not supply layout params for the
        // root view.
        View view = inflater.inflate(R.layout.fragment_keep_original_text, null);
        initViews(view);
        // Registration is what lets onRefresh receive mini-program results posted on the "refresh"
        // tag.
        RxBus.get().register(this);
        // The picker launcher is registered here during creation because registerForActivityResult
        // throws IllegalStateException if it is called after the fragment has started.
        initWxAndLauncher();
        return view;
    }

    private void initWxAndLauncher() {
        // 1. 初始化微信 SDK
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // 2. 初始化文件选择器
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled picks return another result code and are ignored without any
                        // message.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Uri fileUri = result.getData().getData();
                            handleFileUri(fileUri);
                        }
                    }
                }
        );
    }

    private void initViews(View rootView) {
        addLayout = rootView.findViewById(R.id.add_ll);
        addLayout2 = rootView.findViewById(R.id.add_ll2);
        fileCoverIv = rootView.findViewById(R.id.file_cover_iv);
        submitView = rootView.findViewById(R.id.submit_tv);
        fileNameView = rootView.findViewById(R.id.file_name_tv);
        zhSelectIcon = rootView.findViewById(R.id.select_zh_iv);
        enSelectIcon = rootView.findViewById(R.id.select_en_iv);
        zhLanguageLayout = rootView.findViewById(R.id.language_zh_ll);
        enLanguageLayout = rootView.findViewById(R.id.language_en_ll);
        zhLanguageLayout.setOnClickListener(this::onZhLanguageClick);
        enLanguageLayout.setOnClickListener(this::onEnLanguageClick);
        submitView.setOnClickListener(this::onSubmitClick);
        addLayout.setOnClickListener(this::onAddLayoutClick);
        addLayout2.setOnClickListener(this::onAddLayout2Click);
    }

    @Subscribe(
            tags = @Tag("refresh"),
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(ResultEvent event) {
        String content = event.getResultData();
        if (content == null || content.isEmpty()){
            return;
        }

        if (!callerType.equals(event.getCallerType())) {
            return;
        }

        WxEntryActivityHolder.finishActivity();
        handleMiniProgramResult(content);
    }

    /**
     * Each click handler passes the view to onLanguageClick, which decides by view id, and then
     * reports the click to GravityEngine tracking.
     */
    private void onZhLanguageClick(View view) {
        onLanguageClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onEnLanguageClick(View view) {
        onLanguageClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClick(View view) {
        onLanguageClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAddLayoutClick(View view) {
        onLanguageClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAddLayout2Click(View view) {
        onLanguageClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Language rows only swap the selection icons and the language value; the two add layouts
     * start the gated file-selection flow.
     */
    private void onLanguageClick(View view) {
        int id = view.getId();
        if (id == R.id.language_zh_ll) {
            language = "zh_hans";
            zhSelectIcon.setImageResource(R.mipmap.ic_lang_select);
            enSelectIcon.setImageResource(R.mipmap.ic_lang_unselect);
        } else if (id == R.id.language_en_ll) {
            language = "en";
            zhSelectIcon.setImageResource(R.mipmap.ic_lang_unselect);
            enSelectIcon.setImageResource(R.mipmap.ic_lang_select);
        } else if (id == R.id.add_ll || id == R.id.add_ll2) {
            // Both user-info callbacks hide this loading first, so it is dismissed even when the
            // fragment has become unavailable.
            showLoading(getString(R.string.请稍后));
            UserInfoManager.getInstance().requestUserInfo(requireActivity(), new BizCallBackListener() {
                @Override
                public void onFailed(String info) {
                    hideLoading();
                    if (isUnavailable()) {
                        return;
                    }

                    showToast(info);
                }

                @Override
                public void onSuccess(String info) {
                    hideLoading();
                    if (isUnavailable()) {
                        return;
                    }

                    // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow and
                    // the selection stops; they must tap again once it is granted.
                    if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> permissionTextList = new ArrayList<>();
                        permissionTextList.add("存储权限用于获取SD卡中的文件,视频等!");
                        ArrayList<String> permissionsList = new ArrayList<>();
                        permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(getActivity(), permissionTextList, permissionsList);
                        return;
                    }

                    // The file-type dialog opens when the reward is earned.
                    AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_Doc_Original_SelectFile", "Reward_Android_Doc_Original_SelectFile",
                            new AdLoaderBase.AdEventListener() {
                                @Override
                                public void onRewardEarned() {
                                    showFileTypeDialog();
                                }

                                @Override
                                public void onError(String errMsg, int userInfo) {
                                    // Among errors, only code 10001 still opens the dialog; any
                                    // other error leaves nothing on screen.
                                    if (userInfo == 10001) {
                                        showFileTypeDialog();
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * The dialog reports a type: 1 opens the document picker, 2 opens the mini program, and
     * onFileTypeSelected ignores any other value.
     */
    private void showFileTypeDialog() {
        UploadDialog uploadDialog = new UploadDialog(requireContext());
        uploadDialog.setOnItemsClickListener(type -> {
            onFileTypeSelected(type);
        });
        uploadDialog.show();
    }

    private void onFileTypeSelected(int type) {
        if (type == 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String mimeTypesStr = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|text/plain|application/pdf";
            String[] mimeTypes = mimeTypesStr.split("\\|");
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // CATEGORY_OPENABLE limits the picker to URIs that can be opened as streams.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            filePickerLauncher.launch(intent);
        } else if (type == 2) {
            openMiniProgram();
        }
    }

    private void handleFileUri(Uri fileUri) {
        // A URI that cannot be resolved to a path gives null, and the pick is dropped with no
        // message.
        String path = FileUtil.getPathFromUriOnKitKat(requireContext(), fileUri);
        if (path == null){
            return;
        }

        long size = FileUtil.getFileSize(path);
        // 10*1024*1024 = 10,485,760 bytes, the same limit as in handleMiniProgramResult: a
        // 10,485,761-byte file is rejected, while exactly 10 MB passes.
        if (size > 10*1024*1024) {
            showToast("文件大小不能超过10MB");
            return;
        }

        // The extension is checked again because the picker's MIME filter does not stop other
        // files from being returned.
        if (!isSupportedFile(path)) {
            showToast("请选择txt、doc、docx或pdf格式的文件！");
            return;
        }

        fileInfo = new Mp3Info();
        fileInfo.setUrl(path);
        fileInfo.setFileName(FileUtil.getFileName(path));
        fileInfo.setFileSize(Formatter.formatFileSize(requireContext(), size));
        fileType = 0;
        addLayout.setVisibility(View.GONE);
        addLayout2.setVisibility(View.VISIBLE);
        fileNameView.setText(fileInfo.getFileName());

        switch (FileUtil.getExtensionName(fileInfo.getUrl())) {
            case "txt":
                fileCoverIv.setImageResource(R.mipmap.ic_add_txt);
                break;

            case "pdf":
                fileCoverIv.setImageResource(R.mipmap.ic_add_pdf);
                break;

            case "docx":
            case "doc":
                fileCoverIv.setImageResource(R.mipmap.ic_add_word);
                break;
        }

        GravityEngineHelper.trackAction("主页-文档生成PPT",
                "上传文档",
                "点击 “上传文档”按钮", "原文结构",
                PageProperty.GENERATE_METHOD);

        // The upload starts as soon as the UI shows the file, with no separate confirm step.
        uploadFile();
    }

    private void uploadFile() {
        // A fresh random UUID goes with each upload request.
        UUID uuid = UUID.randomUUID();

        // Stops if the host activity is finishing before the upload request is sent.
        if (getActivity().isFinishing()) {
            return;
        }

        FileUploadManager.getInstance(requireActivity()).uploadPptOutline(
                requireActivity(), fileInfo.getUrl(), uuid.toString(), new BizCallBackListener() {
                    @Override
                    public void onFailed(String info) {
                        Logger.log(info);
                        showToast(info);
                        hideLoading();
                        GravityEngineHelper.trackAction("主页-文档生成PPT",
                                "上传文档失败",
                                "上传文档失败", "原文结构",
                                PageProperty.GENERATE_METHOD);
                    }

                    @Override
                    public void onSuccess(String newUrl) {
                        Logger.log(newUrl);
                        // Derived from the returned URL, not the local path, and placed in the
                        // CONTENT extra.
                        String content = FileUtil.getFileNameAndEx(newUrl);
                        // The callback can arrive after the user has left, so the host is checked
                        // before anything is tracked or started.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        GravityEngineHelper.trackAction("主页-文档生成PPT",
                                "上传文档成功",
                                "上传文档成功", "原文结构",
                                PageProperty.GENERATE_METHOD);

                        Intent intent = new Intent(requireActivity(), TemplateActivity.class);
                        intent.putExtra("Language", language);
                        // CONTENT is built by concatenation as "< file>" + content + "<
                        // /file><url>" + newUrl + "</url>", in the same format openTemplate uses.
                        intent.putExtra("CONTENT", "< file>" + content + "< /file>" + "<url>" + newUrl + "</url>");
                        startActivity(intent);
                        if (dialogClickListener != null) {
                            dialogClickListener.onDialogConfirm();
                        }

                        // Only non-VIP users are reported to UmengUtil.
                        if (!VipManager.getInstance().isVip()) {
                            UmengUtil.useEventNonmember("", "文件(保持原文) 生成ppt大纲");
                        }
                    }
                });
    }

    /**
     * Case-insensitive suffix test: "Notes.TXT" gives true, "report.pdf.zip" gives false, and null
     * or empty gives false.
     */
    private boolean isSupportedFile(String path) {
        if (path == null || path.isEmpty()) return false;
        String lowerPath = path.toLowerCase();
        return lowerPath.endsWith(".txt") || lowerPath.endsWith(".doc") ||
                lowerPath.endsWith(".docx") || lowerPath.endsWith(".pdf");
    }

    /**
     * Expects the keys upUrl, name and size; a missing key or bad JSON throws JSONException, which
     * is caught and shown as a toast. For example,
     * {"upUrl":".../a.docx","name":"a.docx","size":2048} passes both checks, sets fileType to 1
     * and opens the template directly with upUrl.
     */
    private void handleMiniProgramResult(String resultDataStr) {
        try {
            JSONObject json = new JSONObject(resultDataStr);
            String upUrl = json.getString("upUrl");
            String name = json.getString("name");
            long size = json.getLong("size");
            if (size > 10485760L) {
                showToast("文件大小不能超过10MB"); // 提示用户文件过大
                return;
            }

            // The suffix is checked on upUrl, not on the display name.
            if (!isSupportedFile(upUrl)) {
                showToast("请选择txt、doc、docx或pdf格式的文件！"); // 提示用户不支持的文件格式
                return;
            }

            fileInfo = new Mp3Info();
            fileInfo.setUrl(upUrl);
            fileInfo.setFileName(name);
            fileInfo.setFileSize(Formatter.formatFileSize(requireContext(), size));
            fileType = 1;
            addLayout.setVisibility(View.GONE);
            addLayout2.setVisibility(View.VISIBLE);
            // onRefresh already runs on the main thread, so runOnUiThread runs updateFileUi at
            // once.
            requireActivity().runOnUiThread(this::updateFileUi);

            // Clears the tag that openMiniProgram stored, once the result has been consumed.
            SPUtils.remove("CALLER_TYPE");
            openTemplate(fileInfo.getUrl());

        } catch (JSONException e) {
            e.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }


    /**
     * Repeats the cover-icon choice made in handleFileUri; an extension outside the four cases
     * leaves the previous icon in place.
     */
    private void updateFileUi() {
        fileNameView.setText(fileInfo.getFileName());
        switch (FileUtil.getExtensionName(fileInfo.getUrl())) {
            case "txt":
                fileCoverIv.setImageResource(R.mipmap.ic_add_txt);
                break;

            case "pdf":
                fileCoverIv.setImageResource(R.mipmap.ic_add_pdf);
                break;

            case "docx":
            case "doc":
                fileCoverIv.setImageResource(R.mipmap.ic_add_word);
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.dialogClickListener = onDialogClickListener;
    }

    /**
     * Shows a toast and stops if WeChat is not installed; otherwise callerType is saved to SPUtils
     * before the request is sent, so it is already stored when the mini program returns.
     */
    public void openMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(requireContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages_my/appUpload/appUpload";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }

    /**
     * Sends the same extras as the upload success path, but uses the given URL directly.
     */
    public void openTemplate(String url) {
        String content = FileUtil.getFileNameAndEx(url);
        Intent intent = new Intent(requireActivity(), TemplateActivity.class);
        intent.putExtra("Language", language);
        intent.putExtra("CONTENT", "< file>" + content + "< /file>" + "<url>" + url + "</url>");
        startActivity(intent);
        if (dialogClickListener != null) {
            dialogClickListener.onDialogConfirm();
        }

        if (!VipManager.getInstance().isVip()) {
            UmengUtil.useEventNonmember("", "文件(保持原文) 生成ppt大纲");
        }
    }

    public OnDialogClickListener getDialogClickListener() {
        return dialogClickListener;
    }
}
