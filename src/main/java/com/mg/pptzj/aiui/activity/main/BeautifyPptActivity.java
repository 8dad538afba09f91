/*
 * Lets the user pick a PowerPoint file, either from device storage through the system picker or
 * from a WeChat mini program, and checks its extension and size. After a user-info check and a
 * rewarded ad, a local file is uploaded and the template screen is opened with the file's URL. The
 * picked file lives in selectedFile and sourceType: handlePickedFile or handleMiniProgramResult
 * set them, and generatePpt and startGeneration read them. Mini-program results arrive later as an
 * RxBus "refresh" event, matched by callerType, so this depends on the registration in initView
 * and its removal in onDestroy. A model list is seeded from local defaults, replaced by a server
 * response, and shown in a dialog built on first use, whose choice is saved under MODELCODE.
 */
package com.mg.pptzj.aiui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.text.format.Formatter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.dialog.ModelDialog;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.pptzj.databinding.ActivityBeautifyPptBinding;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.WxEntryActivityHolder;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.Data;
import com.mg.pptzj.network.bean.ModelInfo;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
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
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class BeautifyPptActivity extends BaseVBActivity<ActivityBeautifyPptBinding> {
    private PopupWindow popupWindow;

    private View hintView;

    private ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Holds the file that passed validation; its url is a local path when sourceType is 0 and the
     * mini program's upload URL when sourceType is 1.
     */
    private Mp3Info selectedFile;

    /**
     * Written to SPUtils as CALLER_TYPE before the mini program is launched, and compared with the
     * event's caller type in onRefresh so only results meant for this screen are handled.
     */
    private String callerType = "BeautifyPpt";
    private IWXAPI wxApi;

    // -1 未选择，0 手机文件，1 小程序传递
    private int sourceType = -1;
    ModelDialog modelDialog;

    /**
     * Starts empty, is filled with DataManager defaults in initModelList, and is replaced
     * wholesale in fetchModels when the request succeeds.
     */
    List<ModelInfo> modelList = new ArrayList<>();
    /**
     * Passed to TemplateActivity as the "Language" extra; set to "zh_hans" in initWxAndFilePicker
     * and switched by the two language buttons.
     */
    String language;

    @Override
    protected void initView() {

        setupTitleBar(getBinding().includeTitle.rootLl, true, true);
        RxBus.get().register(this);

        setTitle("PPT美化");

        initWxAndFilePicker();
        initModelList();
        bindListeners();
    }

    private void bindListeners() {
        getBinding().modelTitleTv.setOnClickListener(this::onModelClick);
        getBinding().addFileLl.setOnClickListener(this::onUploadClick);
        getBinding().submitTv.setOnClickListener(this::onGenerateClick);
        getBinding().chiniseLl.setOnClickListener(this::onChineseClick);
        getBinding().englishLl.setOnClickListener(this::onEnglishClick);
    }

    /**
     * The defaults keep the model dialog populated if the request fails or has not returned yet,
     * since fetchModels' onFailed leaves modelList unchanged.
     */
    private void initModelList() {
        if(modelList.isEmpty()) {
            //使用预先想好的默认模版数据
            modelList = DataManager.getInstance().getModelInfos();
        }
        fetchModels();
    }

    private void fetchModels(){
        // Requests the model list with request code "1169"; on success the response replaces
        // modelList and the screen shows the stored model's icon and name.
        NetRequestUtil.httpRequest(this, "1169", "", new BizCallBackListener(){

            @Override
            public void onSuccess(String result) {
                Data mResponse = new Gson().fromJson(result, Data.class);
                //针对小米的特殊处理
                if(AppSettings.CHANNEL.equals("xiaomi")){
                    if(GrayControlManager.getInstance().isHideModel()){
                        modelList = mResponse.items;
                    }else{
                        modelList = new ArrayList<>();
                        //遍历传进来的List,过滤一下文心的内容
                        for (ModelInfo modelInfo:mResponse.items
                             ) {
                            if(modelInfo.name.contains("文心")){
                                modelList.add(modelInfo);
                            }
                        }
                    }
                }else{
                    modelList = mResponse.items;
                }

                // The stored code defaults to "10002". position stays 0 when no code matches, so
                // the first model is shown, and if several models match, the last match is used.
                String instanceModles = (String)SPUtils.get("MODELCODE","10002");
                //遍历数据集合中，与取出的code比较，如匹配取出显示对应的图片和名称
                int position = 0;
                for (int i = 0; i < modelList.size(); i++) {
                    if (instanceModles.equals(modelList.get(i).code)) {
                        position = i;
                    }
                }

                GlideImageLoader2.with(BeautifyPptActivity.this).shape("circle")
                        .load(modelList.get(position).icon)
                        .into(getBinding().modelIv);

                getBinding().modelTitleTv.setText(modelList.get(position).name);

            }
            @Override
            public void onFailed(String error_msg) {

            }
        });

    }


    //模板点击事件
    private void onModelClick(View v) {
        showModelDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    //点击开始生成
    private void onGenerateClick(View v) {
        generatePpt();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * sourceType -1 means nothing has been picked, so the flow stops with a toast before any
     * network call. Otherwise it refreshes user info behind a loading indicator, shows a rewarded
     * video only if that succeeds, and starts generation from the ad callback.
     */
    private void generatePpt() {
        if(sourceType == -1){
            showToast("请选择文件");
            return;
        }

        showLoading(getString(R.string.请稍后));
        UserInfoManager.getInstance().requestUserInfo(this, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                // The response can arrive after the user has left the screen; returning here
                // avoids showing an ad or a toast on a finishing activity.
                if (isFinishingOrDestroyed()) {
                    return;
                }

                //统计
                GravityEngineHelper.trackAction("PPT美化", "PPT美化-开始生成", "在PPT美化页面，点击 “开始生成” 按钮");
                //加载广告
                AdManager.getInstance().showRewardVideo(BeautifyPptActivity.this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_Beautify_Start", new AdLoaderBase.AdEventListener(){

                    // Generation starts only when the reward is earned, or in onError when the
                    // error code is 10001; any other error does nothing.
                    @Override
                    public void onRewardEarned() {
                        //观看成功
                        startGeneration();
                    }

                    @Override
                    public void onError(String errorType, int errorCode) {
                        //错误码为10001时也直接开始生成
                        if (errorCode == 10001) {
                            startGeneration();
                        }

                    }

                });
            }

            @Override
            public void onFailed(String error_msg) {
                hideLoading();
                if (isFinishingOrDestroyed()) {
                    return;
                }
                showToast(error_msg);
            }
        });


    }


    //上传文件操作
    private void onUploadClick(View v) {
        //统计
        GravityEngineHelper.trackAction("PPT美化", "PPT美化-上传文件", "在PPT美化页面，点击 “开始上传” 按钮");

        showSourceDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * type is the UploadDialog item position: 1 opens the system file picker, 2 launches the mini
     * program, and any other value does nothing. Without MANAGE_EXTERNAL_STORAGE the user is sent
     * to the permission flow and has to tap again afterwards.
     */
    private void onSourceChosen(int type) {
        if (type == 1) {
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于获取SD卡中需要上传的文件");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(this, tips, permissions);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String mimeTypes = "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation";
            String[] mimeTypeArray = mimeTypes.split("\\|");
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeArray);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The result is handled asynchronously by the callback registered in
            // initWxAndFilePicker.
            filePickerLauncher.launch(intent);
        } else if (type == 2) {
            openMiniProgram();
        }
    }

    /**
     * 使用AndroidX Activity Result API处理文件选择结果
     */
    private void initWxAndFilePicker() {
        language = "zh_hans";
        // Creates the WeChat API object and registers the app; openMiniProgram relies on it for
        // isWXAppInstalled and sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        // 注册文件选择回调
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK carries a chosen file; on cancel the previous selection
                        // and sourceType stay as they were.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            Uri uri = data.getData();

                            handlePickedFile(uri);
                        }
                    }
                });
    }

    /**
     * Turns the content URI into a file path, and a null path ends the method without feedback.
     * The extension check uses case-sensitive endsWith, so "A.PPTX" is rejected. The limit
     * 10485760 is 10 × 1024 × 1024 bytes: a 10485760-byte file passes, while 10485761 bytes shows
     * the toast.
     */
    private void handlePickedFile(Uri uri) {
        String path = FileUtil.getPathFromUriOnKitKat(this, uri);
        if (path == null) {
            return;
        }

        if (!path.endsWith(".ppt") && !path.endsWith(".pptx")) {
            showToast("请上传.ppt或.pptx后缀文件！");
            return;
        }

        long size = FileUtil.getFileSize(path); // size为字节单位
        long maxSize = 10485760L;
        if (size > maxSize) {
            showToast("文件大小不能超过10MB");
            return;
        }

        selectedFile = new Mp3Info();
        selectedFile.setUrl(path);
        selectedFile.setFileName(FileUtil.getFileName(path));
        // The size is stored as a readable string from Formatter; the raw byte count is not kept.
        selectedFile.setFileSize(Formatter.formatFileSize(this, size));


        // 0 marks a local path, so startGeneration uploads the file before opening the template
        // screen.
        sourceType = 0;
        getBinding().tipTv.setVisibility(View.GONE);
        getBinding().nameTv.setText(selectedFile.getFileName());
        getBinding().fileIv.setImageResource(R.mipmap.icon_add_file);
    }

    /**
     * Makes the same view updates as the end of handlePickedFile; it is used for files that came
     * from the mini program.
     */
    private void showSelectedFile() {
        getBinding().tipTv.setVisibility(View.GONE);
        getBinding().nameTv.setText(selectedFile.getFileName());
        getBinding().fileIv.setImageResource(R.mipmap.icon_add_file);
    }




    /**
     * The dialog's item position is passed unchanged to onSourceChosen, which gives it meaning.
     */
    private void showSourceDialog() {

        UploadDialog dialog = new UploadDialog(BeautifyPptActivity.this);
        dialog.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                onSourceChosen(position);
            }
        });
        dialog.show();


    }

    // 接收小程序返回的文件信息
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(ResultEvent event) {
        // Runs on the main thread, as the Subscribe annotation requests. Null or empty payloads,
        // and events whose caller type differs from callerType, are ignored.
        String s = event.getResultData();
        if (s == null || s.isEmpty()) return;
        if (callerType.equals(event.getCallerType())) {
            // Finishes the WeChat callback activity held by WxEntryActivityHolder before the
            // result is parsed.
            WxEntryActivityHolder.finishActivity();

            handleMiniProgramResult(s);
        }
    }

    /**
     * Expects JSON with upUrl, name and size; a missing key or a non-numeric size throws
     * JSONException and shows the parse-failure toast. It applies the same extension and 10 MB
     * checks as local files, using the reported byte count.
     */
    private void handleMiniProgramResult(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            String upUrl = obj.getString("upUrl");
            String fileName = obj.getString("name");
            if (!upUrl.endsWith(".ppt") && !upUrl.endsWith(".pptx")) {
                showToast("请上传.ppt或.pptx后缀文件！");
                return;
            }

            long size = obj.getLong("size"); // size为字节单位
            long maxSize = 10485760L;
            if (size > maxSize) {
                showToast("文件大小不能超过10MB");
                return;
            }

            selectedFile = new Mp3Info();
            selectedFile.setUrl(upUrl);
            selectedFile.setFileName(fileName);
            selectedFile.setFileSize(Formatter.formatFileSize(this, size));

            // 1 marks a remote URL, so startGeneration skips the upload and opens the template
            // screen with it directly.
            sourceType = 1;
            runOnUiThread(this::showSelectedFile);
            // Clears the CALLER_TYPE marker set in openMiniProgram, but only after a result has
            // been accepted; rejected files leave it in place.
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException err) {
            err.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }


    /**
     * Needs WeChat installed and opens the release build of the mini program at a fixed page path.
     * CALLER_TYPE is saved before sendReq because the returning result is matched against
     * callerType in onRefresh.
     */
    public void openMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 这里传入小程序的原始id
        req.path = "pages_my/appUpload/appUploadtwo"; // 这里传入要打开的小程序页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开开发版，体验版和正式版
        //标记从哪里进入微信
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);

    }


    /*
     * 开始生成
     * */
    private void startGeneration() {
        // Any sourceType other than 0 or 1 does nothing here; generatePpt has already turned away
        // -1.
        if(sourceType == 0){
            //在PPT美化页面，点击 “开始上传” 按钮
            GravityEngineHelper.trackAction("工具页","PPT美化-上传文件","在PPT美化页面，点击 “开始上传” 按钮");
            uploadFile();
        }else if(sourceType == 1){
            //在PPT美化页面，点击 “开始生成” 按钮
            GravityEngineHelper.trackAction("工具页","PPT美化-开始生成","在PPT美化页面，点击 “开始生成” 按钮");
            openTemplateEditor(selectedFile.getUrl());
        }

    }

    /**
     * 上传文件，成功后打开模板页
     */
    private void uploadFile() {

        // A fresh random UUID goes with each upload, so repeated taps send different identifiers.
        UUID uuid = UUID.randomUUID();
        FileUploadManager.getInstance(this).
                uploadPptOutline(this, selectedFile.getUrl(), uuid.toString(), new BizCallBackListener() {
            @Override
            public void onSuccess(String pptUrl) {
                Logger.log(pptUrl);

                // Only a successful upload opens the template screen; on failure the error is
                // shown as a toast and the loading indicator is hidden.
                openTemplateEditor(pptUrl);
            }

            @Override
            public void onFailed(String error_msg) {
                Logger.log(error_msg);
                showToast(error_msg);
                hideLoading();

            }
        });
    }


    /**
     * Builds the CONTENT extra by wrapping the file name and URL in the tags exactly as written,
     * and passes the current language. For users who are not VIP, a usage event is recorded after
     * the activity is started.
     */
    public void openTemplateEditor(String pptUrl) {
        String pptName = FileUtil.getFileNameAndEx(pptUrl);
        Intent intent = new Intent(this, TemplateActivity.class);
        intent.putExtra("Language", language);
        String pptInfo  = "< file>"+pptName+ "< /file><url>"+pptUrl+"</url>";
        intent.putExtra("CONTENT",pptInfo);
        startActivity(intent);

        if (!VipManager.getInstance().isVip()) {
            UmengUtil.useEventNonmember("", "PPT美化");
        }
    }


    /**
     * Selects Chinese for later generation and swaps the two icons; language is only read when
     * openTemplateEditor builds its intent.
     */
    private void onChineseClick(View v){
        language = "zh_hans";
        getBinding().chiniseIv.setImageResource(R.mipmap.ic_lang_select);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_unselect);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selects English by setting language to "en", with the icons swapped the other way.
     */
    private void onEnglishClick(View v){
        language = "en";
        getBinding().chiniseIv.setImageResource(R.mipmap.ic_lang_unselect);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_select);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog is built once and given the modelList reference of that moment, which its click
     * listener also reads. Later calls only update the selected code and show the dialog again.
     */
    private void showModelDialog() {

        String modelcode =(String) SPUtils.get("MODELCODE","10002");

        if (modelDialog == null) {
            modelDialog = new ModelDialog(BeautifyPptActivity.this);
            final List<ModelInfo> shownModels = modelList;
            modelDialog.setModels(shownModels);//传入模版列表
            modelDialog.setSelectedCode(modelcode);
            modelDialog.setOnItemsClickListener(new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {

                    ModelInfo model = shownModels.get(position);

                    GlideImageLoader2.with(BeautifyPptActivity.this).shape("circle").load(model.icon).into(getBinding().modelIv);

                    // Saves the chosen code, which fetchModels and showModelDialog read back, then
                    // updates the title and posts a "refresh_model" payload on the "refresh" tag.
                    SPUtils.put("MODELCODE", model.code); //保存模板id
                    getBinding().modelTitleTv.setText(model.name);

                    RxBus.get().post("refresh", new EventPayload("refresh_model"));
                }
            });
            modelDialog.show();
        } else {
            modelDialog.setSelectedCode(modelcode);
            modelDialog.refreshSelection();  //先设置code，再刷新选中
            if (!modelDialog.isShowing()) {
                modelDialog.show();
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }


}
