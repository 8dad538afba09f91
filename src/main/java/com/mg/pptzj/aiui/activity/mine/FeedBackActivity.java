/*
 * Complaint form that gathers a tag, a reason, a contact and images, then sends them in one
 * request. Each image pick opens the media picker for a single file and uploads it at once. Only
 * after the upload succeeds is its local path added to paths for the thumbnail grid and its remote
 * URL added to conUrls for submission. Removing a thumbnail drops the same index from both lists.
 * Submitting checks the session, then the reason, then the contact. On success it opens the result
 * page and closes this one.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.PicAdapter;
import com.mg.pptzj.databinding.ActivityFeedbackBinding;
import com.mg.pptzj.manager.FileUploadManager;
import com.mg.pptzj.manager.ImageUploader;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizFeedBackRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Complaint form for users without SVIP: a tag, the reason, a contact and up to three images, sent
 * with the feedback request "1112" as FeedBackActivity2 does.
 */
public class FeedBackActivity extends BaseVBActivity<ActivityFeedbackBinding> {

    /**
     * Local paths of the uploaded images, shown by picAdapter. The list stays index-aligned with
     * conUrls because both grow in the same upload callback and shrink in the same remove
     * listener.
     */
    List<String> paths = new ArrayList<>();
    List<String> conUrls = new ArrayList<>();
    PicAdapter picAdapter;
    /**
     * The category sent with the request: the text of the selected tag, "举报" while none is.
     */
    String key = "举报";

    @Override
    protected void initView() {
        setTitle("投诉举报");
        picAdapter = new PicAdapter(this);
        picAdapter.setListener(position -> {
            // paths and conUrls are index-aligned, so the same position goes from both.
            paths.remove(position);
            conUrls.remove(position);
            picAdapter.setUrls(paths);
            picAdapter.notifyDataSetChanged();
            // After a removal fewer than three images remain, so the add button that was hidden at
            // three comes back.
            getBinding().mPicIv.setVisibility(View.VISIBLE);
        });
        getBinding().mPicGv.setAdapter(picAdapter);

        getBinding().firstTag.setOnClickListener(this::onTagClick);
        getBinding().secondTag.setOnClickListener(this::onTagClick);
        getBinding().thirdTag.setOnClickListener(this::onTagClick);
        getBinding().mPicIv.setOnClickListener(this::onAddImageClick);
        getBinding().mCommitTv.setOnClickListener(this::onSubmitClick);
    }

    private void onTagClick(View v) {
        // The three tags act as a single choice. A click selects the clicked tag, deselects the
        // other two, and copies the clicked tag's text into key.
        getBinding().firstTag.setSelected(v == getBinding().firstTag);
        getBinding().secondTag.setSelected(v == getBinding().secondTag);
        getBinding().thirdTag.setSelected(v == getBinding().thirdTag);
        key = ((TextView) v).getText().toString();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void openImagePicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        // Request code 900 routes the picker's answer to onActivityResult. With max_select_count
        // 1, each pick yields one image, so three images take three separate picks.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, 900);
    }

    private void onAddImageClick(View v) {
        // Without this permission the user is sent to the permission flow with the explanatory
        // message, and the picker is not opened on this click.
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
        String reason = getBinding().mFeedbackEt.getText().toString();
        String contact = getBinding().mMobileEt.getText().toString();
        // The uploaded image URLs are joined with CRLF, "" with no images.
        String imgUrls = String.join("\r\n", conUrls);

        // The checks run in order and stop at the first failure: no session sends the user to
        // sign-in, then a blank reason is refused, then a blank contact, each with its own toast.
        if (!UserInfoStore.getInstance().hasValidSession()) {
            Utils.goLogin(this);
            showToast("请先登录");
        } else if (StringUtil.isEmptyTrim(reason)) {
            showToast("请填写投诉原因以便我们核实情况!");
        } else if (StringUtil.isEmptyTrim(contact)) {
            showToast("请留下您的联系方式!");
        } else {
            // Unclickable while submitting; a failure turns it back on.
            getBinding().mCommitTv.setClickable(false);
            showLoading("提交中...");
            new BizFeedBackRequest(this).start("意见反馈", key, reason, contact, imgUrls, new BizCallBackListener() {
                @Override
                public void onFailed(String msg) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        showToast(msg);
                        getBinding().mCommitTv.setClickable(true);
                    });
                }

                @Override
                public void onSuccess(String msg) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        showToast("反馈已提交");
                        // On success the result page replaces the form, so back does not lead to a
                        // form that was already submitted.
                        startActivity(new Intent(FeedBackActivity.this, FeedBackResultActivity.class));
                        finish();
                    });
                }
            });
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result list does nothing. Only the first selected item is
        // used.
        if (requestCode == 900 && data != null) {
            ArrayList<Media> selected = data.getParcelableArrayListExtra("select_result");
            if (selected != null && selected.size() > 0) {
                String path = selected.get(0).path;
                // This callback implements only onSuccess, so nothing is added to either list
                // unless the upload succeeds.
                FileUploadManager.getInstance(this).uploadOpinion(this, path, "png", new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        paths.add(path);
                        // Hiding the add button at three images stops any further picks from
                        // starting.
                        if (paths.size() == 3) {
                            getBinding().mPicIv.setVisibility(View.GONE);
                        }
                        picAdapter.setUrls(paths);
                        picAdapter.notifyDataSetChanged();
                        // The uploaded URL is read from CommonSetting after the upload.
                        conUrls.add(CommonSetting.instance().getFeedBackUrl());
                    }
                });
            }
        }
    }
}
