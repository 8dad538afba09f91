package com.mg.pptzj.manager;

import android.app.Activity;
import android.content.Context;

import com.bl.baseutils.utils.ToastUtils;
import com.mg.pptzj.export.OssUploader;
import com.mg.pptzj.export.UploadCallback;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.FileUtil;

/**
 * Uploads the user's documents, feedback images and config files through OssUploader. Results are
 * handed to the caller on the main thread: the uploaded file's URL on success, the reason on
 * failure.
 */
public class FileUploadManager {

    private static FileUploadManager instance;
    private final Context context;

    private FileUploadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileUploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileUploadManager(context);
        }
        return instance;
    }

    /**
     * Uploads a local document; name becomes the stored file name, keeping the local file's
     * extension when name has none.
     */
    public void uploadPptOutline(Activity activity, String localPath, String name, BizCallBackListener listener) {
        upload(activity, localPath, name, listener);
    }

    public void uploadConf(Activity activity, String localPath, String name, BizCallBackListener listener) {
        upload(activity, localPath, name, listener);
    }

    /**
     * Uploads a feedback image and keeps its URL as the feedback URL in CommonSetting. A failed upload
     * shows its reason in a toast.
     */
    public void uploadOpinion(Activity activity, String localPath, String suffix, ImageUploader.UploadCallback callback) {
        OssUploader.getInstance(context).upload(localPath, FileUtil.getFileNameNoEx(FileUtil.getFileName(localPath)), suffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onComplete(boolean success, String message, String ossUrl) {
                if (success) {
                    CommonSetting.instance().setFeedBackUrl(ossUrl);
                    activity.runOnUiThread(callback::onSuccess);
                } else {
                    activity.runOnUiThread(() -> ToastUtils.show(activity, message));
                }
            }
        });
    }

    private void upload(Activity activity, String localPath, String name, BizCallBackListener listener) {
        String suffix = FileUtil.getExtensionName(name);
        String baseName = name;
        if (suffix.isEmpty()) {
            suffix = FileUtil.getExtensionName(localPath);
        } else {
            baseName = FileUtil.getFileNameNoEx(name);
        }
        OssUploader.getInstance(context).upload(localPath, baseName, suffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onComplete(boolean success, String message, String ossUrl) {
                activity.runOnUiThread(() -> {
                    if (success) {
                        listener.onSuccess(ossUrl);
                    } else {
                        listener.onFailed(message);
                    }
                });
            }
        });
    }
}
