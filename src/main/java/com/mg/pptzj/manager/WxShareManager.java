/*
 * Keeps one shared instance that is re-bound to the calling activity on each getInstance. share
 * looks up the work's file under the works directory and wraps it in a FileProvider content URI.
 * It then sends that URI in an explicit ACTION_SEND intent to WeChat's share screen, and shows a
 * toast when the file is missing or the target cannot be found.
 */
package com.mg.pptzj.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.network.bean.RecordData;
import com.mg.pptzj.utils.CommonConfig;

import java.io.File;

/**
 * Hands a saved work from the works directory to WeChat's send screen, the way LogActivity shares
 * its log file.
 */
public class WxShareManager {

    public enum ShareType {
        ExportToWX
    }

    private static WxShareManager instance;
    private Activity activity;

    private WxShareManager() {
    }

    public static synchronized WxShareManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new WxShareManager();
        }
        // The activity is replaced on every call, so share always uses the activity from the most
        // recent getInstance.
        instance.activity = activity;
        return instance;
    }

    public void share(ShareType type, RecordData data) {
        File file = new File(CommonConfig.getWorksPath(), data.getTxtFileName());
        if (!file.exists()) {
            ToastUtils.show("文件不存在");
            return;
        }
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        // Without the read grant, WeChat could not open the content URI this app owns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.请先安装微信);
        }
    }
}
