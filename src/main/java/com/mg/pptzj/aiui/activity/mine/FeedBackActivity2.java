/*
 * Runs a complaint form where the user enters a description and a contact, and attaches images one
 * at a time. The add-image button is hidden once three images are held. initView reads the "key"
 * and "key_2" extras, filling in defaults when they are empty, then binds the views and the image
 * grid. Each picked image is uploaded, and on success its local path goes into paths and a URL
 * goes into conUrls. Submitting validates the input, may first upload files from the config
 * directory, and then calls goFeedBack. Network replies post message 1000 or 2000 to handler,
 * which finishes the screen or shows the error.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.PicAdapter;
import com.mg.pptzj.databinding.ActivityFeedback2Binding;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.ImageUploader;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizFeedBackRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈页面, 就是反馈问题和建议
 */
public class FeedBackActivity2 extends BaseVBActivity<ActivityFeedback2Binding> {

    LinearLayout titleBar;
    TextView titleText;
    EditText feedbackEt;
    EditText mobileEt;
    GridViewForScrollView picGv;
    ImageView picIv;
    TextView descriptionTv;
    TextView commitTv;

    /**
     * Local paths of uploaded images, shown by picAdapter; kept index-aligned with conUrls so one
     * position removes the same image from both.
     */
    List<String> paths = new ArrayList<>();
    ArrayList<Media> mMediaSelectList;//选中的媒体
    PicAdapter picAdapter;
    /**
     * Title and submit-button text, also passed to the feedback request; defaults to "举报" when the
     * extra is missing or empty.
     */
    String key;

    /**
     * Issue type shown only in the description label; defaults to "其他问题".
     */
    String key_2;


    /**
     * reason, contact and imgUrls are filled by onSubmitClick just before goFeedBack reads them;
     * reason may get a config-file address appended first.
     */
    String reason;

    String contact;

    String confPath;

    String imgUrls;

    List<String> conUrls= new ArrayList<>();
    /**
     * Config uploads that have succeeded in the current submission; reset to 0 on each submit.
     */
    int count = 0;

    /**
     * Network callbacks post here so toasts, navigation and button state run on the thread whose
     * looper this handler was created on, the activity's thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Success: go to the result screen and finish, so Back does not return to the
                // filled form.
                case 1000:
                    dismissLoading();
                    showToast("反馈已提交");

                    startActivity(new Intent(FeedBackActivity2.this, FeedBackResultActivity.class));
                    finish();
                    break;
                // Failure carries the error text in obj; the submit button is re-enabled here
                // because onSubmitClick disabled it.
                case 2000:
                    dismissLoading();
                    String response = (String) msg.obj;
                    showToast(response);
                    commitTv.setClickable(true);
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so a late reply cannot start an activity or show a toast after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 提交意见反馈.
     */
    final void goFeedBack() {

        showLoading("提交中...");
        // Sends the fixed category "意见反馈" with key, reason, contact and the joined image URLs; the
        // outcome reaches the UI only through handler.
        new BizFeedBackRequest(FeedBackActivity2.this).start(
                "意见反馈",
                key,
                reason,
                contact,
                imgUrls,
                new BizCallBackListener() {
                    @Override
                    public void onFailed(String msg) {
                        Message message = new Message();
                        message.what = 2000;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        handler.sendEmptyMessage(1000);

                    }
                }
        );


    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setClass(FeedBackActivity2.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        //最大可选择值1
        intent.putExtra("max_select_count", 1);
        // Request code 900 is matched in onActivityResult to take the picked media.
        startActivityForResult(intent, 900);
    }


    private void onAddImageClick(View v) {
        // Without the storage permission, the user gets the explanation message paired with the
        // permission request instead of the picker.
        if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            openImagePicker();
        } else {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissionList);
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    private void onSubmitClick(View v) {
        reason = feedbackEt.getText().toString();
        contact = mobileEt.getText().toString();

        // Joins the image URLs with CRLF, e.g. ["a","b"] gives "a\r\nb"; with no images, imgUrls
        // stays empty.
        imgUrls = "";
        for (int i = 0; i < conUrls.size(); i++) {
            if (i == 0) {
                imgUrls = conUrls.get(i);
            } else {
                imgUrls = imgUrls + "\r\n" + conUrls.get(i);
            }
        }

        // The checks run in order: session, then reason, then contact. Each early return still
        // tracks the click and leaves the button clickable.
        if (!UserInfoStore.getInstance().hasValidSession()) {
            Utils.goLogin(FeedBackActivity2.this);
            showToast("请先登录");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (StringUtil.isEmptyTrim(reason)) {
            showToast("请填写投诉原因以便我们核实情况!");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (StringUtil.isEmptyTrim(contact)) {
            showToast("请留下您的联系方式!");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Disabled to block duplicate submits. Only a 2000 message re-enables it; success finishes
        // the activity.
        commitTv.setClickable(false);

        // 判断有没有查看配置文件的权限, 没有的话就直接提交.
        if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // 将底层的配置文件上传上去
            try {
                // If reading the config directory throws, the catch below still submits, just
                // without a config link.
                List<File> files = FileUtil.readfile(CommonConfig.getConfPath());
                count = 0;
                if (files != null && !files.isEmpty()) {
                    for (int i = 0; i < files.size(); i++) {
                        // Backslashes are stripped from each file's path and name before upload;
                        // all files upload in parallel.
                        FileUploadManager.getInstance(this).uploadConf(this, files.get(i).getPath().replace("\\", ""),
                                files.get(i).getName().replace("\\", ""), new BizCallBackListener() {
                                    @Override
                                    public void onFailed(String msg) {
                                        handler.obtainMessage(2000, msg).sendToTarget();
                                    }

                                    @Override
                                    public void onSuccess(String msg) {
                                        count++;
                                        // count rises only on success, so if any file fails it
                                        // never reaches files.size(), and only the 2000 error is
                                        // shown for that attempt. With 3 files, the third success
                                        // triggers submission and appends only that reply's path.
                                        if (count == files.size()) {
                                            // 全部上传完成后, 将返回的地址拼接到反馈原因中再提交
                                            reason = reason + " | " + FileUtil.getPath(msg);
                                            goFeedBack();
                                        }
                                    }
                                });
                    }
                } else {
                    // No config files: submit straight away.
                    goFeedBack();
                }
            } catch (IOException e) {
                e.printStackTrace();
                goFeedBack();
            }
        } else {
            // 不是管理者权限就直接去提交.
            goFeedBack();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {

        titleBar = getBinding().includeTitle.rootLl;
        titleText = getBinding().includeTitle.titleTv;
        feedbackEt = getBinding().feedbackEt;
        mobileEt = getBinding().mobileEt;
        picGv = getBinding().picGv;
        picIv = getBinding().picIv;
        descriptionTv = getBinding().descriptionTv;
        commitTv = getBinding().commitTv;


        setupTitleBar(titleBar, false, true);

        Intent intent = getIntent();
        if (intent != null) {

            key = intent.getStringExtra("key");

            key_2 = intent.getStringExtra("key_2");
        }

        if(StringUtil.isEmpty(key)){
            key = "举报";
        }

        if(StringUtil.isEmpty(key_2)){
            key_2 = "其他问题";
        }

        titleText.setText(key);
        commitTv.setText(key);
        // e.g. key_2 "发票开具问题" gives "描述【发票开具问题】的具体情况".
        descriptionTv.setText(String.format("描述【%s】的具体情况", key_2));
        picAdapter = new PicAdapter(this);
        picAdapter.setListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Removes from both lists at the same position to keep them aligned; the add
                // button is shown again since fewer than three remain.
                paths.remove(position);
                conUrls.remove(position);
                picAdapter.setUrls(paths);
                picAdapter.notifyDataSetChanged();
                picIv.setVisibility(View.VISIBLE);
            }
        });

        picGv.setAdapter(picAdapter);

        initClickListeners();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (data != null) {
                mMediaSelectList = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item is used, matching the picker's single-selection
                // limit.
                if (mMediaSelectList.size() > 0) {

                    // Each upload is sent with type "png"; the image is added to the lists only
                    // after the upload reports success.
                    FileUploadManager.getInstance(this).uploadOpinion(this, mMediaSelectList.get(0).path, "png", new ImageUploader.UploadCallback() {
                        @Override
                        public void onSuccess() {
                            paths.add(mMediaSelectList.get(0).path);
                            if (paths.size() == 3) {
                                picIv.setVisibility(View.GONE);
                            }
                            picAdapter.setUrls(paths);
                            picAdapter.notifyDataSetChanged();

                            // The callback carries no URL, so the address is read from
                            // CommonSetting's feedback URL at this point.
                            String fileUrl = CommonSetting.instance().getFeedBackUrl();

                            conUrls.add(fileUrl);

                        }
                    });

                }
            }
        } else if (requestCode == 1000) {
            // Results for request code 1000 recheck the storage permission and open the picker if
            // it is now granted.
            if (PermissionUtils.checkPermission(FeedBackActivity2.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openImagePicker();
            } else {
                ToastUtils.showToast(FeedBackActivity2.this, "本功能需要SD卡写入读取权限");
            }
        }


    }

    public void initClickListeners() {
        getBinding().picIv.setOnClickListener(v -> onAddImageClick(v));
        getBinding().commitTv.setOnClickListener(v -> onSubmitClick(v));
    }
}
