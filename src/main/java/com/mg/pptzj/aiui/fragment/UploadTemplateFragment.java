/*
 * Lets a signed-in user pick a .ppt or .pptx file, copies it into app storage and records it in
 * the database, uploads it with OssUploader, then streams a server-side parse of the uploaded
 * link. While the parse runs it shows progress and fills preview images. onCreateView binds the
 * views and click handlers, registers with RxBus and calls initData, which registers the picker
 * launcher. A picker result starts uploadFile, and a successful upload starts the parse with the
 * listener from getChatListener. The int field uploadState is written by the picker, upload and
 * parse callbacks and decides what the submit button does. Only state 5 with a parsed template id
 * opens PPTPreviewActivity and finishes the host activity.
 */
package com.mg.pptzj.aiui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.pptzj.utils.Logger;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.adapter.rv.ImgTextRvAdapter;
import com.mg.pptzj.aiui.dialog.UploadTipDialog;
import com.mg.pptzj.export.OssUploader;
import com.mg.pptzj.export.UploadCallback;
import com.mg.pptzj.greendao.DatabaseHelper;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.network.StreamRequest;
import com.mg.pptzj.network.bean.AnalysisTempBean;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.network.interfaces.OnPPTStreamChatListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.sse.EventSource;

//上传模板
public class UploadTemplateFragment extends BaseFragment {

    // ===== 上传/状态相关 =====
    private int uploadState = -1;              // -1无文件, 0已选择文件, 1上传中, 2上传成功, 4解析中, 5解析完成, 6解析失败
    /**
     * Set only from an "id" message in the parse stream. resetState clears it, and the submit
     * button needs it to be non-null.
     */
    private String customTemplateId;           // 自定义模板ID（生成PPT时需要）
    /**
     * Stored from the same "id" message as customTemplateId and cleared with it.
     */
    private String traceId;

    // ===== 入参 =====
    private String mainIdea;                   // Bundle: mTitle
    private String outlineId;                  // Bundle: mOutlineId
    private String reporter;                   // Bundle: mReporter

    // ===== 文件选择 =====
    private WorksFileBean worksFile;           // 当前选择的文件
    /**
     * Registered in initData during onCreateView, which is before the fragment starts, as the
     * Activity Result API requires. launchFilePicker uses it, so a pick is only possible after
     * initData has run.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;

    // ===== 解析回调 =====
    private OnChatListener chatListener;

    // ===== UI =====
    private ImgTextRvAdapter adapter;

    /**
     * The four preview image views are filled by "cover" stream messages, one view per page type.
     */
    private ImageView contentIv;
    private ImageView topicIv;
    private ImageView directoryIv;
    private ImageView titleIv;
    private RecyclerView guideRv;
    /**
     * The upload and parse steps switch these three layouts. The progress layout shows during
     * work, the file layout after a finished parse, and the add layout after any failure.
     */
    private LinearLayout progressLayout;
    private LinearLayout fileLayout;
    private LinearLayout addLayout;
    private TextView progressTv;
    private ProgressBar updateProgress;
    private View submitView;
    private TextView tempNameTv;
    private TextView tempTitleTv;

    private OnPPTStreamChatListener streamListener;

    private void pickTemplateFile() {
        launchFilePicker();
    }

    /**
     * This is called from upload and stream callbacks. It does nothing if the fragment is no
     * longer attached.
     */
    private void postProgress(final int progress, int state) {
        // Upload and stream callbacks call this, so the view update is posted to the UI thread.
        // With state 0 (upload), a progress of 0.37 from OssUploader arrives as 37 and sets
        // uploadState to 1.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> updateUploadState(state, progress));
    }

    /**
     * Must run after bindViews because it uses guideRv. If the arguments Bundle is null, the three
     * input fields stay null. A missing key gives an empty string instead.
     */
    private void initData() {
        // Bundle 参数
        Bundle args = getArguments();
        if (args != null) {
            this.outlineId = args.getString("mOutlineId", "");
            this.mainIdea = args.getString("mTitle", "");
            this.reporter = args.getString("mReporter", "");
        }

        // 引导 RV 数据
        adapter = new ImgTextRvAdapter(requireContext());
        adapter.setData(DataManager.getInstance().getGuideItems());
        guideRv.setAdapter(adapter);
        // The guide items are laid out in a grid of four columns.
        guideRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // 文件选择回调
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled or failed pick leaves the state, views and current file
                        // untouched.
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }
                        Intent data = result.getData();
                        Uri uri = data.getData();
                        // 将 uri 解析为可用路径
                        String realPath = FileUtil.getPathFromUriOnKitKat(requireContext(), uri);
                        // A URI that FileUtil cannot turn into a path ends the handler with no
                        // state change.
                        if (realPath == null) return;

                        String fileName = FileUtil.getFileName(realPath);
                        // worksFile is replaced before the copy, so after a failed copy it already
                        // refers to the new bean, while uploadState and the database are not
                        // touched.
                        worksFile = FileUtil.saveImportFile(realPath, fileName);

                        // 复制文件到保存路径
                        boolean copyOk = FileUtil.fileChannelCopy(realPath, FileUtil.getFileSavePath(worksFile));
                        if (!copyOk) return;

                        // State 0 lasts only until uploadFile posts progress 0 with state 0, which
                        // moves it to 1.
                        uploadState = 0; // 已选择文件
                        // The size is read from the picked file's original path, not from the
                        // copy.
                        worksFile.setFileSize(FileUtil.getFileSize(realPath));
                        // 入库
                        DatabaseHelper.getDaoSession().getWorksFileBeanDao().insertOrReplace(worksFile);

                        // 开始上传
                        if (UploadTemplateFragment.this.worksFile!=null){
                            // The upload reads the copy at the save path, not the picked path.
                            uploadFile(UploadTemplateFragment.this.worksFile);
                        }


                    }
                });
    }

    /**
     * Forgets the template id and trace id of the last parse, so that a new or failed parse never
     * submits an old id.
     */
    private void resetState() {
        customTemplateId = null;
        traceId = null;
    }

    /**
     * Each call clears the ids of the previous parse, so each new parse request starts without an
     * old template id. The listener itself is created once and reused for later uploads.
     */
    private OnChatListener getChatListener() {
        resetState();
        if (chatListener == null) {
            chatListener = new OnChatListener() {
                @Override
                public void onSuccess(EventSource handle, String content, String contentType, String response) {
                    // Each stream message is parsed into an AnalysisTempBean, and its type picks
                    // the branch. Unknown types are ignored. Any exception, such as a message
                    // without data, is logged and cancels the stream.
                    try {
                        Logger.log(response);
                        AnalysisTempBean analysisTempBean = GsonUtils.jsonToBean(response, AnalysisTempBean.class);
                        if ("id".equals(analysisTempBean.getType())) {
                            customTemplateId = analysisTempBean.getData().getCustomTemplateId();
                            traceId = analysisTempBean.getData().getTraceId();
                            Logger.log("customTemplateId:" + customTemplateId);
                        } else if ("progress".equals(analysisTempBean.getType())) {
                            // Percent is a fraction: 0.42 becomes 42 and is posted with state 1,
                            // which sets uploadState to 4 and moves the bar. The title text is
                            // shown while parsing runs.
                            uploadState = 4; // 解析中
                            tempTitleTv.setVisibility(View.VISIBLE);
                            tempTitleTv.setText(worksFile.getFileTitle());
                            progressTv.setText("PPT解析中....");
                            int percent = (int) (analysisTempBean.getData().getPercent() * 100f);
                            postProgress(percent, 1);
                            // Only an exact value of 1 marks completion. It sets state 5 and swaps
                            // the progress layout for the file layout showing the file title.
                            if (analysisTempBean.getData().getPercent() == 1) {
                                uploadState = 5; // 解析完成
                                tempNameTv.setText(worksFile.getFileTitle());
                                fileLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        } else if ("cover".equals(analysisTempBean.getType())) {
                            // 首页、目录、章节、内容 预览图回填
                            if ("home".equals(analysisTempBean.getData().getPageType())) {
                                // Glide loads the preview link into the view matching the page
                                // type. Home fills titleIv, catalog fills directoryIv, chapter
                                // fills topicIv and content fills contentIv. Other page types are
                                // ignored.
                                Glide.with(getActivity())
                                        .load(analysisTempBean.getData().getOssLink())
                                        .into(titleIv);
                            } else if ("catalog".equals(analysisTempBean.getData().getPageType())) {
                                Glide.with(getActivity())
                                        .load(analysisTempBean.getData().getOssLink())
                                        .into(directoryIv);
                            } else if ("chapter".equals(analysisTempBean.getData().getPageType())) {
                                Glide.with(getActivity())
                                        .load(analysisTempBean.getData().getOssLink())
                                        .into(topicIv);
                            } else if ("content".equals(analysisTempBean.getData().getPageType())) {
                                Glide.with(getActivity())
                                        .load(analysisTempBean.getData().getOssLink())
                                        .into(contentIv);
                            }
                        } else if ("status".equals(analysisTempBean.getType())) {
                            // A "status" message is treated as a parse failure. It records the
                            // tracking event, returns to the add layout and shows the server
                            // message.
                            uploadState = 6; // 解析失败
                            GravityEngineHelper.trackAction("PPT生成流程", "上传模板-解析失败", "点击上传模板，并且解析文件失败");
                            addLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            fileLayout.setVisibility(View.GONE);
                            showToast(analysisTempBean.getData().getMsg());
                        }
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                        handle.cancel();
                    }
                }

                @Override
                public void onClose() {
                    // A close changes neither state nor views, so a close after completion keeps
                    // state 5 and the submit button still works.
                    Logger.log("onClose");
                    handler.postDelayed(() -> {
                    }, 2000);
                }

                @Override
                public void onFailed(String code, List<String> msgList, String msg) {
                    // A failure with a message gets the same failure handling as a "status"
                    // message, run on the main thread.
                    runOnMainThread(() -> {
                        uploadState = 6; // 解析失败
                        addLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        fileLayout.setVisibility(View.GONE);
                        showToast(msg);
                    });
                }

                @Override
                public void onFailed() {
                    // This failure variant only clears the ids. uploadState and the layouts stay
                    // as they were.
                    runOnMainThread(() -> resetState());
                }
            };
        }
        return chatListener;
    }

    /**
     * The add and file layouts both lead to the picker, so a finished template can be replaced by
     * tapping it. Three checks run in order, and each failing check returns before the picker
     * opens.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.temp_add_ll || id == R.id.temp_file_ll) {
            Logger.log("点击了添加");
            // Without a valid session, the user is sent to login and nothing else happens.
            if (!UserInfoStore.getInstance().hasValidSession()) {
                Utils.goLogin(requireActivity());
                return;
            }
            // Without the storage permission, the permission flow starts with one explanation text
            // for the one requested permission.
            if (!PermissionUtils.checkPermission(getActivity(),
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于获取SD卡中的文件等");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), tips, permission);
                return;
            }
            // When VipManager reports false, only the tip dialog shows. Its callback closes the
            // dialog and posts an event with the "refresh" tag.
            if (!VipManager.getInstance().isLoggedIn()) {
                UploadTipDialog uploadTipDialog = new UploadTipDialog(getActivity());
                uploadTipDialog.setCallBack(new OnCallBackListener() {
                    @Override
                    public void callBack() {
                        uploadTipDialog.dismiss();
                        RxBus.get().post("refresh", new EventPayload("refresh_free_template"));
                    }
                });
                uploadTipDialog.show();
                return;
            }
            pickTemplateFile();
        } else if (id == R.id.submit_tv) {
            // Only a finished parse with a known template id opens the preview. State 0, and any
            // other unlisted state, falls through to the final generic toast.
            if (uploadState == 5) {
                if (customTemplateId != null) {
                    //选择自定义模板生成ppt
                    GravityEngineHelper.trackAction("PPT生成流程", "上传模板-生成PPT", "上传模板成功，并且点击“生成PPT”");
                    // The preview activity gets the Bundle inputs and the parsed template id, with
                    // flags marking a custom template and label code "1".
                    Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
                    intent.putExtra("MainIdea", mainIdea);
                    intent.putExtra("CustomTemplateId", customTemplateId);
                    intent.putExtra("IsCustomTemplate", true);
                    intent.putExtra("OutlineId", outlineId);
                    intent.putExtra("PEPORTER", reporter);
                    intent.putExtra("TemplateLabelCode", "1");
                    // The result is set before finish so that the calling activity receives
                    // RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK);
                    startActivity(intent);
                    requireActivity().finish();
                } else {
                    // A finished parse that never got an "id" message, or whose ids were cleared,
                    // cannot be submitted.
                    showToast("请选择上传模板");
                }
            } else if (uploadState == -1) {
                showToast("请上传文件");
            } else if (uploadState == 1) {
                showToast("文件上传中，请耐心等待");
            } else if (uploadState == 2) {
                showToast("文件上传成功，请耐心等待");
            } else if (uploadState == 4) {
                showToast("文件解析中，请耐心等待");
            } else if (uploadState == 6) {
                showToast("解析失败，请重新上传模板");
            } else {
                showToast("解析中，请耐心等待");
            }
        }
    }

    /**
     * The keys written here are the same keys that initData reads back.
     */
    public static UploadTemplateFragment newInstance(String title, String outlineId, String reporterName) {
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mOutlineId", outlineId);
        args.putString("mReporter", reporterName);
        UploadTemplateFragment fragment = new UploadTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each click wrapper runs handleClick first and then reports the click to the tracking helper.
     * The add, submit and file views use the same pattern.
     */
    private void onAddClick(View view) {
        this.handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Upload progress (state 0) sets uploadState to 1, and parse progress (state 1) sets it to 4.
     * Any other state only moves the bar, which is set in every case.
     */
    private void updateUploadState(int state, int progress) {
        if (state == 0) {
            progressTv.setText("正在上传文件，请稍等...");
            uploadState = 1;
        } else if (state == 1) {
            progressTv.setText("PPT解析中....");
            uploadState = 4;
        }
        updateProgress.setProgress(progress);

    }

    /**
     * Must run before initData, which needs guideRv and later the text and layout views.
     */
    private void bindViews(View view) {
        guideRv = view.findViewById(R.id.m_guide_rv);

        addLayout = view.findViewById(R.id.temp_add_ll);
        progressLayout = view.findViewById(R.id.temp_progress_ll);
        fileLayout = view.findViewById(R.id.temp_file_ll);
        tempTitleTv = view.findViewById(R.id.temp_title_tv);
        progressTv = view.findViewById(R.id.temp_progress_tv);
        updateProgress = view.findViewById(R.id.update_progress);
        tempNameTv = view.findViewById(R.id.temp_name_tv);

        titleIv = view.findViewById(R.id.temp_title_iv);
        directoryIv = view.findViewById(R.id.temp_directory_iv);
        topicIv = view.findViewById(R.id.temp_topic_iv);
        contentIv = view.findViewById(R.id.temp_content_iv);

        submitView = view.findViewById(R.id.submit_tv);

        // Each listener goes through its own wrapper, and every wrapper ends in handleClick.
        addLayout.setOnClickListener(v -> onAddClick(v));
        submitView.setOnClickListener(v -> onSubmitClick(v));
        fileLayout.setOnClickListener(v -> onFileClick(v));
    }

    private void launchFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        String[] mimeTypes = {
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
                "application/vnd.ms-powerpoint" // .ppt
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // MIME 类型
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    private void uploadFile(WorksFileBean files) {
        // The picker callback checks for null before calling, so this toast covers other callers.
        if (files == null) {
            showToast("请上传文件");
            return;
        }
        Logger.log(GsonUtils.beanToJson(files));
        // The add, title and file views are hidden and the progress layout is shown before
        // uploading. Posting progress 0 with state 0 puts uploadState at 1.
        addLayout.setVisibility(View.GONE);
        tempTitleTv.setVisibility(View.GONE);
        fileLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        progressTv.setText("正在上传文件，请稍等...");
        postProgress(0, 0);
        // The local copy made after picking is what gets uploaded. Its suffix and the name without
        // suffix are passed along with it.
        String localPath = FileUtil.getFileSavePath(files);
        String suffix = FileUtil.getFileSuffix(localPath);
        String fileTitle = FileUtil.getFileNameWithoutSuffix(files.getFileName());
        OssUploader.getInstance(requireContext()).upload(localPath, fileTitle, suffix, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
                // The upload fraction becomes a percent, so 0.5 becomes 50, on the upload branch
                // of updateUploadState.
                UploadTemplateFragment.this.postProgress((int) (progress * 100.0F), 0);
            }

            @Override
            public void onComplete(boolean success, String errorMessage, String ossUrl) {
                if (success) {
                    Logger.log("上传成功:"+ossUrl);
                    ParamsInfos paramsInfos = new ParamsInfos();
                    paramsInfos.link = ossUrl;
                    // Success starts the parse with the OSS link. The views stay in the progress
                    // layout until stream messages arrive.
                    StreamRequest.getInstance().requestResolveCustomPpt(paramsInfos, getChatListener());
                } else {
                    // An upload failure returns to state -1 with the add layout shown, and the
                    // error text goes to a toast.
                    runOnMainThread(() -> {
                        uploadState = -1;
                        addLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        fileLayout.setVisibility(View.GONE);
                        showError(errorMessage);
                    });
                }
            }

            private void showError(String errorMessage) {
                showToast(errorMessage);
            }
        });

    }

    private void onFileClick(View view) {
        this.handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClick(View view) {
        this.handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached here.
        View root = inflater.inflate(R.layout.fragment_upload_template,null);
        bindViews(root);
        // Registration comes before initData, so the fragment is on the bus before any picker
        // result can arrive.
        RxBus.get().register(this);
        initData();
        return root;
    }


}
