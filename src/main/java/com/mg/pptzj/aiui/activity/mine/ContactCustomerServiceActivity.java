/*
 * Shows a customer-service QR code and lets the user save it to the gallery, share it to WeChat or
 * open the service entry. On start, initView reads a QR bean cached in SPUtils under a per-user
 * key and falls back to a network request when the cache is empty, unparsable or expired. A
 * successful request caches the bean and shows it with Glide. Save and share both go through
 * saveOrShareQrCode, which checks storage permission and expiry and then draws the QR container
 * into a bitmap on a TaskExecutor thread. The qrCodeBean field is shared by the load, request and
 * capture paths.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivityContactCustomerServiceBinding;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.TaskExecutor;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetBean;
import com.mg.pptzj.network.bean.WxQrCodeBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mg.pptzj.utils.Logger;

/**
 * 描述：客服微信
 */
public class ContactCustomerServiceActivity extends BaseVBActivity<ActivityContactCustomerServiceBinding> {

    /**
     * Last QR bean read from the cache or received from the server. It is null until one of them
     * succeeds, and a null value makes save or share request a new one.
     */
    private WxQrCodeBean qrCodeBean;

    /**
     * 保存
     */
    private void onSaveClick(View view) {

        saveOrShareQrCode(getBinding().qrCl, false);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void saveOrShareQrCode(View view, boolean share) {
        // Without the permission the user goes to the permission flow and nothing is captured, so
        // the click must be repeated after granting it.
        if (!PermissionUtils.checkPermission(ContactCustomerServiceActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> message = new ArrayList<>();
            message.add("存储权限用于保存图片!");
            ArrayList<String> pers = new ArrayList<>();
            pers.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(ContactCustomerServiceActivity.this, message, pers);
        } else {

            // Expiry is compared with the current epoch milliseconds, so expire_time must be
            // absolute milliseconds. When the code has expired, a refresh starts and the toast
            // tells the user to retry; the stale image is not captured.
            if (qrCodeBean == null || qrCodeBean.getExpire_time() <= System.currentTimeMillis()) {
                requestQrCode();
                showToast("二维码已失效");
            } else {
                // Progress is shown here on the main thread and is dismissed inside
                // captureAndSave.
                showProgress("请稍后...");
                // Drawing the view and writing the file run off the main thread; the share action
                // is posted back through runOnMainThread.
                TaskExecutor.getInstance().execute(() -> {
                    captureAndSave(view, share);
                });
            }
        }
    }

    /**
     * 分享
     */
    private void onShareClick(View view) {

        saveOrShareQrCode(getBinding().qrCl, true);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取二维码
     */
    private void loadCachedQrCode() {
        // The key includes the user id, so each account has its own cached entry. An absent entry
        // takes the empty default and leads to a network request.
        String json = (String) SPUtils.get("CreateQyQrCode" + UserInfoStore.getInstance().userId, "");
        if (StringUtil.isEmpty(json)) {
            requestQrCode();
        } else {
            // JSON that parses to null is treated like an expired bean and fetched again.
            qrCodeBean = GsonUtils.jsonToBean(json, WxQrCodeBean.class);
            if (qrCodeBean == null || qrCodeBean.getExpire_time() <= System.currentTimeMillis()) {
                requestQrCode();
            } else {
                showQrCode(qrCodeBean);
            }
        }
    }

    private void initListeners() {
        getBinding().wxTv.setOnClickListener(view -> onShareClick(view));
        getBinding().saveTv.setOnClickListener(view -> onSaveClick(view));
        getBinding().wyTv.setOnClickListener(view -> onServiceClick(view));
    }


    /**
     * 显示二维码
     */
    private void showQrCode(WxQrCodeBean dataBean) {
        Logger.log(GsonUtils.beanToJson(dataBean));
        // Glide ties the load to this activity's lifecycle and loads the image from the bean's
        // qr_code value into qrIv.
        Glide.with(ContactCustomerServiceActivity.this).load(dataBean.getQr_code()).into(getBinding().qrIv);
    }

    /**
     * 客服入口
     */
    private void onServiceClick(View view) {
        Utils.goService(0, ContactCustomerServiceActivity.this);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on the executor thread. For share, the bitmap goes to the share SDK on the main thread,
     * and its result, error and cancel callbacks dismiss progress. For save, the bitmap is written
     * to the gallery directly. Any exception dismisses progress and shows the failure toast.
     */
    private void captureAndSave(View view, boolean share) {
        try {
            // 截图整个布局
            Bitmap bitmap = captureView(view);
            if (bitmap != null) {
                if (share) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(ContactCustomerServiceActivity.this, bitmap);
                            new ShareAction(ContactCustomerServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            dismissProgress();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissProgress();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            dismissProgress();
                                        }
                                    }).share();
                        }
                    });
                } else {
                    FileUtil.saveImageToGallery2(ContactCustomerServiceActivity.this, bitmap);// 保存到相册
                    showToast("成功保存到相册");
                }
            }
            runOnMainThread(this::dismissProgress);
        } catch (Exception e) {
            runOnMainThread(this::dismissProgress);
            // 显示失败提示
            showToast("保存失败");
        }
    }

    /**
     * Uses the measured size, so the view must already be laid out. A zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException, and captureAndSave's catch turns that
     * into the failure toast.
     */
    @NonNull
    private Bitmap captureView(View view) {
        Logger.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Logger.log("width2=" + width + ",height2=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and all its children onto the bitmap-backed canvas, so the image
        // holds the whole container passed in, not only the QR image.
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 请求二维码
     */
    private void requestQrCode() {
        showProgress("请稍后...");
        Map<String, Object> map = new HashMap<>();
        // Tags the request with the app label and the current user id.
        map.put("remarkState", "AiPPT专家_安卓_" + UserInfoStore.getInstance().userId);
        NetRequestUtil.httpRequest(BaseApplication.getInstance(), "1164", GsonUtils.beanToJson(map), new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                BaseNetBean<WxQrCodeBean> netWxQrCodeBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WxQrCodeBean>>() {
                }.getType());
                // A null response or null data leaves the previous bean and the screen unchanged.
                if (null != netWxQrCodeBean && null != netWxQrCodeBean.getData()) {
                    qrCodeBean = netWxQrCodeBean.getData();
                    // Runs before serialization, so the cached JSON carries the computed expiry
                    // that later loads compare against. qrCodeBean refers to the same object, so
                    // it gets the expiry as well.
                    netWxQrCodeBean.getData().initExpireTime();
                    SPUtils.put("CreateQyQrCode" + UserInfoStore.getInstance().userId, GsonUtils.beanToJson(netWxQrCodeBean.getData()));
                    showQrCode(netWxQrCodeBean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                // With no QR code to show, the user is sent straight to the service entry and this
                // screen closes.
                Utils.goService(0, ContactCustomerServiceActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setStatusBar(getBinding().includeTitle.rootLl);
        setTitle("联系我们");

        // May start an asynchronous request whose callback fills qrIv later.
        loadCachedQrCode();
        initListeners();

        List<String> cacheCsList = GrayControlManager.getInstance().getCustomerServiceList();
        if (cacheCsList != null && cacheCsList.contains(AppSettings.CUSTOMER_SERVICE_TYPE)) {
            getBinding().wyTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().wyTv.setVisibility(View.GONE);
        }
        getBinding().wyTv.setVisibility(View.VISIBLE);

    }

}
