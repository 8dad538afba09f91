/*
 * Runs a document format conversion screen: the intent's "key" extra picks one of several
 * conversion kinds, which sets the labels, icons, accepted file types and which of three
 * conversion paths the start button uses. A picked file is checked for size and suffix, copied
 * into app storage and recorded in the works database. The start button then gates the work behind
 * a reward ad and a trial or VIP check. The remote paths upload the copy, update its database row,
 * ask the conversion service for a result and hand the resulting bean to the result screen; the
 * PDF-to-image kind instead renders the PDF to a bitmap on a worker thread. The fields mStatus,
 * myWorksFileBean, targetFile and progressTicks carry state between the picker callback, the
 * upload and network callbacks, the progress timer and the back handler.
 */
package com.mg.pptzj.aiui.activity.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.export.OssUploader;
import com.mg.pptzj.export.UploadCallback;
import com.mg.pptzj.greendao.DatabaseHelper;
import com.mg.pptzj.greendao.WorksFileBeanDao;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.TaskExecutor;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.FileConversionRequest;
import com.mg.pptzj.network.FileConversionService;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import com.mg.pptzj.utils.Logger;

/**
 * 格式转换
 */
public class FormatConversionActivity extends BaseActivity {
    /**
     * Holds the bean for the picked and copied source file until an upload completes. The upload
     * callbacks then replace it with the bean for the converted output, which onSuccess fills with
     * the download value and passes to the result page.
     */
    private WorksFileBean myWorksFileBean;
    /**
     * Conversion kind read from the intent's "key" extra, 0 when absent. It drives setType, the
     * picker's MIME filter, the trial-count key and the remote request choice.
     */
    private int type;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, computed in int and widened to long. A file of exactly
     * that size passes the picker check, and one byte more is rejected.
     */
    private final long maxFileSize = 10 * 1024 * 1024;  // 10M
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * Set to 0 by the picker callback, 1, 4 and 7 by updateProgressUi, and 2, 3, 5 and 6 by the
     * upload and conversion callbacks. The start button and onBackPressed both branch on it.
     */
    private int mStatus = -1;// -1:未选择文件 0:已选择文件 1:上传中 2:上传成功 3:上传失败 4:转换中 5:转换成功 6:转换失败 7:下载中

    private TextView mTitleTv;

    private LinearLayout tipLl;

    private ImageView mUpdateIv;
    private ImageView mObjectFile;
    private TextView mUpdateTv;

    private ConstraintLayout mProgressCl;
    private TextView mStartConversionTv;
    private ProgressBar mUpdateProgress;
    private TextView mTvProgressPercentage;
    private TextView mTipTv;

    private View mSpareView;
    private View mExtraView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_format_conversion;
    }

    @Override
    protected void initData() {

    }

    private View mBackIv;
    private View mFlUpdate;
    @Override
    protected void initView() {
        findView();
        // adjustRootView comes from the base class and receives the root layout before the title
        // and the per-kind views are set.
        adjustRootView(findViewById(R.id.m_root_ll));
        setTitle("格式转换");
        // 根据会员状态关闭视图
        if (VipManager.getInstance().isVip()) {
            // A VIP user never sees the upgrade tip row, so its click handler that opens the VIP
            // center is only reachable for non-VIP users.
            tipLl.setVisibility(View.GONE);
        } else {
            tipLl.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or a missing extra both leave type at its field default of 0, which
            // setType shows as the PDF-to-Excel kind.
            type = intent.getIntExtra("key", 0);
        }
        // Must run after findView, because setType writes into the icon and tip views that
        // findView assigns.
        setType();
        // Registered here during view setup because AndroidX requires result launchers to be
        // registered before the activity starts. openFile later launches it with the picker
        // intent.
        mLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The picker returns a content Uri. It is resolved to a filesystem path so
                    // that the size check and the copy can work on a plain File, and a null path
                    // makes the pick end without any message.
                    Uri uri = result.getData().getData();
                    String filePath = FileUtil.getPathFromUriOnKitKat(FormatConversionActivity.this, uri);
                    if (filePath == null) {
                        return;
                    }
                    long fileSize = new File(filePath).length();
                    // The check uses the source file's byte length. File.length() gives 0 for a
                    // path that does not exist, so such a path passes this check.
                    if (fileSize > maxFileSize) {
                        showToast("文件过大，请选择小于10MB的文件");
                        return;
                    }
                    String suffix = FileUtil.getFileSuffix(filePath);

                    // The suffix rule is chosen from the title view's text, not from type. For
                    // example, "PDF转Excel" contains "PDF转" and needs the suffix "pdf", while
                    // "图片转PDF" matches only the image branch. A title that matches none of the
                    // four prefixes skips the suffix check.
                    String titleName = mTitleTv.getText().toString();
                    // Each comparison is against an exact lowercase string, so the result depends
                    // on the case that FileUtil.getFileSuffix returns.
                    if (titleName.contains("PDF转")) {
                        if (!"pdf".equals(suffix)) {
                            showToast("请选择PDF文件");
                            return;
                        }
                    } else if (titleName.contains("PPT转")) {
                        if (!"ppt".equals(suffix) && !"pptx".equals(suffix)) {
                            showToast("请选择PPT文件");
                            return;
                        }
                    } else if (titleName.contains("图片转")) {
                        if (!"png".equals(suffix) && !"jpg".equals(suffix) && !"jpeg".equals(suffix)) {
                            showToast("请选择图片文件");
                            return;
                        }
                    } else if (titleName.contains("Word转") && !"doc".equals(suffix) && !"docx".equals(suffix)) {
                        showToast("请选择Word文件");
                        return;
                    }

                    // Creates the works bean for the import first, because its save path decides
                    // where the copy goes. If the copy fails, the method returns silently and
                    // mStatus stays unchanged.
                    myWorksFileBean = FileUtil.saveImportFile(filePath, FileUtil.getFileName(filePath));
                    String targetPath = FileUtil.getFileSavePath(myWorksFileBean);
                    boolean isSuccess = FileUtil.fileChannelCopy(filePath, targetPath);
                    if (!isSuccess) {
                        return;
                    }
                    // Status 0 unlocks the start button. It is set only after a successful copy,
                    // so the conversion paths can rely on the file being present at the bean's
                    // save path.
                    mStatus = 0;
                    myWorksFileBean.setFileSize(FileUtil.getFileSize(filePath));
                    // insertOrReplace stores the row that the upload callbacks later find again by
                    // fileId. Picking a new file replaces myWorksFileBean but leaves earlier rows
                    // in the database.
                    DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                    mUpdateTv.setText(myWorksFileBean.getFileTitle());
                    // Swapping the start button's background marks it as usable; before this,
                    // tapping it only shows the "请选择文件" toast.
                    mStartConversionTv.setBackgroundResource(R.drawable.rect_theme_r9);
                }
            }
        });
    }


    /**
     * Looks up every view the screen uses and routes the four clickable ones through wrappers that
     * call onClick and then report the click for tracking.
     */
    private void findView() {
        mTitleTv = this.findViewById(R.id.m_title_tv);
        this.tipLl = this.findViewById(R.id.tip_ll);
        this.mUpdateIv = this.findViewById(R.id.update_iv);
        this.mObjectFile = this.findViewById(R.id.object_file_iv);
        this.mUpdateTv = this.findViewById(R.id.update_tv);
        this.mProgressCl = this.findViewById(R.id.progress_cl);
        this.mStartConversionTv = this.findViewById(R.id.start_conversion_tv);
        this.mUpdateProgress = this.findViewById(R.id.update_progress);
        this.mTvProgressPercentage = this.findViewById(R.id.tv_progress_percentage);
        this.mTipTv = this.findViewById(R.id.m_tip_tv);
        mBackIv = this.findViewById(R.id.m_back_iv);
        mFlUpdate = this.findViewById(R.id.update_cl);
        mBackIv.setOnClickListener(this::onBackClick);
        mStartConversionTv.setOnClickListener(this::onStartClick);
        mFlUpdate.setOnClickListener(this::onUpdateClick);
        tipLl.setOnClickListener(this::onTipClick);
    }

    /**
     * Maps type to the title, the source and target icons, the tip text and targetFile. Cases 0 to
     * 3 start from PDF, 5 and 6 from PPT, 7 from images, and 8 to 10 from PPT or Word. Any other
     * value leaves the views at their layout defaults.
     */
    private void setType() {
        switch (type) {
            case 0: //pdf转excel
                setTitle("PDF转Excel");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_pdf);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_excel);
                targetFile = 1;
                mTipTv.setText("1. 支持10MB以内PDF文件\n2. 转换完成后，你可以下载Excel到手机上");
                break;
            case 1: //pdf转ppt
                setTitle("PDF转PPT");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_pdf);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_ppt);
                targetFile = 1;
                mTipTv.setText("1. 支持10MB以内PDF文件\n2. 转换完成后，你可以下载PPT到手机上");
                break;
            case 2://pdf转图片
                setTitle("PDF转图片");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_pdf);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_img);
                targetFile = 1;
                mTipTv.setText("1. 支持10MB以内PDF文件\n2. 转换完成后，你可以下载图片到手机上");
                break;
            case 3: //pdf转word
                setTitle("PDF转Word");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_pdf);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_word);
                targetFile = 1;
                mTipTv.setText("1. 支持10MB以内PDF文件\n2. 转换完成后，你可以下载Word到手机上");
                break;
            case 5: //ppt转pdf
                setTitle("PPT转PDF");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_ppt);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_pdf);
                targetFile = 0;
                mTipTv.setText("1. 支持10MB以内pptx文件\n2. 转换完成后，你可以下载PDF到手机上");
                break;
            case 6: //ppt转图片
                setTitle("PPT转图片");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_ppt);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_img);
                targetFile = 2;
                mTipTv.setText("1. 支持10MB以内pptx文件\n2. 转换完成后，你可以下载图片到手机上");
                break;
            case 7://图片转pdf
                setTitle("图片转PDF");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_img);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_pdf);
                targetFile = 0;
                mTipTv.setText("1. 支持jpg、jpeg、png图片，5MB以内\n2. 转换完成后，你可以下载PDF到手机上");
                break;
            case 8://ppt转word
                setTitle("PPT转Word");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_ppt);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_word);
                // This case and case 9 do not assign targetFile, so it keeps whatever value it
                // already had, which is its initial -1 on a fresh screen.
                mTipTv.setText("1. 支持10MB以内pptx文件\n2. 转换完成后，你可以下载Word到手机上");
                break;
            case 9: //word转ppt
                setTitle("Word转PPT");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_word);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_ppt);
                mTipTv.setText("1. 支持10MB以内doc、docx文件\n2. 转换完成后，你可以下载PPT到手机上");
                break;
            case 10: //word转pdf
                setTitle("Word转PDF");
                mUpdateIv.setBackgroundResource(R.mipmap.ic_tools_word);
                mObjectFile.setBackgroundResource(R.mipmap.ic_tools_pdf);
                targetFile = 0;
                mTipTv.setText("1. 支持10MB以内doc、docx文件\n2. 转换完成后，你可以下载PDF到手机上");
                break;
        }
    }

    /**
     * Chosen in setType and read only by the start button's ad callbacks. 1 routes to
     * convertFromPdf, 0 to convertToPdf and 2 to convertToPicture.
     */
    private int targetFile = -1;// 0:转PDF 1:PDF转其他 2:转图片

    /**
     * Builds and launches the system file picker, filtered by MIME type for the current kind. The
     * picked result comes back to the launcher callback registered in initView.
     */
    private void openFile() {
        // 检查文件管理权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于获取SD卡中需要转换的文件!");

            ArrayList<String> permissionsList = new ArrayList<>();
            permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgList, permissionsList);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimeTypes = null;

        // Kinds that share a source format share a MIME list. For example, types 0 to 3 all accept
        // only application/pdf. Type 7 accepts any image here, while the result callback later
        // narrows this to png, jpg and jpeg.
        switch (type) {
            case 0: // PDF转其他
            case 1:
            case 2:
            case 3:
                mimeTypes = new String[]{"application/pdf"};
                break;
            case 5:
            case 6: // PPT转其他
                mimeTypes = new String[]{
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
                        "application/vnd.ms-powerpoint" // ppt
                };
                break;
            case 7: // 图片转PDF
                mimeTypes = new String[]{"image/*"};
                break;
            case 9:
            case 10: // Word转其他
                mimeTypes = new String[]{
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // docx
                        "application/msword" // doc
                };
                break;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mLauncher.launch(intent);
    }

    /**
     * @param process 进度 0-100
     * @param type 进度的类型 0:上传文件的进度 1:请求接口结果得到进度 2:下载文件进度
     */
    final void postProgress(int process, int type) {
        // Upload, render and network callbacks can arrive after the screen is closing; this check
        // drops their progress instead of updating views that are going away.
        if (isFinishing()) {
            return;
        }
        // Switches to the UI thread before touching views. The arguments are passed to
        // updateProgressUi in the opposite order (type first).
        runOnUiThread(() -> updateProgressUi(type, process));

    }

    /**
     * Single click dispatcher for the VIP tip, the back button, the start button and the upload
     * area.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tip_ll) {
            Intent intent = new Intent(this, VipCenterActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_back_iv) {
            onBackPressed();
        } else if (id == R.id.start_conversion_tv) {
            // Conversion can start only from status 0 (file ready) or 3 (upload failed), so a
            // failed upload can be retried with the same file. Every other status just shows a
            // toast.
            if (mStatus == 0 || mStatus == 3) {
                AdManager.getInstance().showRewardVideo(this, "Reward_Android_ThemePPT_Outline_Start", "Reward_Android_Tool_FormatConversion_Start", new AdLoaderBase.AdEventListener() {
                    @Override
                    public void onError(String msg, int type) {
                        // Of the ad errors, only code 10001 still runs the conversion, the same
                        // way a granted reward does. Any other error code ends the tap without
                        // converting.
                        if (type == 10001) {
                            if (targetFile == 1) {
                                convertFromPdf(myWorksFileBean);
                            } else if (targetFile == 0) {
                                convertToPdf(myWorksFileBean);
                            } else if (targetFile == 2) {
                                convertToPicture(myWorksFileBean);
                            }
                        }
                    }

                    @Override
                    public void onRewardEarned() {
                        // Picks the conversion path from the targetFile value that setType
                        // assigned. If targetFile matches none of the three values, nothing
                        // happens after the reward.
                        if (targetFile == 1) {
                            convertFromPdf(myWorksFileBean);
                        } else if (targetFile == 0) {
                            convertToPdf(myWorksFileBean);
                        } else if (targetFile == 2) {
                            convertToPicture(myWorksFileBean);
                        }
                    }
                });

            } else if (mStatus == -1) {
                showToast("请选择文件");
            } else if (mStatus == 1) {
                showToast("文件上传中，请耐心等待");
            } else if (mStatus == 2) {
                showToast("文件上传成功，请耐心等待");
            } else {
                showToast("转换中，请耐心等待");
            }
        } else if (id == R.id.update_cl) {
            // Choosing a file needs a valid user session; otherwise the user is sent to login and
            // the picker is not opened.
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(this);
                return;
            }
            // While the progress panel is visible, a conversion is in progress, so a new pick is
            // refused; the panel is made visible at the start of each conversion path.
            if(mProgressCl.getVisibility() == View.VISIBLE){
                showToast("正在转换中...");
                return;
            }
            startFilePicker();
        }
    }

    private void startFilePicker() {
        openFile();
    }

    /***
     * 返回键监听
     * **/
    @Override
    public void onBackPressed() {
        Logger.logInfo("onBackPressed mStatus = " + mStatus);
        // Leaving directly is allowed only when no work is in flight: nothing picked, file ready,
        // upload failed or conversion failed. Any other status asks for confirmation before
        // finishing.
        if (mStatus == -1 || mStatus == 0 || mStatus == 3 || mStatus == 6) {
            super.onBackPressed();
        } else {
            DialogHelper.showExitDialog(this, "退出后会导致转换失败，已扣除次数不予返还。", this::onExitConfirmed);
        }
    }

    /**
     * Called with the dialog and the clicked view when the exit is confirmed; it only finishes
     * this activity.
     */
    private void onExitConfirmed(BaseDialog2 dialog, View view) {
        this.finish();
    }

    private void onBackClick(View view) {
        this.onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onStartClick(View view) {
        this.onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUpdateClick(View view) {
        this.onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTipClick(View view) {
        this.onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used when targetFile is 1 (PDF to another format). It checks the trial gate, shows the
     * progress panel, and then either renders locally for type 2 or uploads the copy and asks the
     * service to convert it. Trial uses are consumed only on success.
     */
    private void convertFromPdf(WorksFileBean selectedFile) {
        if (selectedFile == null) {
            showToast("请上传文件");
            return;
        }
        Logger.logInfo(GsonUtils.beanToJson(selectedFile));
        // The trial counter is consulted only when ads are off and the user is not VIP. The key
        // joins the class name and type, so type 3 uses "FormatConversionActivity3" and each kind
        // has its own count.
        if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
            if (!SPUtils.judgeTrialTimes("FormatConversionActivity" + type)) {
                showToast("当前功能需要开通会员使用");
                Intent intent = new Intent(FormatConversionActivity.this, VipCenterActivity.class);
                FormatConversionActivity.this.startActivity(intent);
                return;
            }
        }
        mProgressCl.setVisibility(View.VISIBLE);
        mStartConversionTv.setText("正在转换中...");

        // Sends 0 as upload progress (type 0), which moves mStatus to 1 on the UI thread before
        // the upload begins.
        postProgress(0, 0);
        String filePath = FileUtil.getFileSavePath(selectedFile);
        String fileSuffix = FileUtil.getFileSuffix(filePath);
        String fileName = FileUtil.getFileNameWithoutSuffix(selectedFile.getFileName());
        // pdf转jpeg特殊处理
        if (type == 2) {
            postProgress(0, 1);
            TaskExecutor.getInstance().execute(() -> renderPdfToJpeg(selectedFile));
            return;
        }
        OssUploader.getInstance(this).upload(filePath, fileName, fileSuffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
                // Upload progress arrives as a fraction; for example, 0.437 becomes 43 after the
                // int cast truncates the product.
                postProgress((int) (progress * 100), 0);
            }

            @Override
            public void onComplete(boolean isCompleted, String msg, String ossUrl) {
                if (isCompleted) {
                    // Starts the simulated conversion-progress timer as soon as the upload
                    // finishes, before the conversion request is sent, so the bar keeps moving
                    // while the service works.
                    printDelay();
                    // Finds the source row by the fileId of the bean that was picked, then stores
                    // the upload URL and switch result 2 on it. unique() expects at most one
                    // matching row.
                    WorksFileBean myWorksFileBeanInDb = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder()
                            .where(WorksFileBeanDao.Properties.FileId.eq(selectedFile.getFileId())).unique();
                    myWorksFileBeanInDb.setOssUrl(ossUrl);
                    myWorksFileBeanInDb.setFileSwitchResult(2); // 成功状态
                    DatabaseHelper.getDaoSession().getWorksFileBeanDao().update(myWorksFileBeanInDb);

                    String targetType = FileConversionService.getFileExtention(type);
                    // This local shadows the upload's source suffix with the output extension for
                    // this kind. The output name keeps the source title's base name, so with a
                    // title "report.pdf" and an extension "xlsx" it becomes "report.xlsx".
                    String fileSuffix = FileConversionService.getFileExtention2(type);
                    String downResultFileName = FileUtil.getFileNameWithoutSuffix(myWorksFileBeanInDb.getFileTitle()) + "." + fileSuffix;
                    // 文件覆盖
                    if (myWorksFileBean != null && !TextUtils.isEmpty(myWorksFileBean.getFileName())) {
                        WorksFileBean fileData = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder().where(WorksFileBeanDao.Properties.FileName.eq(myWorksFileBean.getFileName())).unique();
                        if (fileData != null) {
                            myWorksFileBean = fileData;
                            myWorksFileBean.setFileTitle(downResultFileName);
                            myWorksFileBean.setFileName(downResultFileName);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                        } else {
                            myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                        }
                    } else {
                        myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                    }
                    // Database changes above have already been saved; only the remote conversion
                    // request is skipped when the screen is finishing.
                    if (FormatConversionActivity.this.isFinishing()) {
                        return;
                    }

                    mStatus = 2;
                    // Unlike the other two paths, this request is also given type, alongside the
                    // upload URL and the target extension.
                    FileConversionRequest.pdfConverterToOthert(type, ossUrl, targetType, new FileConversionRequest.FileConversionRequestCallback() {
                        @Override
                        public void onDefeat(String status, String msg) {
                            // Service-reported defeats and transport failures are handled the same
                            // way on the UI thread: status 6 stops the progress ticks, and the
                            // service message is shown.
                            postToUi(() -> onDefeatMsg(msg));
                        }

                        private void onDefeatMsg(String msg) {
                            mStatus = 6;
                            showToast(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            postToUi(() -> onFailureMsg(msg));
                        }

                        private void onFailureMsg(String msg) {
                            mStatus = 6;
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // The result is stored on the output bean, the trial use for this kind
                            // is consumed, and the result page is opened, which finishes this
                            // screen.
                            mStatus = 5;  // 5: 转换成功
                            stopProgress();
                            postProgress(100, 1);
                            myWorksFileBean.setDownloadFile(msg);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                            SPUtils.useTrialTimes("FormatConversionActivity" + type);
                            openResultPage(myWorksFileBean);
                        }
                    });
                } else {
                    // Upload failure sets status 3, which lets the start button retry the same
                    // picked file. The returned URL value is only logged.
                    postToUi(() -> onFail(msg, ossUrl));
                }
            }

            private void onFail(String msg, String ossUrl) {
                mStatus = 3;
                showToast(msg);
                Logger.logInfo(ossUrl);
            }
        });
    }

    /**
     * Used when targetFile is 0 (conversion to PDF). It follows the same gate, upload and database
     * steps as convertFromPdf, but sends the request to the other-to-PDF endpoint without the type
     * argument.
     */
    private void convertToPdf(WorksFileBean selectedFile) {
        if (selectedFile == null) {
            showToast("请上传文件");
            return;
        }
        Logger.logInfo(GsonUtils.beanToJson(selectedFile));
        if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
            if (!SPUtils.judgeTrialTimes("FormatConversionActivity" + type)) {
                showToast("当前功能需要开通会员使用");
                Intent intent = new Intent(FormatConversionActivity.this, VipCenterActivity.class);
                FormatConversionActivity.this.startActivity(intent);
                return;
            }
        }
        mProgressCl.setVisibility(View.VISIBLE);
        mStartConversionTv.setText("正在转换中...");

        postProgress(0, 0);
        String filePath = FileUtil.getFileSavePath(selectedFile);
        String fileSuffix = FileUtil.getFileSuffix(filePath);
        String fileName = FileUtil.getFileNameWithoutSuffix(selectedFile.getFileName());
        // pdf转jpeg特殊处理
        if (type == 2) {
            postProgress(0, 1);
            TaskExecutor.getInstance().execute(() -> renderPdfPageToJpeg(selectedFile));
            return;
        }
        OssUploader.getInstance(this).upload(filePath, fileName, fileSuffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
                postProgress((int) (progress * 100), 0);
            }

            @Override
            public void onComplete(boolean isCompleted, String msg, String ossUrl) {
                if (isCompleted) {
                    printDelay();
                    WorksFileBean myWorksFileBeanInDb = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder()
                            .where(WorksFileBeanDao.Properties.FileId.eq(selectedFile.getFileId())).unique();
                    myWorksFileBeanInDb.setOssUrl(ossUrl);
                    myWorksFileBeanInDb.setFileSwitchResult(2); // 成功状态
                    DatabaseHelper.getDaoSession().getWorksFileBeanDao().update(myWorksFileBeanInDb);

                    // 根据文件类型选择接口
                    String targetType = FileConversionService.getFileExtention(type);
                    String fileSuffix = FileConversionService.getFileExtention2(type);
                    String downResultFileName = FileUtil.getFileNameWithoutSuffix(myWorksFileBeanInDb.getFileTitle()) + "." + fileSuffix;
                    // 文件覆盖
                    if (myWorksFileBean != null && !TextUtils.isEmpty(myWorksFileBean.getFileName())) {
                        WorksFileBean fileData = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder().where(WorksFileBeanDao.Properties.FileName.eq(myWorksFileBean.getFileName())).unique();
                        if (fileData != null) {
                            myWorksFileBean = fileData;
                            myWorksFileBean.setFileTitle(downResultFileName);
                            myWorksFileBean.setFileName(downResultFileName);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                        } else {
                            myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                        }
                    } else {
                        myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                    }
                    if (FormatConversionActivity.this.isFinishing()) {
                        return;
                    }
                    // 其他类型转pdf
                    FileConversionRequest.otherConverterToPdf(ossUrl, targetType, new FileConversionRequest.FileConversionRequestCallback() {
                        @Override
                        public void onDefeat(String status, String msg) {
                            // Any defeat here is treated as insufficient points, and the status
                            // and message are ignored. A defeat or failure sets mStatus to 6, which
                            // stops the progress ticks.
                            postToUi(this::onDefeatNoPoints);
                        }

                        private void onDefeatNoPoints() {
                            mStatus = 6;
                            showInsufficientPointsDialog();
                        }

                        @Override
                        public void onFailure(String msg) {
                            postToUi(() -> onFailureMsg(msg));
                        }

                        private void onFailureMsg(String msg) {
                            mStatus = 6;
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // Unlike convertFromPdf, this success path does not set mStatus to 5
                            // before the result page is opened.
                            stopProgress();
                            postProgress(100, 1);
                            myWorksFileBean.setDownloadFile(msg);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                            SPUtils.useTrialTimes("FormatConversionActivity" + type);

                            openResultPage(myWorksFileBean);
                        }
                    });
                } else {
                    postToUi(() -> onFail(msg));
                }
            }

            // Sets status 3 so the start button accepts a retry with the same file, and shows the
            // upload error message.
            private void onFail(String msg) {
                mStatus = 3;
                showToast(msg);
            }
        });
    }

    /**
     * Used when targetFile is 2 (conversion to images). It follows the same gate, upload and
     * database steps as the other two paths and sends the request to the other-to-picture
     * endpoint.
     */
    private void convertToPicture(WorksFileBean selectedFile) {
        if (selectedFile == null) {
            showToast("请上传文件");
            return;
        }
        Logger.logInfo(GsonUtils.beanToJson(selectedFile));
        if (!AdManager.getInstance().showAd && !VipManager.getInstance().isVip()) {
            if (!SPUtils.judgeTrialTimes("FormatConversionActivity" + type)) {
                showToast("当前功能需要开通会员使用");
                Intent intent = new Intent(FormatConversionActivity.this, VipCenterActivity.class);
                FormatConversionActivity.this.startActivity(intent);
                return;
            }
        }
        mProgressCl.setVisibility(View.VISIBLE);
        mStartConversionTv.setText("正在转换中...");

        postProgress(0, 0);
        String filePath = FileUtil.getFileSavePath(selectedFile);
        String fileSuffix = FileUtil.getFileSuffix(filePath);
        String fileName = FileUtil.getFileNameWithoutSuffix(selectedFile.getFileName());
        // pdf转jpeg特殊处理
        if (type == 2) {
            postProgress(0, 1);
            // For type 2 this uses renderPdfToPicture, a copy of the local PDF render that shows
            // its own failure toasts.
            TaskExecutor.getInstance().execute(() -> renderPdfToPicture(selectedFile));
            return;
        }
        OssUploader.getInstance(this).upload(filePath, fileName, fileSuffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
                postProgress((int) (progress * 100), 0);
            }

            @Override
            public void onComplete(boolean isCompleted, String msg, String ossUrl) {
                if (isCompleted) {
                    printDelay();
                    WorksFileBean myWorksFileBeanInDb = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder()
                            .where(WorksFileBeanDao.Properties.FileId.eq(selectedFile.getFileId())).unique();
                    myWorksFileBeanInDb.setOssUrl(ossUrl);
                    myWorksFileBeanInDb.setFileSwitchResult(2); // 成功状态
                    DatabaseHelper.getDaoSession().getWorksFileBeanDao().update(myWorksFileBeanInDb);

                    // 根据文件类型选择接口
                    String targetType = FileConversionService.getFileExtention(type);
                    String fileSuffix = FileConversionService.getFileExtention2(type);
                    String downResultFileName = FileUtil.getFileNameWithoutSuffix(myWorksFileBeanInDb.getFileTitle()) + "." + fileSuffix;
                    // 文件覆盖
                    if (myWorksFileBean != null && !TextUtils.isEmpty(myWorksFileBean.getFileName())) {
                        WorksFileBean fileData = DatabaseHelper.getDaoSession().getWorksFileBeanDao().queryBuilder().where(WorksFileBeanDao.Properties.FileName.eq(myWorksFileBean.getFileName())).unique();
                        if (fileData != null) {
                            myWorksFileBean = fileData;
                            myWorksFileBean.setFileTitle(downResultFileName);
                            myWorksFileBean.setFileName(downResultFileName);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                        } else {
                            myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                        }
                    } else {
                        myWorksFileBean = FileUtil.creatMyWorksFileBean(fileSuffix, downResultFileName);
                    }
                    if (FormatConversionActivity.this.isFinishing()) {
                        return;
                    }
                    // 其他类型转图片
                    FileConversionRequest.otherConverterToPic(ossUrl, targetType, new FileConversionRequest.FileConversionRequestCallback() {
                        @Override
                        public void onDefeat(String status, String msg) {
                            // The defeat status and message are not used here. The callback always
                            // ends in status 6 and the points dialog on the UI thread.
                            postToUi(this::onDefeatNoPoints);
                        }

                        private void onDefeatNoPoints() {
                            mStatus = 6;
                            showInsufficientPointsDialog();
                        }

                        @Override
                        public void onFailure(String msg) {
                            postToUi(() -> onFailureMsg(msg));
                        }

                        private void onFailureMsg(String msg) {
                            mStatus = 6;
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            stopProgress();
                            postProgress(100, 1);
                            myWorksFileBean.setDownloadFile(msg);
                            DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(myWorksFileBean);
                            SPUtils.useTrialTimes("FormatConversionActivity" + type);

                            openResultPage(myWorksFileBean);
                        }
                    });
                } else {
                    postToUi(() -> onFail(msg));
                }
            }

            private void onFail(String msg) {
                mStatus = 3;
                showToast(msg);
            }
        });
    }

    /**
     * Shows a different prompt depending on VIP status. A non-VIP user gets a cancel or
     * open-membership choice, where only position 1 opens the VIP center. A VIP user gets a
     * confirm dialog whose confirm button starts a new FormatConversionActivity with no "key"
     * extra, so that screen opens as type 0.
     */
    private void showInsufficientPointsDialog() {
        if(!VipManager.getInstance().isVip()) {
            DialogHelper.showTwoButtonDialog(this, "提示", "剩余积分不足，可选择开通会员生成完整作品", "取消",
                    "开通会员", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Intent intent = new Intent(FormatConversionActivity.this, VipCenterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
        }else {
            DialogHelper.showConfirmDialog(this, "提示", "积分不足，可选择购买加油包生成完整作品", "购买加油包", "取消",
                    new CommonTipsDialog.DialogCallback() {
                        @Override
                        public void onDialogCancel() {

                        }

                        @Override
                        public void onDialogConfirm() {
                            Intent intent = new Intent(FormatConversionActivity.this, FormatConversionActivity.class);
                            startActivity(intent);
                        }
                    });
        }
    }

    // 每1666毫秒推进一次转换进度
    private void printDelay() {
        // Each call schedules one tick. A tick then schedules printDelay again, which adds another
        // delay before the next tick, so ticks after the first come about every 3332 ms. Tick 1
        // lands at 1666 ms and tick 2 at 4998 ms.
        postDelayed(() -> onProgressTick(), 1666L);
    }

    private void onProgressTick() {
        // The chain stops when conversion fails (status 6) or when progressTicks reaches 100.
        // Reaching 100 takes about 1666 + 99 × 3332 = 331,534 ms, roughly five and a half minutes.
        if (mStartConversionTv != null && mStatus != 6) {
            // Reports the tick count as conversion progress (type 1), which also sets mStatus to 4
            // on the UI thread.
            postProgress(++progressTicks, 1);
            if (progressTicks < 100) {
                postDelayed(() -> printDelay(), 1666L);
            }
        }
    }

    /***
     * 定时器 进度刷新
     */
    int progressTicks = 0;

    /**
     * pdf转jpeg
     * @param data
     */
    private void renderPdfPageToJpeg(WorksFileBean data) {
        // Runs on a worker thread. It reads the imported copy and prepares a new "jpeg" works
        // bean, with switch result 2, whose save path receives the rendered image.
        String filePath = FileUtil.getFileSavePath(data);
        File file = new File(filePath);

        WorksFileBean resultData = FileUtil.creatMyWorksFileBean("jpeg");
        resultData.setFileSwitchResult(2);
        File outFile = new File(FileUtil.getFileSavePath(resultData));


        // The callback reports render progress as a fraction; for example, 0.5 is shown as 50
        // percent under the converting label.
        Bitmap bitmapResult = FileConversionService.pdfToBitmap(this, file, new FileConversionService.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                postProgress((int) (progress * 100), 1);
            }
        });
        // A null bitmap means rendering gave no image; the failure toast is posted to the UI
        // thread, and the prepared result bean is never saved.
        if (bitmapResult == null) {
            postToUi(this::showRenderFailed);
            return;
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
            // Quality 100 is the highest JPEG quality setting. The stream is closed before the
            // result is checked, and the bitmap is recycled because it is not needed after
            // writing.
            Boolean b = bitmapResult.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
            Logger.logDebug("++++++" + b);
            if (!bitmapResult.isRecycled()) {
                bitmapResult.recycle();
            }
            // The row is saved only after a successful write, so its size comes from the finished
            // file. The trial use is consumed before the result page opens and this screen
            // finishes.
            if (b) {
                resultData.setFileSize(outFile.length());
                DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(resultData);
                SPUtils.useTrialTimes("FormatConversionActivity" + type);
                openResultPage(resultData);
            } else {
                postToUi(this::showCompressFailed);
            }
        } catch (IOException e) {
            e.printStackTrace();
            postToUi(this::showIoFailed);
        }
    }

    private void showRenderFailed() {
        showToast("转换失败");
    }

    private void showIoFailed() {
        showToast("转换失败");
    }

    /**
     * Maps the progress kind to the button label and status: 0 is uploading (1), 1 is converting
     * (4) and 2 is downloading (7). Any other kind changes only the bar and the percent text.
     */
    private void updateProgressUi(int type, int progressValue) {
        if (isFinishing()) {
            return;
        }
        if (type == 0) {
            mStartConversionTv.setText("上传中...");
            mStatus = 1;
        } else if (type == 1) {
            mStartConversionTv.setText("转换中...");
            mStatus = 4;
        } else if (type == 2) {
            mStartConversionTv.setText("下载中...");
            mStatus = 7;
        }
        this.mUpdateProgress.setProgress(progressValue);
        this.mTvProgressPercentage.setText(progressValue + "%");
    }

    /**
     * 打开转换结果页面FormatConversionResultActivity
     * @param data
     */
    private void openResultPage(WorksFileBean data) {
        // Skips navigation when the screen is already closing. Otherwise the result bean goes in
        // the intent under "key", and this screen finishes so the result page replaces it.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(FormatConversionActivity.this, FormatConversionResultActivity.class);
        intent.putExtra("key", data);
        FormatConversionActivity.this.startActivity(intent);
        finish();
    }

    private void showRenderFailedForPicture() {
        showToast("转换失败");
    }

    private void showIoFailedForPicture() {
        showToast("转换失败");
    }

    private void showCompressFailedForPicture() {
        showToast("转换失败");
    }

    /**
     * 查询转换结果，未完成时3秒后重试
     */
    private void queryConversionResult(String taskId, WorksFileBean data) {
        // Polls the conversion service for a task. While it reports the status "Doing", the same
        // query is scheduled again after 3000 ms; any other defeat or failure shows the message on
        // the UI thread.
        FileConversionRequest.queryConverterResult(taskId, new FileConversionRequest.FileConversionRequestCallback() {
            @Override
            public void onDefeat(String status, String msg) {
                if ("Doing".equals(status)) {
                    FormatConversionActivity.this.postDelayed(() -> FormatConversionActivity.this.queryConversionResult(taskId, data), 3000L);
                } else {
                    postToUi(() -> showError(msg));
                }
            }

            private void showError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                postToUi(() -> showFailure(msg));
            }

            private void showFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onProgress(double progress) {
                Logger.logInfo("progress = " + progress);
                // Progress fractions from the poll are scaled to percent; for example, 0.25 is
                // shown as 25.
                FormatConversionActivity.this.postProgress((int) (progress * 100), 1);
            }

            @Override
            public void onSuccess(String msg) {
                // On completion, the download value is stored on the given bean, the trial use for
                // this kind is consumed, and the result page is opened.
                data.setDownloadFile(msg);
                DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(data);
                SPUtils.useTrialTimes("FormatConversionActivity" + type);
                FormatConversionActivity.this.openResultPage(data);
            }
        });
    }

    /**
     * Worker-thread render for type 2 within convertFromPdf. It turns the imported PDF into one
     * bitmap through the conversion service, writes it as a JPEG to a new works bean's path, and
     * opens the result page on success. Each failure shows a toast on the UI thread.
     */
    private void renderPdfToJpeg(WorksFileBean data) {
        String filePath = FileUtil.getFileSavePath(data);
        File file = new File(filePath);

        WorksFileBean resultData = FileUtil.creatMyWorksFileBean("jpeg");
        // Switch result 2 is the same value the upload paths store on a successful upload row.
        resultData.setFileSwitchResult(2);
        File outFile = new File(FileUtil.getFileSavePath(resultData));

        Bitmap bitmapResult = FileConversionService.pdfToBitmap(this, file, new FileConversionService.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                postProgress((int) (progress * 100), 1);
            }
        });
        if (bitmapResult == null) {
            postToUi(this::showRenderFailedForJpeg);
            return;
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
            // A false return from compress is handled separately from an IOException; both end in
            // a toast and leave the result bean unsaved.
            Boolean b = bitmapResult.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
            Logger.logDebug("++++++" + b);
            if (!bitmapResult.isRecycled()) {
                bitmapResult.recycle();
            }
            if (b) {
                resultData.setFileSize(outFile.length());
                DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(resultData);
                SPUtils.useTrialTimes("FormatConversionActivity" + type);
                openResultPage(resultData);
            } else {
                postToUi(this::showCompressFailedForJpeg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            postToUi(this::showIoFailedForJpeg);
        }
    }

    /**
     * Worker-thread render for type 2 within convertToPicture. Its steps match renderPdfToJpeg and
     * differ only in which failure-toast methods it posts.
     */
    private void renderPdfToPicture(WorksFileBean data) {
        String filePath = FileUtil.getFileSavePath(data);
        File file = new File(filePath);

        WorksFileBean resultData = FileUtil.creatMyWorksFileBean("jpeg");
        resultData.setFileSwitchResult(2);
        File outFile = new File(FileUtil.getFileSavePath(resultData));

        Bitmap bitmapResult = FileConversionService.pdfToBitmap(this, file, new FileConversionService.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                postProgress((int) (progress * 100), 1);
            }
        });
        if (bitmapResult == null) {
            postToUi(this::showRenderFailedForPicture);
            return;
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
            Boolean b = bitmapResult.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.close();
            Logger.logDebug("++++++" + b);
            if (!bitmapResult.isRecycled()) {
                bitmapResult.recycle();
            }
            if (b) {
                // The size is read after the stream is closed, so it reflects the written JPEG.
                resultData.setFileSize(outFile.length());
                DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(resultData);
                SPUtils.useTrialTimes("FormatConversionActivity" + type);
                openResultPage(resultData);
            } else {
                postToUi(this::showCompressFailedForPicture);
            }
        } catch (IOException e) {
            e.printStackTrace();
            postToUi(this::showIoFailedForPicture);
        }
    }

    private void showRenderFailedForJpeg() {
        showToast("转换失败");
    }

    private void showCompressFailedForJpeg() {
        showToast("转换失败");
    }

    private void showIoFailedForJpeg() {
        showToast("转换失败");
    }

    private void showCompressFailed() {
        showToast("转换失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopProgress is also called just before each successful remote result is handled;
        // calling it here also covers a screen that closes before that point.
        stopProgress();
    }
}
