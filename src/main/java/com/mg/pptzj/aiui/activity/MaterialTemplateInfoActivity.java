/*
 * Shows the pages of one material and lets the user download its file. initView reads the tapped
 * material and its file type, wires the page list and the download button, then loadMaterial
 * fetches the page images and the file link, filling pageAdapter and keeping the link in
 * downloadLink. A download tap passes login, VIP, permission and link checks in that order. Only
 * then does download compare the stored daily count with the gray-control cap, hand the link to
 * the export flow and count the download once the file has arrived.
 */
package com.mg.pptzj.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.databinding.ActivityMaterialTemplaterInfoBinding;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.WxShareManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.OfficeDTO;
import com.mg.pptzj.network.bean.RecordData;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 素材详情：素材的各页预览与下载。
 * <p>
 * Extras: "TITLE" the tapped OfficeDTO, "KEY" the file type ("ppt" or "chart"). The pages and the
 * file link come from GetOfficeSampleUrl ("1120"): data.list holds the page images, data.url the
 * file. Downloading needs a session, VIP and the storage permission, and is capped per day by
 * "material_downloads_limit", which MainActivity resets each day.
 */
public class MaterialTemplateInfoActivity extends BaseVBActivity<ActivityMaterialTemplaterInfoBinding> {

    /**
     * Set once in initView; loadMaterial and the cover fallback read its foldname and cover URL.
     */
    private OfficeDTO material;
    /**
     * Sent unchanged as "filetype" in the page request.
     */
    private String fileType;
    /**
     * Null until the page request returns data; onDownloadClick refuses to download while it is
     * empty, so a tap before the reply only shows a wait message.
     */
    private String downloadLink;

    /**
     * Each item is one page image URL, which convert hands to Glide for the row's picture view.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> pageAdapter =
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_material_template) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, String url) {
                    ImageView picView = holder.getView(R.id.m_pic_iv);
                    Glide.with(picView).load(url).into(picView);
                }
            };

    @Override
    protected void initView() {
        material = (OfficeDTO) getIntent().getSerializableExtra("TITLE");
        fileType = getIntent().getStringExtra("KEY");

        // The list gets its layout manager and adapter before the request starts, so the
        // asynchronous reply has a list to fill.
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getViewBinding().recyclerView.setAdapter(pageAdapter);
        getViewBinding().submitGv.setOnClickListener(this::onDownloadClick);

        loadMaterial();
    }

    /**
     * Sends foldname and filetype as JSON; the reply is ignored once the screen is finishing.
     */
    private void loadMaterial() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("foldname", material.getFoldname());
        map.put("filetype", fileType);
        NetRequestUtil.httpRequest(this, "1120", GsonUtils.beanToJson(map), new BizCallBackListener() {
            @Override
            public void onSuccess(String json) {
                if (isFinishing()) return;
                // The TypeToken keeps the generic argument, so Gson reads the list items as
                // Strings.
                Type type = new TypeToken<BaseNetListBean<String>>() {
                }.getType();
                BaseNetListBean<String> bean = GsonUtils.buildGson().fromJson(json, type);
                // Pages start empty, so a null bean, null data or null list all fall through to
                // the cover fallback below.
                List<String> pages = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    downloadLink = bean.getData().getUrl();
                    if (bean.getData().getList() != null) {
                        pages.addAll(bean.getData().getList());
                    }
                }
                // Without page images the cover stands for the material, as in the list.
                if (pages.isEmpty()) {
                    // Example: with an empty cover URL and foldname "abc/", the single item is the
                    // fixed asset prefix followed by "abc/cover.png"; no separator is added
                    // between foldname and file name.
                    pages.add(StringUtil.isEmpty(material.getCoverurl())
                            ? "https://assets.example/" + material.getFoldname() + "cover.png"
                            : material.getCoverurl());
                }
                // Replaces the adapter's items with this list.
                pageAdapter.setList(pages);
            }

            @Override
            public void onFailed(String msg) {
                if (StringUtil.isNotEmpty(msg)) showToast(msg);
            }
        });
    }

    /**
     * The first failing check decides the action: no session opens login, no VIP opens the VIP
     * centre, no storage permission asks for it with its reason, and a missing link only asks the
     * user to wait.
     */
    private void onDownloadClick(View view) {
        // 检查用户是否登录
        if (!UserInfoStore.getInstance().hasValidSession()) {
            Utils.goLogin(this);
        } else if (!VipManager.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
        } else if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgs, permissions);
        } else if (StringUtil.isEmpty(downloadLink)) {
            showToast(getString(R.string.请稍后));
        } else {
            download();
        }
        // Tracked after the branch, so every tap is recorded whatever the outcome.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 下载素材文件到本地
     */
    private void download() {
        // Count of finished downloads, 0 when nothing is stored yet.
        Integer downloads = (Integer) SPUtils.get("material_downloads_limit", 0);
        // Example: with a cap of 3, a stored count of 3 stops here, while a count of 2 goes on and
        // becomes 3 after the next finished download; a cap of 0 blocks every download.
        if (GrayControlManager.getInstance().getTemplateDownCount() <= downloads) {
            showToast("今日下载次数已达上限");
            return;
        }
        final int downloadCount = downloads;
        // The saved file's name is derived from the link, so it follows the server URL.
        String fileName = FileUtil.getFileName(downloadLink);
        // exportPPT passes the chosen export target as position; the download starts only from
        // that callback, with the link and the name fixed at this point.
        FileUtil.exportPPT(this, position ->
                DialogHelper.downloadFile(this, downloadLink, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // Only a finished download uses up the allowance.
                        Integer currentDownloads = (Integer) SPUtils.get("material_downloads_limit", downloadCount);
                        SPUtils.put("material_downloads_limit", currentDownloads + 1);
                        String filePath = file.getAbsolutePath();
                        // 导出到微信
                        if (position == FileUtil.EXPORT_WX) {
                            RecordData data = new RecordData();
                            data.setTxtFileName(FileUtil.getFileNameAndEx(filePath));
                            WxShareManager.getInstance(MaterialTemplateInfoActivity.this).share(WxShareManager.ShareType.ExportToWX, data);
                        } else {
                            showMessage("保存成功，路径：" + filePath);
                        }
                    }

                    @Override
                    public void onDownloadFailed(String message) {
                        // A failed download leaves the daily count unchanged.
                        showToast("导出失败：" + message);
                    }
                }));
    }
}
