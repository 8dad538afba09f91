/*
 * Runs a document-summary screen: the user picks a document, passes login, membership or reward-ad
 * checks, and the app turns the file into a summary that opens in a result screen. Every click
 * goes through handleClick, which branches on the view id. Choosing a file opens a picker screen
 * through a result launcher, and the result callback stores the chosen file in selectedFile.
 * Submitting refreshes the user info, shows a reward video, and then calls startSummary.
 * startSummary makes two chained network calls: it uploads the file, then asks for a summary of
 * the text that comes back.
 */
package com.mg.pptzj.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.aiui.extract.TextWordActivity;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.bean.DataResultsBean;
import com.mg.pptzj.network.bean.Mp3Info;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

public class DocumentSummaryPPTActivity extends BaseActivity {

    private TextView cancelOrUpdateView;
    private TextView updateView;
    /**
     * Set only by the picker result callback. startSummary reads its URL, so submitting before a
     * file is chosen must be blocked.
     */
    private Mp3Info selectedFile;
    private View submitView;
    private LinearLayout tipLayout;
    /**
     * Registered in initPicker. openFilePicker launches it, so that registration must already have
     * happened.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * All four on*Click wrappers do the same two steps: they route the click through handleClick,
     * then report it to the click-tracking helper.
     */
    private void onCancelClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Chains two asynchronous calls under one loading tip. The upload's text result becomes the
     * "content" of the summary request. Each failure path hides the loading tip itself.
     */
    private void startSummary(){
        showLoadingTip("总结中...");
        // Each call makes a fresh random id, so pressing submit again never reuses an earlier
        // upload id.
        UUID uuid = UUID.randomUUID();
        FileUploadManager.getInstance(this).uploadPptOutline(this, selectedFile.getUrl(), uuid.toString(), new BizCallBackListener() {
            @Override
            public void onFailed(String error) {
                Logger.log(error);
                DocumentSummaryPPTActivity.this.showToast(error);
                DocumentSummaryPPTActivity.this.hideLoading();
            }
            @Override
            public void onSuccess(String s) {
                Logger.log(s);
                HashMap<String,Object> param = new HashMap<>();
                param.put("content",s);
                param.put("plugins",new String[]{"ChatFile"});
                StreamManager.getInstance().documentSummary(param, new BizCallBackListener() {
                    @Override
                    public void onFailed(String error) {
                        DocumentSummaryPPTActivity.this.hideLoading();
                        DocumentSummaryPPTActivity.this.showToast(error);
                    }
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Hidden before parsing, so the tip is cleared on every outcome,
                            // including a JSONException.
                            DocumentSummaryPPTActivity.this.hideLoading();
                            JSONObject object = new JSONObject(s);
                            // org.json turns a numeric code into text, so a body of {"code":200}
                            // still matches "200" below. A missing "code" throws and falls into
                            // the catch.
                            String code = object.getString("code");
                            if(code.equals("200")){
                                DataResultsBean outlineBean = GsonUtils.jsonToBean(s, DataResultsBean.class);
                                Intent intent = new Intent(DocumentSummaryPPTActivity.this, ResultShowActivity.class);
                                intent.putExtra("from", "文档总结");
                                // The summary text is passed through the "results" field of the
                                // parsed bean, and this screen is finished so Back does not return
                                // to it.
                                intent.putExtra("result",outlineBean.getData().getResults());
                                intent.putExtra("key", "15066");
                                startActivity(intent);
                                finish();
                            }else if(code.equals("420")){
                                // 积分不足
                                Logger.logMarker("111111111111111");
                                // The 420 dialog is shown only to non-members. For a member, this
                                // branch shows nothing.
                                if(!VipManager.getInstance().isVip()){
                                    DialogHelper.showTwoButtonDialog(DocumentSummaryPPTActivity.this, "提示",
                                            "剩余积分不足，可选择开通会员生成完整作品", "取消", "开通会员", new OnItemsClickListener() {
                                                @Override
                                                public void onItemsClick(int position) {
                                                    // Position 1 is the second button, the one that
                                                    // opens the membership page. The cancel button,
                                                    // position 0, just closes the dialog.
                                                    if(position == 1){
                                                        //开通会员
                                                        startActivity(new Intent(DocumentSummaryPPTActivity.this,VipCenterActivity.class));
                                                    }
                                                }
                                            });
                                }

                            }else if(code.equals("421")){
                                // 积分不足，引导购买加油包
                                Logger.logMarker("33333333");
                                DialogHelper.showConfirmDialog(DocumentSummaryPPTActivity.this, "提示", "剩余积分不足，可选择购买加油包生成完整作品", "购买加油包", "取消", new CommonTipsDialog.DialogCallback() {
                                    @Override
                                    public void onDialogConfirm() {
                                        //充值加油包
                                        Utils.goVipCenter(DocumentSummaryPPTActivity.this,1);
                                    }

                                    @Override
                                    public void onDialogCancel() {

                                    }
                                });
                            }else{
                                // If the body has no "message", this throws and the generic
                                // failure toast is shown instead.
                                String msg = object.getString("message");
                                DocumentSummaryPPTActivity.this.showToast(msg);
                            }
                        } catch (JSONException e) {
                            Logger.log(e.toString());
                            DocumentSummaryPPTActivity.this.showToast("总结失败，请重试");
                        }
                    }
                });
            }
        });
    }

    private void onSubmitClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindViews() {
        tipLayout = findViewById(R.id.tip_ll);
        cancelOrUpdateView = findViewById(R.id.cancel_or_update_tv);
        updateView = findViewById(R.id.update_tv);
        submitView = findViewById(R.id.submit_tv);
        submitView.setOnClickListener(view -> onSubmitClick(view));
        cancelOrUpdateView.setOnClickListener(view -> onCancelClick(view));
        updateView.setOnClickListener(view -> onUpdateClick(view));
        tipLayout.setOnClickListener(view -> onTipClick(view));
    }

    /**
     * Branches on the clicked view's id, so a new clickable view also needs its own branch here.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.tip_ll) {
            startActivity(new Intent(this, VipCenterActivity.class));
        } else if (id == R.id.cancel_or_update_tv) {
            //选择文件
            if("取消".equals(cancelOrUpdateView.getText().toString())) {
                finish();
            } else {
                openFilePicker();
            }
        } else if (id == R.id.update_tv) {
            // Login is checked before the membership check, so a logged-out user is sent to login
            // first, not to the membership page.
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(this);
                return;
            }
            // The picker opens if ads are on or the user is a member. Only with both off is the
            // user sent to the membership page.
            if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(this, VipCenterActivity.class));
                return;
            }
            openFilePicker();
        } else if (id == R.id.submit_tv) {
            // 仍显示占位文字，说明尚未选择文件
            if("点击上传文档".equals(updateView.getText().toString())){
                showToast("请先选择文件");
                return;
            }
            showLoadingTip(getString(R.string.请稍后));
            // The user info is refreshed before the membership check is repeated, so the check
            // uses current status, not a value cached when the screen opened.
            UserInfoManager.getInstance().requestUserInfo(this,new BizCallBackListener() {
                @Override
                public void onFailed(String error) {
                    hideLoading();
                    // The validity check guards only the toast and the navigation. hideLoading has
                    // already run by then.
                    if(isActivityInvalid()){
                        return;
                    }
                    showToast(error);
                }

                @Override
                public void onSuccess(String s) {
                    hideLoading();
                    if(isActivityInvalid()){
                        return;
                    }
                    // Same gate as the picker button, checked again after the refresh.
                    final boolean showRewardVideo = AdManager.getInstance().showAd;
                    if(!showRewardVideo && !VipManager.getInstance().isVip()){
                        // 非会员需要开通会员
                        showToast("当前功能需要开通会员使用");
                        startActivity(new Intent(DocumentSummaryPPTActivity.this,VipCenterActivity.class));
                        return;
                    }
                    // The summary starts only from this listener, either when the reward is earned
                    // or on error code 10001. Any other error leaves the screen idle with no
                    // message.
                    AdManager.getInstance().showRewardVideo(DocumentSummaryPPTActivity.this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_DocSummary_Start", new AdLoaderBase.AdEventListener() {
                        @Override
                        public void onRewardEarned() {
                            startSummary();
                        }

                        @Override
                        public void onError(String msg, int code) {
                            if(code == 10001){
                                startSummary();
                            }
                        }
                    });
                }
            });
        }
    }

    private void onUpdateClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTipClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    private void openFilePicker(){
        // Without storage permission, the permission screen opens and the picker does not. The
        // user has to tap again once the permission is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desc = new ArrayList<>();
            desc.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desc, permission);
            return;
        }
        Intent intent = new Intent(this, TextWordActivity.class);
        // Passes the value from getDocumentSummaryFileSize to the picker screen under the "key"
        // extra.
        intent.putExtra("key", GrayControlManager.getInstance().getDocumentSummaryFileSize());
        filePickerLauncher.launch(intent);
    }

    private void initPicker(){
        // An androidx result launcher must be registered before the activity reaches STARTED.
        // Registering it later, at click time, would throw.
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            if (result.getData() != null) {
                                // The picked file comes back as a parcelable under the same "key"
                                // extra.
                                selectedFile = result.getData().getParcelableExtra("key");
                                if(updateView != null){
                                    updateView.setText(selectedFile.getFileName());
                                    String suffix = FileUtil.getExtensionName(selectedFile.getUrl());
                                    // Picks the label's top icon from the URL's extension. Any
                                    // other extension leaves the previous icon in place.
                                    switch (suffix) {
                                        case "txt":
                                            Utils.setTopDrawable(DocumentSummaryPPTActivity.this, updateView, R.mipmap.ic_add_txt,-1, -1);
                                            break;
                                        case "doc":
                                        case "docx":
                                            Utils.setTopDrawable(DocumentSummaryPPTActivity.this, updateView, R.mipmap.ic_add_word,-1, -1);
                                            break;
                                        case "pdf":
                                            Utils.setTopDrawable(DocumentSummaryPPTActivity.this, updateView, R.mipmap.ic_add_pdf,-1, -1);
                                            break;
                                    }
                                }

                            }
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();
        View view = findViewById(R.id.m_root_ll);
        applyRootPadding(view);
        initTitle("文档总结");
        // Paired with the unregister in onDestroy, so the bus drops this activity when it is
        // destroyed.
        RxBus.get().register(this);
        tipLayout.setVisibility(View.GONE);
        initPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_document_summary;
    }
}
