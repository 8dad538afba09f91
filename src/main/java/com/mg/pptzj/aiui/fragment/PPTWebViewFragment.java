/*
 * Hosts a WebView that shows a generated presentation and links it to the app in both directions:
 * the page calls into JsBridge ("trans_obj") and WebDownloadHelper ("Android"), and the fragment
 * drives the page by loading javascript: URLs. After loading, the page calls loadJosn, which sends
 * either an encrypted template or task request or encrypted user info, and endFlow then records
 * the outcome in exportState. Exporting runs in steps: exportPpt opens the export dialog, a format
 * click sets exportType and asks the page for its file, JsBridge.startDownload receives the path
 * and may start a conversion, and the save or share click copies the result through
 * saveExportedFile.
 */
package com.mg.pptzj.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.WxShareManager;
import com.mg.pptzj.network.EventCallRequest;
import com.mg.pptzj.network.FileConversionRequest;
import com.mg.pptzj.network.FileConversionService;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.bean.RecordData;
import com.mg.pptzj.network.rxhttp.CatEncryptionUtil;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.ProgressWheel;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.webview.WebDownloadHelper;
import com.mingyang.common.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.mg.pptzj.utils.Logger;

import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;

/**
 * The fields exportState, exportType, downloadType, currentDialog and the path fields are shared
 * by the dialog click handlers, the JavaScript callbacks and ExportCallbackPdf/ExportCallbackPic,
 * which is why several fields are package-private.
 */
public class PPTWebViewFragment extends BaseFragment {
    private WebView webView;
    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;
    private LinearLayout exportLayout, saveLayout;
    LinearLayout btnLayout;
    private TextView titleView, progressText;
    TextView fileNameView, tipView;
    ImageView fileIcon;
    String url;
    String mainIdea;
    String params;
    String templateId;
    /**
     * Starts at -1. It becomes 0 after user info is sent, 1 on an endFlow code of 200, and 2 after
     * an endFlow failure, an error() call or a blob download error. It becomes 3 once save or
     * share is clicked and 4 after a file is saved. Only the value 3 is tested here: exportPpt
     * refuses a new export while it holds.
     */
    private int exportState = -1;
    private TextView toastView;
    /**
     * 1 means PDF, 2 means PPT and 3 means image. The format click handlers set it and
     * startDownload reads it to decide whether to convert; it stays 0 until a format is chosen.
     */
    private int exportType = 0;
    String taskId;
    String outlineId;
    String pptSrc;
    private ProgressBar progressBar;
    /**
     * Holds either the export dialog or the download progress dialog. showDownloadDialog reuses
     * whatever is stored here instead of opening a second dialog, and the conversion callbacks
     * dismiss it on failure.
     */
    BaseDialog2.Builder<BaseDialog2.Builder<?>> currentDialog;
    /**
     * The path that saveExportedFile copies. It is set by startDownload or by a successful
     * conversion callback.
     */
    String exportPath;
    String pdfPath;
    String picPath;
    /**
     * The raw path last received from the page. Save and share do nothing until both this and
     * exportPath are set.
     */
    String pendingFile;
    /**
     * 0 means share after saving and 1 means save and show the path. It is -1 until save or share
     * is clicked.
     */
    private int downloadType = -1;

    /**
     * Each value is stored under its own key, and initData reads it back with the same key, so the
     * keys in both places must match.
     */
    public static PPTWebViewFragment newInstance(String url, String mainIdea, String params, String templateId, String taskId, String outlineId, String pptSrc) {
        Bundle arguments = new Bundle();
        arguments.putString("PPTUrl", url);
        arguments.putString("MainIdea", mainIdea);
        arguments.putString("key", params);
        arguments.putString("TemplateId", templateId);
        arguments.putString("mTaskId", taskId);
        arguments.putString("OutlineId", outlineId);
        arguments.putString("PPTSRC", pptSrc);
        PPTWebViewFragment fragment = new PPTWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because no parent is passed, layout attributes on the layout's root element are not
        // applied.
        View root = inflater.inflate(R.layout.fragment_ppt_webview, null);
        bindViews(root);
        RxBus.get().register(this);
        // initData must run after bindViews, because it configures webView and progressWheel.
        initData();
        return root;
    }

    private void bindViews(View rootView) {
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        webView = rootView.findViewById(R.id.webView1);
        progressWheel = rootView.findViewById(R.id.progress_wheel);
        toastView = rootView.findViewById(R.id.toast_tv);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("PPTUrl");
            mainIdea = arguments.getString("MainIdea");
            params = arguments.getString("key");
            templateId = arguments.getString("TemplateId");
            taskId = arguments.getString("mTaskId");
            outlineId = arguments.getString("OutlineId");
            pptSrc = arguments.getString("PPTSRC");
            // A title longer than 18 characters is cut to its first 18; for example, a
            // 25-character title keeps characters 0 to 17. The shortened title is reused for every
            // file name and label below.
            if (StringUtil.isNotEmpty(mainIdea) && mainIdea.length() > 18) {
                Logger.log("mMainIdea 截取前 ::" + mainIdea);
                mainIdea = mainIdea.substring(0, 18);
            }
        }
        Logger.log("urlString = " + url + ";mMainIdea = " + mainIdea + ";mParams = " + params + ";mId = " + templateId);
        WebSettings settings = webView.getSettings();
        // The page and every javascript: call from this class need JavaScript; DOM storage, file
        // access and content access are enabled for the page as well.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // When Utils.clearWebViewCache returns true for this tag, the cache, form data, history
        // and all web storage are wiped before the first load, so the page starts with no stored
        // state.
        if (Utils.clearWebViewCache("PPTWebViewFragment")) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            WebStorage.getInstance().deleteAllData();
        }
        // Lets an https page load http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        progressWheel.setBarWidth(Utils.dip2px(requireActivity(), 1.5f));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading overlay stays up until progress is exactly 100 and reappears
                // whenever a load reports less. The isDetached check stops it from touching views
                // after the fragment is detached.
                if (!isDetached()) {
                    if (100 == newProgress) {
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.log("onReceivedError " + error.getDescription().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.log("onReceivedError description = " + description + " ;failingUrl = " + failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.log("url: " + url);
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Ignores empty URLs and any download that arrives after the fragment has lost its
                // activity.
                if (TextUtils.isEmpty(url) || isDetached() || getActivity() == null) {
                    return;
                }
                Logger.log("url：" + url);
                // Without storage permission, it shows the reason, hands off to Utils.goPermission
                // and drops this download, so the user has to start it again after permission is
                // granted.
                if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> tip = new ArrayList<>();
                    tip.add(getString(R.string.存储权限用于保存ppt文件到本地sd));
                    ArrayList<String> per = new ArrayList<>();
                    per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(requireActivity(), tip, per);
                    return;
                }
                // A blob: URL only resolves inside the page, so it is replaced with script built
                // by WebDownloadHelper from the mimetype and the sanitised title. The result comes
                // back through the "Android" interface callbacks below.
                if (url.startsWith("blob")) {
                    Logger.log("filename：" + mainIdea);
                    webView.loadUrl(WebDownloadHelper.getBlobDownloadUrl(url, mimetype, toFileBaseName(mainIdea)));
                    return;
                }
                // Plain http(s) links are saved as <title>.pptx; any other scheme falls through
                // and is ignored.
                if (url.startsWith("http")) {
                    // Handle normal downloads
                    String fileName = toFileBaseName(mainIdea) + ".pptx";
                    DialogHelper.downloadFile(PPTWebViewFragment.this.requireActivity(), url, fileName, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadFailed(String error) {
                            showToast(getString(R.string.导出失败_) + error);
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            showToast(getString(R.string.下载成功_) + file.getAbsolutePath());
                        }
                    });
                }
            }
        });
        // Initialize WebDownloadHelper and add as JavaScript interface
        WebDownloadHelper webDownloadHelper = new WebDownloadHelper(requireContext());
        // These callbacks serve the blob download path. Start and progress events come from page
        // script off the UI thread, so their dialog work is passed to runOnMainThread.
        webDownloadHelper.setCallback(new WebDownloadHelper.DownloadCallback() {
            @Override
            public void onDownloadStart() {
                Logger.log("downloadStart");
                runOnMainThread(() -> showDownloadDialog());
            }

            @Override
            public void onDownloadProgress(int progress) {
                Logger.log("downloadProgress = " + progress);
                runOnMainThread(() -> updateProgress(progress));
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                // Drops the result when the WebView was already destroyed or the fragment is
                // detached.
                if (webView == null || isDetached() || getActivity() == null) {
                    return;
                }
                // 4 marks a finished save, the same value saveExportedFile sets.
                exportState = 4;
                hideLoading();
                runOnMainThread(() -> dismissDialog());
                Logger.log("mDownloadType = " + downloadType);
                // downloadType comes from the save or share click. Any value other than 0,
                // including the initial -1, is treated as a save.
                if (downloadType == 0) {
                    // WeChat sharing
                    GravityEngineHelper.trackAction("导出作品", "成功导出作品", "成功导出作品到微信");
                    RecordData recordData = new RecordData();
                    String name = FileUtil.getFileNameAndEx(filePath);
                    recordData.setTxtFileName(name);
                    WxShareManager.getInstance(requireActivity()).share(WxShareManager.ShareType.ExportToWX, recordData);
                } else {
                    // Save to device
                    GravityEngineHelper.trackAction("导出作品", "成功导出作品", "成功导出作品到手机");
                    String message = getString(R.string.保存成功_路径_) + filePath;
                    showToast(message);
                }
            }

            @Override
            public void onDownloadError(String message) {
                if (webView == null || isDetached() || getActivity() == null) {
                    return;
                }
                // 2 marks a failed export, as in JsBridge.error.
                exportState = 2;
                dismissDialog();
                showToast(getString(R.string.导出失败_) + message);
            }

            // Builds the progress dialog only when no dialog is held. If the export dialog is
            // still stored in currentDialog, it is kept, and only progressBar, if already bound,
            // is reset to 0.
            private void showDownloadDialog() {
                if (currentDialog == null) {
                    currentDialog = new BaseDialog2.Builder<>(requireContext());
                    currentDialog.setContentLayout(R.layout.dialog_download).setGravity(Gravity.CENTER).setAnimation(DialogAnimation.SCALE).setCancelable(false).setCanceledOnTouchOutside(false);
                    progressBar = currentDialog.findViewById(R.id.progress_bar);
                    progressText = currentDialog.findViewById(R.id.progress_tv);
                    currentDialog.show();
                } else if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            // For example, progress 42 sets the bar to 42 and shows "42%". Updates are ignored
            // until showDownloadDialog has bound progressBar.
            private void updateProgress(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    progressText.setText(String.format("%d%%", progress));
                }
            }

            // Clearing the reference lets the next showDownloadDialog build a fresh dialog.
            private void dismissDialog() {
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
            }
        });
        // The page reaches these objects as window.Android and window.trans_obj; the names must
        // match what the page script calls.
        webView.addJavascriptInterface(webDownloadHelper, "Android");
        webView.addJavascriptInterface(new JsBridge(), "trans_obj");
        // With no URL argument, the preview URL comes from GrayControlManager.
        if (StringUtil.isEmpty(url)) {
            url = GrayControlManager.getInstance().getPptPreviewUrl();
        }
        Logger.log("mUrl = " + url);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        // The layout's margins are kept only for URLs with this prefix; every other page gets zero
        // margins.
        if (!url.startsWith("https://view.officeapps")) {
            layoutParams.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(layoutParams);
        }
        webView.loadUrl(url);
    }

    /**
     * Called from loadJosn only when the params argument is non-empty. With a valid session, it
     * encrypts params with the current timestamp and passes both the ciphertext and the same
     * timestamp to the page's sendUserInfo function. Without a session, it opens login and leaves
     * exportState unchanged.
     */
    private void loadUserInfo(String params) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (UserInfoStore.getInstance().hasValidSession()) {
            exportState = 0;
            long timestamp = TimeUtils.currentTimeMillis();
            String encrypted = CatEncryptionUtil.encrypt(params, "15053", "pptzj", String.valueOf(timestamp));
            Logger.log(timestamp + ":" + encrypted);
            webView.loadUrl("javascript:sendUserInfo('" + encrypted + "', " + timestamp + ")");
            // toastView stays visible until endFlow hides it.
            toastView.setVisibility(View.VISIBLE);
            GravityEngineHelper.trackAction("PPT生成流程", "PPT作品流式生成", "进入PPT作品流式生成页面");
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Replaces both path separators so a title cannot create subfolders: "a/b\c" becomes "a_b_c",
     * and null stays null.
     */
    private static String toFileBaseName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_');
    }

    /**
     * Copies the exported file through DialogHelper.downloadFile under the name
     * <title>.<extension>. It then registers the file with the media store and ends with a share
     * or a toast, depending on downloadType.
     */
    private void saveExportedFile(String filePath) {
        String extension = FileUtil.getExtensionName(filePath);
        String fileName = toFileBaseName(mainIdea) + "." + toFileBaseName(extension);
        DialogHelper.downloadFile(requireActivity(), filePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadFailed(String error) {
                showToast(getString(R.string.导出失败_) + error);
            }

            @Override
            public void onDownloadSuccess(File file) {
                if (webView == null || isDetached() || getActivity() == null) {
                    return;
                }
                exportState = 4;
                String filePath = file.getAbsolutePath();
                // A failed MediaStore insert is only printed, so the scan broadcast and the share
                // or toast still run.
                try {
                    ContentResolver contentResolver = requireActivity().getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, filePath);
                    values.put(MediaStore.MediaColumns.TITLE, file.getName());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtensionName(filePath));
                    // An extension with no known MIME type falls back to the pptx type.
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                    // MediaStore dates are in seconds, hence the division by 1000.
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Asks the media scanner to rescan the works folder from CommonConfig, so the
                // saved file can be found by other apps.
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                File worksDir = new File(CommonConfig.getWorksPath());
                Uri uri = Uri.fromFile(worksDir);
                mediaScanIntent.setData(uri);
                requireActivity().sendBroadcast(mediaScanIntent);
                Logger.log("mDownloadType = " + downloadType);
                // Here 0 shares the saved file through WxShareManager; any other value, including
                // -1, shows the saved path.
                if (downloadType == 0) {
                    RecordData recordData = new RecordData();
                    String name = FileUtil.getFileNameAndEx(filePath);
                    recordData.setTxtFileName(name);
                    WxShareManager.getInstance(requireActivity()).share(WxShareManager.ShareType.ExportToWX, recordData);
                } else {
                    showToast(getString(R.string.保存成功_路径_) + filePath);
                }
            }
        });
    }

    /**
     * Image export: exportType 3 tells startDownload to convert the page's file to images, or to
     * reuse picPath. pptSrc "1" calls the page's downloadFile, and any other value, null included,
     * calls startDownload. The dialog then swaps the format list for the save view and hides the
     * buttons until a file is ready.
     */
    private void onImgExportClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            exportType = 3;
            if (!"1".equals(pptSrc)) {
                webView.loadUrl("javascript:startDownload()");
            } else {
                webView.loadUrl("javascript:downloadFile()");
            }
            exportLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            String name = mainIdea + ".pptx";
            fileNameView.setText(name);
        }
    }

    /**
     * PPT export: exportType 2 makes startDownload use the page's path as exportPath directly,
     * with no conversion. Unlike the PDF and image handlers, this one leaves btnLayout and tipView
     * as they are.
     */
    private void onPptExportClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            exportType = 2;
            if (!"1".equals(pptSrc)) {
                webView.loadUrl("javascript:startDownload()");
            } else {
                webView.loadUrl("javascript:downloadFile()");
            }
            exportLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
            String name = mainIdea + ".pptx";
            fileNameView.setText(name);
        }
    }

    /**
     * PDF export: exportType 1 makes startDownload convert the page's file to PDF, or reuse
     * pdfPath after an earlier successful conversion. The label shows the .pptx name until
     * ExportCallbackPdf replaces it with the converted file's name.
     */
    private void onPdfExportClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            exportType = 1;
            if (!"1".equals(pptSrc)) {
                webView.loadUrl("javascript:startDownload()");
            } else {
                webView.loadUrl("javascript:downloadFile()");
            }
            exportLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            fileNameView.setText(mainIdea + ".pptx");
        }
    }

    /**
     * Sets exportState to 3 and selects share mode. The copy starts only when the page has
     * delivered a file and exportPath is set; otherwise the click only changes the state.
     */
    private void onShareWxClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            exportState = 3;
            downloadType = 0;
            if (pendingFile != null && exportPath != null) {
                saveExportedFile(exportPath);
            }
        }
    }

    /**
     * Builds the bottom export dialog and binds its views into the fields that the click handlers
     * and conversion callbacks write to. Those fields keep pointing at this dialog's views until
     * the next call replaces them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showExportDialog(Activity activity) {
        currentDialog = new BaseDialog2.Builder<>(activity);
        // The back key does not close the dialog, but a touch outside it does.
        currentDialog.setContentLayout(R.layout.dialog_export_ppt).setGravity(Gravity.BOTTOM).setAnimation(DialogAnimation.BOTTOM).setCancelable(false).setCanceledOnTouchOutside(true);
        exportLayout = currentDialog.findViewById(R.id.m_export_ll);
        saveLayout = currentDialog.findViewById(R.id.m_save_ll);
        btnLayout = currentDialog.findViewById(R.id.m_btn_ll);
        titleView = currentDialog.findViewById(R.id.m_title);
        fileNameView = currentDialog.findViewById(R.id.m_title_ppt);
        tipView = currentDialog.findViewById(R.id.m_tip);
        fileIcon = currentDialog.findViewById(R.id.m_file_iv);
        currentDialog.setClickListener(R.id.m_pdf_ll, this::onPdfExportClick);
        currentDialog.setClickListener(R.id.m_ppt_ll, this::onPptExportClick);
        currentDialog.setClickListener(R.id.m_img_ll, this::onImgExportClick);
        currentDialog.setClickListener(R.id.m_save_phone, this::onSaveToPhoneClick);
        currentDialog.setClickListener(R.id.m_share_wx, this::onShareWxClick);
        currentDialog.setClickListener(R.id.m_close_iv, (dialog, view) -> onCloseClick(dialog, view));
        currentDialog.show();
    }

    /**
     * Works like onShareWxClick but with downloadType 1, so saveExportedFile ends with a toast of
     * the saved path instead of a share.
     */
    private void onSaveToPhoneClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            exportState = 3;
            downloadType = 1;
            if (pendingFile != null && exportPath != null) {
                saveExportedFile(exportPath);
            }
        }
    }

    private static void onCloseClick(BaseDialog2 dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * If onDestroyView already ran, webView is null and this does nothing. Otherwise the page is
     * replaced by an empty document and the view is removed from its parent before destroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling webView here is what the webView == null guards in the download callbacks and
        // JsBridge test, so late page callbacks stop touching it.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }

    /**
     * The type is placed unquoted in the setSpeech call, so the page receives it as a number. A
     * valid session is required; otherwise the login screen opens.
     */
    public void setSpeechType(int type) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (UserInfoStore.getInstance().hasValidSession()) {
            webView.loadUrl("javascript:setSpeech(" + type + ")");
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    public int getExportState() {
        return exportState;
    }

    /**
     * Calls the page's executiveEdit only while the WebView is alive and a session is valid;
     * without a session it opens login.
     */
    public void editPpt() {
        if (webView != null && !isDetached() && getActivity() != null) {
            if (UserInfoStore.getInstance().hasValidSession()) {
                webView.loadUrl("javascript:executiveEdit()");
            } else {
                Utils.goLogin(requireActivity());
            }
        }
    }

    /**
     * Entry point for export requests from the host. The storage permission is checked first, then
     * a request made while exportState is 3 is refused with a toast. Only "export_wx_ppt" opens
     * the dialog; any other type does nothing.
     */
    public void exportPpt(String type) {
        if (webView == null || isDetached() || getActivity() == null) {
            return;
        }
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tip = new ArrayList<>();
            tip.add("存储权限用于导出文件，保存到SD卡!");
            ArrayList<String> per = new ArrayList<>();
            per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), tip, per);
            return;
        }
        if (exportState == 3) {
            showToast(R.string.请耐心等待);
            return;
        }
        switch (type) {
            case "export_wx_ppt":
                showExportDialog(requireActivity());
                break;
        }
    }

    /**
     * Lets the host overwrite the state; for example, moving it away from 3 lets exportPpt accept
     * a new request.
     */
    public void setExportState(int exportState) {
        this.exportState = exportState;
    }

    /**
     * Returns null after onDestroyView.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Holds the methods the page calls through trans_obj. They run on a WebView thread, not the UI
     * thread, so those that touch views or webView pass their work to runOnMainThread and check
     * there that the fragment and WebView are still alive.
     */
    public class JsBridge {
        // Outer fragment, used by the export conversion callbacks
        final PPTWebViewFragment fragment = PPTWebViewFragment.this;

        @JavascriptInterface
        public void loadJosn(String type) {
            Logger.log("loadJosn ::type =  " + type + " ::" + Thread.currentThread().getName());
            runOnMainThread(() -> {
                if (isDetached() || getActivity() == null) {
                    return;
                }
                if (StringUtil.isEmpty(params)) {
                    // This local map hides the params field, which is empty in this branch.
                    Map<String, String> params = new HashMap<>();
                    params.put("templateId", templateId);
                    params.put("taskId", taskId);
                    params.put("outlineId", outlineId);
                    EventCallRequest request = new EventCallRequest();
                    if ("0".equals(type)) {
                        request.setCmd("previewTemplate");
                    } else if ("2".equals(type)) {
                        request.setCmd("pptRecordJson");
                    }
                    // The base fields are filled before the request is turned into JSON below, so
                    // they are included in it.
                    NetRequestUtilV2.fillBaseParams2(request.getBase());
                    request.getParam().putAll(params);
                    String json = new Gson().toJson(request);
                    long timestamp = TimeUtils.currentTimeMillis();
                    if ("0".equals(type)) {
                        String encrypted = CatEncryptionUtil.encrypt(json, "15059", "pptzj", String.valueOf(timestamp));
                        Logger.log(encrypted);
                        webView.loadUrl("javascript:getPreviewJSON('" + encrypted + "', " + timestamp + ")");
                    } else if ("2".equals(type)) {
                        String encrypted = CatEncryptionUtil.encrypt(json, "15061", "pptzj", String.valueOf(timestamp));
                        Logger.log(encrypted);
                        // For type "2", pptSrc "1" sends the data to speechDetail, and any other
                        // value sends it to previewWorkID.
                        if (!"1".equals(pptSrc)) {
                            webView.loadUrl("javascript:previewWorkID('" + encrypted + "', " + timestamp + ")");
                        } else {
                            Logger.log("timestamp==" + timestamp);
                            webView.loadUrl("javascript:speechDetail('" + encrypted + "', " + timestamp + ")");
                        }
                    }
                } else {
                    loadUserInfo(params);
                }
            });
        }

        @JavascriptInterface
        public void getUserInfos() {
            Logger.log("getUserInfos");
        }

        @JavascriptInterface
        public void loadSuccess(int code, String message) {
            Logger.log("loadSuccess code = " + code + ";message = " + message);
            runOnMainThread(() -> {
                if (webView == null || isDetached() || getActivity() == null) {
                    return;
                }
                FragmentActivity activity = requireActivity();
                if (activity instanceof PPTPreviewActivity) {
                    ((PPTPreviewActivity) activity).refreshBottomMode();
                }
            });
        }

        @JavascriptInterface
        public void endFlow(int code, String message) {
            Logger.log("endFlow ::code " + code + ";message = " + message);
            runOnMainThread(() -> {
                Activity activity = getActivity();
                if (webView == null || isDetached() || activity == null) {
                    return;
                }
                if (200 == code) {
                    exportState = 1;
                    FragmentActivity fragmentActivity = requireActivity();
                    if (fragmentActivity instanceof PPTPreviewActivity) {
                        ((PPTPreviewActivity) fragmentActivity).refreshBottomMode();
                    }
                    if (!StringUtil.isEmpty(params)) {
                        UmengUtil.useEvent("", "PPT生成成功");
                    }
                } else {
                    exportState = 2;
                    // When the message contains this quota text, the user is sent to the VIP
                    // screen and the activity finishes: VipCenterActivity for non-VIP users,
                    // Utils.goVipCenter otherwise. The early return skips hiding toastView and the
                    // refresh events.
                    if (message.contains("次数已用完")) {
                        showToast("积分已用完");
                        if (!VipManager.getInstance().isVip()) {
                            showToast("当前功能需要开通会员使用");
                            startActivity(new Intent(activity, VipCenterActivity.class));
                        } else {
                            Utils.goVipCenter(activity, 1);
                        }
                        activity.finish();
                        return;
                    } else {
                        UserInfoStore userInfoStore = UserInfoStore.getInstance();
                        // Other failures are reported with the code, the user id and the message.
                        UmengUtil.useEventMap(String.valueOf(code), userInfoStore.userId, message);
                    }
                }
                toastView.setVisibility(View.GONE);
                // When params is set, two "refresh" events go out on RxBus: HOME_INDEX with index
                // 3, then SHOW_MY_WORK.
                if (StringUtil.isNotEmpty(params)) {
                    EventPayload eventPayload = new EventPayload("HOME_INDEX");
                    eventPayload.index = 3;
                    RxBus.get().post("refresh", eventPayload);
                    EventPayload workEvent = new EventPayload("SHOW_MY_WORK");
                    RxBus.get().post("refresh", workEvent);
                }
            });
        }

        @JavascriptInterface
        public void error(int code, String message) {
            Logger.log("error ::code " + code + ";message = " + message);
            // Set directly on the calling thread, without runOnMainThread.
            exportState = 2;
        }

        @JavascriptInterface
        public void exportFile(int code, String message) {
            Logger.log("exportFile ::code " + code + ";message = " + message);
        }

        @JavascriptInterface
        public void startDownload(String path) {
            runOnMainThread(() -> {
                if (webView == null || isDetached() || getActivity() == null) {
                    return;
                }
                // Stored first, so save and share can proceed as soon as exportPath is set.
                pendingFile = path;
                if (exportType == 1) {
                    // Gets the target extension for the converter from FileConversionService.
                    String type = FileConversionService.getFileExtention(5);
                    if (pdfPath != null) {
                        String name = FileUtil.getExtensionName(pdfPath);
                        btnLayout.setVisibility(View.VISIBLE);
                        tipView.setVisibility(View.GONE);
                        fileIcon.setImageResource(R.mipmap.ic_export_pdf);
                        String fileName = mainIdea + "." + name;
                        fileNameView.setText(fileName);
                        exportPath = pdfPath;
                        return;
                    }
                    // Inside the lambda, this is the JsBridge, so the callback reaches the
                    // fragment through its fragment field.
                    ExportCallbackPdf callback = new ExportCallbackPdf(this);
                    FileConversionRequest.otherConverterToPdf(path, type, callback);
                } else if (exportType == 2) {
                    exportPath = path;
                } else if (exportType == 3) {
                    String type = FileConversionService.getFileExtention(6);
                    if (picPath != null) {
                        String name = FileUtil.getExtensionName(picPath);
                        btnLayout.setVisibility(View.VISIBLE);
                        tipView.setVisibility(View.GONE);
                        fileIcon.setImageResource(R.mipmap.ic_export_img);
                        String fileName = mainIdea + "." + name;
                        fileNameView.setText(fileName);
                        exportPath = picPath;
                        return;
                    }
                    ExportCallbackPic callback = new ExportCallbackPic(this);
                    FileConversionRequest.otherConverterToPic(path, type, callback);
                }
            });
        }
    }
}
