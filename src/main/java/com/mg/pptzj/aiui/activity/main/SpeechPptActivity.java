/*
 * Lets the user choose one .ppt or .pptx file, either from local storage or through a WeChat mini
 * program, and then asks the server to write a speech script from it. The chosen file lives in
 * fileInfo, and fileSource records where it came from (-1 nothing chosen, 0 local path, 1 remote
 * URL). Tapping generate fetches user info, shows a reward video, and on reward calls
 * proceedWithFile: a local file is uploaded first and the upload's result goes to startGeneration,
 * while a remote URL goes to startGeneration directly. The mini program's answer comes back as an
 * RxBus "refresh" event, so the register in initView and the unregister in onDestroy must stay
 * paired.
 */
package com.mg.pptzj.aiui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import android.text.format.Formatter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.databinding.ActivitySpeechPptBinding;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.ResultEvent;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * PPT演讲稿生成
 * 上传 PPT/PPTX → SpeechPptResActivity
 */
public class SpeechPptActivity extends BaseVBActivity<ActivitySpeechPptBinding> {

    /**
     * Created in registerLaunchers and used by openMiniProgram, so it must exist before the upload
     * dialog can offer the mini program option.
     */
    private IWXAPI wxApi;
    /**
     * Written to SPUtils under "CALLER_TYPE" before the mini program opens, then compared with the
     * event's caller type in onRefresh, so refresh events meant for other pages are ignored.
     */
    private String pageName = "SpeechPpt";

    /**
     * Holds the current selection: url is a local file path when fileSource is 0 and a remote URL
     * when it is 1; fileSize is stored already formatted for display.
     */
    private Mp3Info fileInfo;
    /**
     * Stays -1 until a file passes the suffix and size checks; generateDocument refuses to run
     * while it is -1.
     */
    private int fileSource = -1;

    /**
     * AndroidX rejects registerForActivityResult once the activity is STARTED, so this must be
     * created in setup code, never in a click handler.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;

    // ----------------------------------------------------------------
    // initView
    // ----------------------------------------------------------------

    @Override
    protected void initView() {
        initTitleBar(getViewBinding().includeTitle.titleTv);
        setTitleText("PPT演讲稿");
        // Subscribes onRefresh to the "refresh" tag; without this the mini program's result would
        // never arrive.
        RxBus.get().register(this);

        // Runs before the listeners are bound so wxApi and filePickerLauncher are never null when
        // a click reaches them.
        registerLaunchers();
        bindClickListeners();
    }

    /**
     * Unregistering here stops RxBus from delivering events to, and keeping a reference to, a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    // ----------------------------------------------------------------
    // 注册微信 API 与文件选择 Launcher
    // ----------------------------------------------------------------

    private void registerLaunchers() {
        // registerApp must use the same app id as createWXAPI and run before sendReq in
        // openMiniProgram.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled; a cancelled picker leaves any earlier
                        // selection and fileSource unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            Uri uri = result.getData().getData();
                            handlePickedUri(uri);
                        }
                    }
                });
    }

    // ----------------------------------------------------------------
    // 注册 View 点击监听
    // ----------------------------------------------------------------

    private void bindClickListeners() {
        getViewBinding().mSubmitTv.setOnClickListener(this::onGenerateClick);
        getViewBinding().mAddFileLl.setOnClickListener(this::onUploadClick);
    }

    // ----------------------------------------------------------------
    // 点击「上传 .ppt 或 .pptx」
    // ----------------------------------------------------------------

    private void onUploadClick(View view) {
        // Records the tap before the source dialog opens; the actual file choice happens later in
        // onUploadOptionSelected.
        GravityEngineHelper.trackAction(
                "PPT演讲稿",
                "PPT演讲稿-上传文件",
                "在PPT演讲稿页面，点击 “开始上传” 按钮");
        showSourceDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // ----------------------------------------------------------------
    // 点击「开始生成」
    // ----------------------------------------------------------------

    private void onGenerateClick(View view) {
        // All checks live in generateDocument; the click itself is tracked afterwards whether or
        // not generation starts.
        generateDocument();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    // ----------------------------------------------------------------
    // 开始生成逻辑（广告回调后执行）
    // ----------------------------------------------------------------

    private void proceedWithFile() {
        // Source 0 is a local path the server cannot read, so it is uploaded first; source 1 is
        // already a URL. Source -1 never gets here because generateDocument returns early.
        if (fileSource == 0) {
            GravityEngineHelper.trackAction(
                    "工具页",
                    "PPT演讲稿-上传文件",
                    "在PPT演讲稿页面，点击 “开始上传” 按钮");
            uploadFile();
        } else if (fileSource == 1) {
            GravityEngineHelper.trackAction(
                    "工具页",
                    "PPT演讲稿-开始生成",
                    "上传文件成功后，点击 “开始生成” 按钮");
            startGeneration(fileInfo.getUrl(), fileInfo.getFileName());
        }
    }

    // ----------------------------------------------------------------
    // 校验已选文件、获取用户信息并展示激励广告
    // ----------------------------------------------------------------

    private void generateDocument() {
        // Guard for no selection: nothing is requested and no ad is shown.
        if (fileSource == -1) {
            showToast("请选择文件");
            return;
        }

        // The loading view is hidden in both user-info callbacks, before the ad appears.
        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(this, new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                hideLoading();
                // The callback can arrive after the screen is gone, so UI work is skipped then.
                if (isActivityInvalid()) {
                    return;
                }
                showToast(info);
            }

            @Override
            public void onSuccess(String result) {
                hideLoading();
                if (isActivityInvalid()) {
                    return;
                }
                GravityEngineHelper.trackAction(
                        "PPT演讲稿",
                        "PPT演讲稿-开始生成",
                        "上传文件成功后，点击 “开始生成” 按钮");

                // 激励广告解锁生成权限
                AdManager.getInstance().showRewardVideo(SpeechPptActivity.this,
                        "Reward_Android_ThemePPT_Outline_Start",
                        "Reward_Android_Tool_Speech_Start",
                        new AdLoaderBase.AdEventListener() {
                            // Of all ad errors, only code 10001 still lets generation go ahead;
                            // any other error ends the flow silently.
                            @Override
                            public void onError(String type, int code) {
                                if (code == 10001) {
                                    proceedWithFile();
                                }
                            }

                            @Override
                            public void onRewardEarned() {
                                // Earning the reward is the normal path into proceedWithFile.
                                proceedWithFile();
                            }
                        });
            }
        });


    }

    // ----------------------------------------------------------------
    // 上传本地文件
    // ----------------------------------------------------------------

    private void uploadFile() {
        // Uploads the local path; the string passed to onSuccess is then used as the file URL for
        // startGeneration.
        FileUploadManager.getInstance(this).uploadPptOutline(this, fileInfo.getUrl(), fileInfo.getFileName(), new BizCallBackListener() {
            @Override
            public void onFailed(String error) {
                Logger.logResponse(error);
                showToast(error);
                hideLoading();
            }

            @Override
            public void onSuccess(String json) {
                // Stops a finishing activity from starting a request or opening screens.
                if (isFinishing()) {
                    return;
                }
                startGeneration(json, fileInfo.getFileName());
                // Logs a non-member usage event only for users who are not VIP.
                if (!VipManager.getInstance().isVip())
                    UmengUtil.useEventNonmember("", "演讲稿");
            }

        });
    }

    // ----------------------------------------------------------------
    // 处理本地选择的文件
    // ----------------------------------------------------------------

    private void handlePickedUri(Uri uri) {
        // Turns the picked content Uri into a file path; a null path is ignored with no message.
        String filePath = FileUtil.getPathFromUriOnKitKat(this, uri);
        if (filePath == null) return;
        // The suffix check is case-sensitive, so a name ending in ".PPTX" is rejected.
        if (!filePath.endsWith(".ppt") && !filePath.endsWith(".pptx")) {
            showToast("请上传.ppt或.pptx后缀文件！");
            return;
        }
        long fileSize = FileUtil.getFileSize(filePath);
        // The limit is 10 * 1024 * 1024 = 10485760 bytes: a file of exactly 10485760 bytes passes,
        // one of 10485761 is refused.
        if (fileSize > 10 * 1024 * 1024) {
            showToast("文件大小不能超过10MB");
            return;
        }
        // A new holder replaces any earlier selection, including a remote one, and fileSource 0
        // makes the next generation upload first.
        fileInfo = new Mp3Info();
        fileInfo.setUrl(filePath);
        fileInfo.setFileName(FileUtil.getFileName(filePath));
        fileInfo.setFileSize(Formatter.formatFileSize(this, fileSize));
        fileSource = 0;

        // Shows the chosen name and hides the hint; refreshFileView does the same for remote
        // files.
        getViewBinding().mNameTv.setText(fileInfo.getFileName());
        getViewBinding().mTipTv.setVisibility(View.GONE);
        getViewBinding().mFileIv.setImageResource(R.mipmap.icon_add_file);
    }

    // ----------------------------------------------------------------
    // 请求生成 PPT 演讲稿
    // ----------------------------------------------------------------

    private void startGeneration(String fileUrl, String fileName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        // The type comes from fileUrl, so for an uploaded file it is taken from the string the
        // upload returned, not from the local path.
        params.put("fileType", FileUtil.getExtensionName(fileUrl));
        params.put("url", fileUrl);

        // One callback handles every outcome: success opens the result screen, while shortage
        // codes and other errors show a dialog or toast.
        StreamManager.getInstance().generateUserRemark(params, new BizCallBackListener() {
            @Override
            public void onFailed(String s) {
                showToast("请求失败");
                hideLoading();
            }

            @Override
            public void onSuccess(String json) {
                if (isFinishing()) {
                    return;
                }
                Logger.logResponse(json);
                try {
                    JSONObject bizObj = new JSONObject(json);
                    // getString also accepts a numeric code and returns it as text, so "200"
                    // matches either form.
                    String code = bizObj.getString("code");
                    // Code 200 opens SpeechPptResActivity with no extras.
                    if (code.equals("200")) {
                        Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> baseNetResponse = GsonUtils.buildGson().fromJson(json, type);
                        Intent intent = new Intent(SpeechPptActivity.this, SpeechPptResActivity.class);
                        startActivity(intent);
                    } else if (code.equals("420")) {
                        Logger.logCode("111111111111111");
                        if (!VipManager.getInstance().isVip()) {
                            DialogHelper.showTwoButtonDialog(SpeechPptActivity.this, "提示", "剩余积分不足，可选择开通会员生成完整作品", "取消", "开通会员", new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    // Position 1 is the second button, "开通会员", which opens
                                    // VipCenterActivity; cancelling does nothing.
                                    if (position == 1) {
                                        Intent intent = new Intent(SpeechPptActivity.this, VipCenterActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }


                    } else if (code.equals("421")) {
                        // Code 421 offers a top-up pack through Utils.goVipCenter with argument 1,
                        // shown to every user whatever their VIP status.
                        Logger.logCode("33333333");
                        DialogHelper.showConfirmDialog(SpeechPptActivity.this, "提示", "剩余积分不足，可选择购买加油包生成完整作品", "购买加油包", "取消", new CommonTipsDialog.DialogCallback() {
                            @Override
                            public void onDialogConfirm() {
                                Utils.goVipCenter(SpeechPptActivity.this, 1);
                            }

                            @Override
                            public void onDialogCancel() {


                            }
                        });

                    } else {
                        // Any other code shows the server's message; if "message" is missing, the
                        // JSONException below shows "请求失败" instead.
                        String msg = bizObj.getString("message");
                        showToast(msg);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    showToast("请求失败");
                }
            }
        });


    }

    // ----------------------------------------------------------------
    // 来源选择：1 本地文件，2 微信小程序
    // ----------------------------------------------------------------

    private void onUploadOptionSelected(int option) {
        // Option 1 picks a local file, option 2 opens the mini program, and any other value does
        // nothing.
        if (option == 1) {
            // Without MANAGE_EXTERNAL_STORAGE the permission flow opens and the method returns;
            // the user must tap upload again after granting it.
            if (!PermissionUtils.checkPermission(SpeechPptActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionDesList = new ArrayList<>();
                permissionDesList.add("存储权限用于获取SD卡中需要上传的文件");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(SpeechPptActivity.this, permissionDesList, permissionList);
                return;
            }
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            String allowTypes = "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation";
            String[] mimeTypeArray = allowTypes.split("\\|");
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeArray);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            filePickerLauncher.launch(i);
        } else if (option == 2) {
            openMiniProgram();
        }
    }

    // ----------------------------------------------------------------
    // 小程序返回数据
    // ----------------------------------------------------------------

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(ResultEvent event) {
        // Runs on the main thread because of EventThread.MAIN_THREAD.
        String resultData = event.getResultData();
        // Handles only non-empty data whose caller type matches this page's pageName.
        if (resultData != null && !resultData.isEmpty()
                && pageName.equals(event.getCallerType())) {
            // Finishes the activity held by WxEntryActivityHolder before the data is parsed.
            WxEntryActivityHolder.finishActivity();
            handleRemoteFile(resultData);
        }
    }

    // ----------------------------------------------------------------
    // 解析小程序返回的文件信息
    // ----------------------------------------------------------------

    private void handleRemoteFile(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // "upUrl", "name" and "size" are all required; if any is missing, a JSONException
            // shows the parse-failure toast and the selection stays as it was.
            String url = json.getString("upUrl");
            String name = json.getString("name");

            if (!url.endsWith(".ppt") && !url.endsWith(".pptx")) {
                showToast("请上传.ppt或.pptx后缀文件！");
                return;
            }

            // Same 10485760-byte limit as for local files, but checked against the size the mini
            // program reports.
            long fileSize = json.getLong("size");
            if (fileSize > 10 * 1024 * 1024) {
                showToast("文件大小不能超过10MB");
                return;
            }

            fileInfo = new Mp3Info();
            fileInfo.setUrl(url);
            fileInfo.setFileName(name);
            fileInfo.setFileSize(Formatter.formatFileSize(this, fileSize));

            // Source 1 tells proceedWithFile to skip the upload and send this URL directly.
            fileSource = 1;
            // Clears the CALLER_TYPE saved by openMiniProgram now that its result has been used.
            SPUtils.remove("CALLER_TYPE");
            runOnUiThread(this::refreshFileView);
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }

    // ----------------------------------------------------------------
    // 刷新文件展示
    // ----------------------------------------------------------------

    private void refreshFileView() {
        // The event can reach an activity that is already finishing, so the view is left alone
        // then.
        if (isFinishing()) return;
        getViewBinding().mTipTv.setVisibility(View.GONE);
        getViewBinding().mNameTv.setText(fileInfo.getFileName());
        getViewBinding().mFileIv.setImageResource(R.mipmap.icon_add_file);
    }

    private void showSourceDialog() {
        UploadDialog dialog = new UploadDialog(this);
        // The dialog passes the chosen item number straight to onUploadOptionSelected.
        dialog.setOnItemsClickListener(item -> SpeechPptActivity.this.onUploadOptionSelected(item));
        dialog.show();
    }

    public void openMiniProgram() {
        // If WeChat is not installed, the method returns before CALLER_TYPE is saved, so no stale
        // marker is left.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages_my/appUpload/appUploadtwo";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // Saved before sendReq so the result that comes back can be matched to pageName in
        // onRefresh.
        SPUtils.put("CALLER_TYPE", pageName);
        wxApi.sendReq(req);
    }
}
