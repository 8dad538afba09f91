package com.mg.pptzj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bl.baseutils.utils.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.greendao.DatabaseHelper;
import com.mg.pptzj.greendao.WorksFileBeanDao;
import com.mg.pptzj.manager.WxShareManager;
import com.mg.pptzj.network.bean.RecordData;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * File names, copies and deletes, the works folder records, and the export choice (save to the
 * phone or share to WeChat).
 */
public class FileUtil {

    /** Choice of the export dialog: keep the file on the phone. */
    public static final int EXPORT_SAVE = 1;
    /** Choice of the export dialog: share the file to WeChat. */
    public static final int EXPORT_WX = 2;

    // ---- names ----

    /** The last path segment, with its extension: "/a/b.pptx" gives "b.pptx". */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameAndEx(String path) {
        return getFileName(path);
    }

    /** A file name without its extension: "b.pptx" gives "b". */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String getFileNameWithoutSuffix(String fileName) {
        return getFileNameNoEx(fileName);
    }

    /** The extension as written, without the dot; "" when there is none. */
    public static String getExtensionName(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String getFileSuffix(String path) {
        return getExtensionName(path);
    }

    /** The part of a path or URL up to and including its last "/". */
    public static String getPath(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    /** Replaces the characters that file systems refuse with "_". */
    public static String sanitizeFileName(String fileName) {
        return fileName.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_").trim();
    }

    public static String randomFileName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isValidDocumentFormat(String path) {
        String extension = getExtensionName(path).toLowerCase(Locale.ROOT);
        return extension.equals("txt") || extension.equals("doc") || extension.equals("docx") || extension.equals("pdf");
    }

    // ---- files ----

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isExistFolder(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void delAllFile(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                delAllFile(child.getAbsolutePath());
            }
            child.delete();
        }
    }

    /** The files directly inside the folder. */
    public static List<File> readfile(String folder) throws IOException {
        File dir = new File(folder);
        if (!dir.isDirectory()) {
            throw new IOException("not a folder: " + folder);
        }
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Copies source to target; false when the copy fails. */
    public static boolean fileChannelCopy(String source, String target) {
        try {
            copyFile(new File(source), new File(target));
            return true;
        } catch (IOException e) {
            Logger.log("fileChannelCopy: " + e.getMessage());
            return false;
        }
    }

    /** An asset file read as UTF-8 text, "" when it cannot be read. */
    public static String readJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.log("readJson: " + e.getMessage());
            return "";
        }
    }

    // ---- works records ----

    /** Where the record's file lives: the works folder plus its file name. */
    public static String getFileSavePath(WorksFileBean bean) {
        return CommonConfig.getWorksPath() + bean.getFileName();
    }

    /**
     * A record for a picked file, which the caller copies into the works folder under the same name
     * (文件覆盖): the stored record of that name when there is one, else a new one.
     */
    public static WorksFileBean saveImportFile(String sourcePath, String fileName) {
        WorksFileBean stored = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder()
                .where(WorksFileBeanDao.Properties.FileName.eq(fileName)).unique();
        return stored != null ? stored : worksFileBean(randomFileName(), fileName);
    }

    /** A record for a new result file with a random name and the given extension. */
    public static WorksFileBean creatMyWorksFileBean(String suffix) {
        String id = randomFileName();
        return worksFileBean(id, id + "." + suffix);
    }

    /** A record for a new result file with the given name. */
    public static WorksFileBean creatMyWorksFileBean(String suffix, String fileName) {
        return worksFileBean(randomFileName(), fileName);
    }

    private static WorksFileBean worksFileBean(String id, String fileName) {
        WorksFileBean bean = new WorksFileBean();
        bean.setFileId(id);
        bean.setFileName(fileName);
        bean.setFileTitle(fileName);
        return bean;
    }

    // ---- export ----

    /**
     * Asks whether to keep the file on the phone (EXPORT_SAVE) or share it to WeChat (EXPORT_WX)
     * and hands the choice to the listener.
     */
    public static void exportPPT(Activity activity, OnItemsClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_export_ppt);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.findViewById(R.id.m_title).setVisibility(View.GONE);
        dialog.findViewById(R.id.m_export_ll).setVisibility(View.GONE);
        dialog.findViewById(R.id.m_btn_ll).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.m_save_ll).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.m_close_iv).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.m_save_phone).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onItemsClick(EXPORT_SAVE);
        });
        dialog.findViewById(R.id.m_share_wx).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onItemsClick(EXPORT_WX);
        });
        dialog.show();
    }

    /**
     * Exports a works record: the file is kept in the works folder, or shared to WeChat.
     */
    public static void exportPPT(Activity activity, WorksFileBean bean) {
        exportPPT(activity, position -> {
            File file = new File(getFileSavePath(bean));
            if (!file.exists()) {
                ToastUtils.showToast(activity, "文件不存在");
                return;
            }
            if (position == EXPORT_WX) {
                RecordData data = new RecordData();
                data.setTxtFileName(file.getName());
                WxShareManager.getInstance(activity).share(WxShareManager.ShareType.ExportToWX, data);
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.保存成功_路径_) + file.getAbsolutePath());
            }
        });
    }

    /**
     * Writes the text to a new .txt file in the works folder and tells the user where it is.
     */
    public static void exportTxt(String content, Activity activity) {
        File dir = new File(CommonConfig.getWorksPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
            ToastUtils.showToast(activity, "导出成功，路径：" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.导出失败_) + e.getMessage());
        }
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder and adds it to the media store.
     */
    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.log("saveImageToGallery2: " + e.getMessage());
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Logger.log("saveImageToGallery2: " + e.getMessage());
        }
    }

    // ---- picked files ----

    /**
     * A file path for a picked document: the file itself for file and storage URIs, else the
     * media store's path, else a copy in the cache folder. Null when none can be had.
     */
    public static String getPathFromUriOnKitKat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = documentId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = documentId.split(":");
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                if (split.length > 1) {
                    String path = queryDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
                    if (path != null) {
                        return path;
                    }
                }
            }
        } else {
            String path = queryDataColumn(context, uri);
            if (path != null) {
                return path;
            }
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            Logger.log("queryDataColumn: " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Logger.log("copyToCache: " + e.getMessage());
        }
        if (name == null) {
            name = getFileName(uri.getPath());
        }
        File target = new File(context.getCacheDir(), sanitizeFileName(name));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            Logger.log("copyToCache: " + e.getMessage());
            return null;
        }
    }
}
