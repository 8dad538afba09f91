/*
 * Shows one tab of the user's PPT works as a paged, pull-to-refresh list, filtered by a status
 * taken from the fragment arguments, and lets the user open, rename, delete or export each item.
 * loadPage fetches pages with request "1046": page 1 replaces the list and later pages append to
 * it. Rename and delete send request "1048" through updateWork, then change the adapter row at
 * selectedPosition in place. Export either downloads a ready file directly or asks StreamManager
 * to build one, and outlineCallback turns the returned URL into a download and a media store
 * entry. RxBus "refresh" events and login changes reload the list from page 1.
 */
package com.mg.pptzj.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.widget.ClearEditText;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.WorksManagementAdapter;
import com.mg.pptzj.aiui.dialog.BaseDialog2;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.WorkItemBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mg.pptzj.utils.Logger;

import com.mg.pptzj.aiui.adapter.rv.DialogAnimation;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WorksManagementTabFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    WorksManagementAdapter adapter;
    private List<WorkItemBean> workList = new ArrayList<>();
    /**
     * Status sent as the "status" request parameter; -1 means no filter, so the parameter is left
     * out. setupList reads it from the "key" argument.
     */
    private int statusFilter = -1;
    /**
     * Page last requested. A refresh resets it to 1, a load-more increments it before the request,
     * and a failed load-more rolls it back so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Adapter position of the row whose child view was last clicked. The rename dialog, rename
     * submit and both updateWork success paths all read this row, so it must be set before
     * showItemMenu opens.
     */
    private int selectedPosition = 0;
    /**
     * True from the moment generatePpt sends a build until outlineCallback reports success or
     * failure; while true, generatePpt refuses a second build.
     */
    private boolean processing = false;
    /**
     * Item being built by generatePpt; outlineCallback uses its name for the downloaded file and
     * falls back to a default name when it is null.
     */
    private WorkItemBean currentItem;
    /**
     * Receives the result of StreamManager.nodeMakeFile, which is started only from generatePpt.
     */
    private BizCallBackListener outlineCallback = new BizCallBackListener() {

        @Override
        public void onSuccess(String result) {
            // The flag is cleared before any parsing, so every return path below allows a new
            // build again.
            processing = false;
            Logger.log(result);
            try {
                Type dataType = new TypeToken<BaseNetListBean<WorkItemBean>>() {
                }.getType();
                BaseNetListBean<WorkItemBean> responseBean = GsonUtils.buildGson().fromJson(result, dataType);
                // A 400 code shows the server's own message and stops before the URL check.
                if (null != responseBean && responseBean.getCode() == 400) {
                    showError(responseBean.getMessage());
                    return;
                }
                // A missing response, missing data or empty URL are all treated as one failure
                // with a generic toast.
                if (null == responseBean || responseBean.getData() == null || StringUtil.isEmpty(responseBean.getData().getUrl())) {
                    showToast(R.string.操作失败);
                    return;
                }
                //下载文件、结果输出文件
                String extensionName = FileUtil.getExtensionName(responseBean.getData().getUrl());
                // The name is the item name plus the extension the helper reads from the URL: if
                // it returns "pptx" for an item named "Report", the file is "Report.pptx".
                String fileName = (currentItem != null ? currentItem.getPptName() : "PPT文件") + "." + extensionName;
                DialogHelper.downloadFile(
                        WorksManagementTabFragment.this.requireActivity(),
                        responseBean.getData().getUrl(),
                        fileName, new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadFailed(String errorMessage) {
                                showError(getString(R.string.导出失败_) + errorMessage);
                            }

                            @Override
                            public void onDownloadSuccess(File file) {
                                // 添加到系统媒体库
                                addToMediaStore(file);
                                showToast(getString(R.string.保存成功_路径_) + file.getAbsolutePath());
                            }
                        });
            } catch (Exception e) {
                // Any exception thrown by JSON parsing or by starting the download ends here with
                // the same failure toast.
                Logger.error("解析下载链接失败", e);
                showToast(R.string.操作失败);
            }
        }

        @Override
        public void onFailed(String reason) {
            // Unlike the success path, a failure also forgets the item that was being built.
            processing = false;
            showToast(R.string.操作失败);
            currentItem = null;
        }
    };

    /**
     * The status is stored under "key", and setupList reads it back into statusFilter with -1 as
     * the default.
     */
    public static WorksManagementTabFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("key", status);
        WorksManagementTabFragment fragment = new WorksManagementTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);
    }

    /**
     * Bottom-sheet menu for one work. In both stage branches below, the download row ends up
     * hidden and the rename row visible.
     */
    private void showItemMenu(final WorkItemBean item) {
        BaseDialog2.DialogBuilder dialogBuilder = new BaseDialog2.DialogBuilder(requireActivity());
        dialogBuilder.setContentView(R.layout.dialog_work_menu).setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimation.BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true);
        TextView renameTv = (TextView) dialogBuilder.findViewById(R.id.rename_tv);
        TextView downloadTv = (TextView) dialogBuilder.findViewById(R.id.m_download_tv);
        if(Objects.equals(item.getRemarkStage(), "0")){
            renameTv.setVisibility(View.VISIBLE);
            downloadTv.setVisibility(View.GONE);
        }else{
            downloadTv.setVisibility(View.GONE);
            if (item.getPptSrc().equals("1")){
                renameTv.setVisibility(View.VISIBLE);
            }else {
                renameTv.setVisibility(View.VISIBLE);
            }
        }
        // Each handler closes the dialog before acting; delete and download receive the clicked
        // item, while rename works from selectedPosition.
        dialogBuilder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> dismissPopup(dialog, view));
        dialogBuilder.setOnClickListener(R.id.delete_tv, (dialog, view) -> onDeleteClicked(item, dialog, view));
        dialogBuilder.setOnClickListener(R.id.rename_tv, (dialog, view) -> onRenameClicked(dialog, view));
        dialogBuilder.setOnClickListener(R.id.m_download_tv, (dialog, view) -> onDownloadClicked(item, dialog, view));
        dialogBuilder.show();
    }


    private static void dismissPopup(BaseDialog2 dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Rename does not receive the item; showRenameDialog and onRenameSubmit find it through
     * selectedPosition.
     */
    private void onRenameClicked(BaseDialog2 dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        showRenameDialog();
    }

    /**
     * Gates export. With ads off, only VIP users may export and everyone else is sent to the VIP
     * screen. With ads on, a rewarded video must be earned first.
     */
    private void onDownloadClicked(final WorkItemBean item, BaseDialog2 dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        if (!AdManager.getInstance().showAd) {
            if(!VipManager.getInstance().isVip()){
                showError("当前功能需要开通会员使用");
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
            }else {
                // Stage "2" with pptSrc "1" already has a file URL and is downloaded directly; any
                // other item is rebuilt through generatePpt.
                if (Objects.equals(item.getRemarkStage(), "2") && item.getPptSrc().equals("1")){
                    downloadWork(item.getFileUrl(), item.getPptName());
                }else {
                    generatePpt(item);
                }
            }
            return;
        }
        AdManager.getInstance().showRewardVideo(getActivity(), "Reward_Android_PPTOutline_PPT_ExportPPT", "Reward_Android_PPTOutline_PPT_ExportPPT", new AdLoaderBase.AdEventListener() {
            @Override
            public void onRewardEarned() {
                if (Objects.equals(item.getRemarkStage(), "2") && item.getPptSrc().equals("1")){
                    downloadWork(item.getFileUrl(), item.getPptName());
                }else {
                    generatePpt(item);
                }
            }

            @Override
            public void onError(String e, int code) {
                // Error code 10001 is handled like an earned reward and continues the export;
                // other errors, and closing the ad, do nothing.
                if (code == 10001) {
                    if (Objects.equals(item.getRemarkStage(), "2") && item.getPptSrc().equals("1")){
                        downloadWork(item.getFileUrl(), item.getPptName());
                    }else {
                        generatePpt(item);
                    }
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Delete is an update with delFlag "1" and no new name.
     */
    private void onDeleteClicked(WorkItemBean item, BaseDialog2 dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        updateWork(item, null, "1");
    }

    /**
     * Centered dialog whose input starts with the current name of the row at selectedPosition.
     */
    private void showRenameDialog() {
        BaseDialog2.DialogBuilder dialogBuilder = new BaseDialog2.DialogBuilder(requireContext());
        dialogBuilder.setContentView(R.layout.dialog_rename).setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimation.SCALE).setCancelable(true).setCanceledOnTouchOutside(true);
        dialogBuilder.setOnClickListener(R.id.cancel_tv, (dialog, view) -> dismissDialog(dialog, view));
        dialogBuilder.setOnClickListener(R.id.submit_tv, (dialog, view) -> onRenameSubmit(dialogBuilder, dialog, view));
        ClearEditText editText = (ClearEditText) dialogBuilder.findViewById(R.id.input_cet);
        editText.setText(adapter.getItem(selectedPosition).getPptName());
        dialogBuilder.show();
    }

    private static void dismissDialog(BaseDialog2 dialog, View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * A blank or whitespace-only name shows an error and keeps the dialog open. "-1" tells
     * updateWork to send no delete flag.
     */
    private void onRenameSubmit(BaseDialog2.DialogBuilder dialogBuilder, BaseDialog2 dialog, View view) {
        String content = ((ClearEditText) dialogBuilder.findViewById(R.id.input_cet)).getText().toString();
        if (StringUtil.isEmptyTrim(content)) {
            showError("请输入PPT名称");
            return;
        }
        if (null != dialog) {
            dialog.dismiss();
        }
        updateWork(adapter.getItem(selectedPosition), content, "-1");
    }

    /**
     * Builds the "1048" parameters. "id" is always sent, "pptName" only when the name is
     * non-empty, and "delFlag" only when deleteStr is not "-1". Delete sends {id, delFlag:"1"};
     * renaming to "Q3" sends {id, pptName:"Q3"}.
     */
    private void updateWork(WorkItemBean currentItem, final String newName, final String deleteStr) {
        showLoading(getString(R.string.请稍后));
        Map<String, Object> params = new HashMap<>();
        params.put("id", currentItem.getId());
        if (!StringUtil.isEmpty(newName)) {
            params.put("pptName", newName);
        }
        if (!"-1".equals(deleteStr)) {
            params.put("delFlag", deleteStr);
        }
        NetRequestUtil.writeRequest(requireContext(), "1048", GsonUtils.beanToJson(params), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // The list is not reloaded. Delete removes the row at selectedPosition, and rename
                // writes the new name into that row and redraws only it.
                if ("1".equals(deleteStr)) {
                    adapter.removeAt(selectedPosition);
                    showError("删除成功");
                } else {
                    adapter.getItem(selectedPosition).setPptName(newName);
                    adapter.notifyItemChanged(selectedPosition);
                }
            }

            @Override
            public void onFailed(String reason) {
                showToast(R.string.操作失败);
                dismissLoading();
            }

            @Override
            public void onFailed(String code, List<String> reasons) {
                dismissLoading();
                String content = !reasons.isEmpty() ? String.format("检测到敏感词[%s]，请修改后重试", reasons.get(0)) : "内容包含敏感词，文本检测不通过!";
                showError(content);
            }
        });
    }

    /**
     * Direct download of a ready file. Without permission, the permission flow starts and nothing
     * is downloaded, so the user has to tap export again.
     */
    final void downloadWork(final String url, final String name) {
        if (!checkStoragePermission()) return;
        String extensionName = FileUtil.getExtensionName(url);
        String fileName = name + "." + extensionName;
        DialogHelper.downloadFile(requireActivity(), url, fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadFailed(String errorMessage) {
                        showError(getString(R.string.导出失败_) + errorMessage);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        addToMediaStore(file);
                        showToast(getString(R.string.保存成功_路径_) + file.getAbsolutePath());
                    }
                });
    }

    /**
     * Order matters: permission first, then the busy check, then the flag and item are set before
     * the request so outlineCallback finds them when it runs.
     */
    final void generatePpt(WorkItemBean item) {
        if (!checkStoragePermission()) return;
        if (processing) {
            showError("正在处理中，请稍候...");
            return;
        }
        processing = true;
        currentItem = item;
        HashMap<String, Object> params = new HashMap<>();
        params.put("outlineId", item.getOutlineId());
        params.put("taskId", item.getTaskId());
        // Outline and task ids identify the work to build, and isNewppt is always true from this
        // screen.
        params.put("isNewppt", true);
        StreamManager.getInstance().nodeMakeFile(params, outlineCallback);
    }

    /**
     * Checks MANAGE_EXTERNAL_STORAGE. When it is missing, opens the permission flow with a
     * one-line explanation and returns false so callers stop.
     */
    private boolean checkStoragePermission() {
        if (!PermissionUtils.checkPermission(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> statements = new ArrayList<>();
            statements.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireContext(), statements, permissions);
            return false;
        }
        return true;
    }

    /**
     * Registers a downloaded file in the external Files collection with its path, name,
     * presentation MIME type and timestamps, then broadcasts a scan of the works directory.
     * Failures are only logged, so the success toast still shows.
     */
    private void addToMediaStore(File file) {
        try {
            ContentResolver resolver = requireActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            // MediaStore dates are in seconds, hence the division of the millisecond clock by
            // 1000.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

            resolver.insert(MediaStore.Files.getContentUri("external"), values);

            // 通知媒体库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(CommonConfig.getWorksPath())));
            requireActivity().sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error("保存文件到媒体存储失败", e);
        }
    }

    /**
     * Needs bindViews to have run first, because it uses recyclerView and refreshLayout. It ends
     * by starting a refresh, which loads page 1.
     */
    private void setupList() {
        if (null != getArguments()) {
            statusFilter = getArguments().getInt("key", -1);
        }
        adapter = new WorksManagementAdapter();
        // Child-view clicks open the menu, except for stage "0" with status 0 and for stage "1",
        // which are still generating.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            selectedPosition = position;
            WorkItemBean item = adapter.getItem(position);
            if (Objects.equals(item.getRemarkStage(), "0")) {
                if (item.getStatus() == 0) {
                    showToast(R.string.正在生成中);
                    return;
                } else {
                    showItemMenu(adapter.getItem(position));
                }
            } else if (Objects.equals(item.getRemarkStage(), "1")) {
                showToast(R.string.正在生成中);
            } else {
                showItemMenu(adapter.getItem(position));
            }
        });
        // Row clicks by stage. In stage "0", status 2 failed, status 0 is still generating, and
        // anything else opens the preview. Stage "1" is generating, "2" opens the preview, "3"
        // shows the server reason, and other stages do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WorkItemBean item = adapter.getItem(position);
            if (item.getRemarkStage().equals("0")) {
                if (item.getStatus() == 2) {
                    showToast(R.string.生成失败);
                } else if (item.getStatus() == 0) {
                    showToast(R.string.正在生成中);
                    // Reloads the list from page 1 so that a finished generation shows its new status.
                    refreshLayout.autoRefresh();
                } else {
                    Intent intent = new Intent(WorksManagementTabFragment.this.requireActivity(), PPTPreviewActivity.class);
                    intent.putExtra("MainIdea", item.getPptName());
                    // The preview URL is the configured prefix with "2" appended.
                    intent.putExtra("PPTUrl", GrayControlManager.getInstance().getPptPreviewUrl() + 2);
                    intent.putExtra("OutlineId", item.getOutlineId());
                    intent.putExtra("RecordId", item.getId());
                    intent.putExtra("mTaskId", item.getTaskId());
                    intent.putExtra("TemplateLabelCode", item.getLabelCode());
                    startActivity(intent);
                }
            } else {
                if (Objects.equals(item.getRemarkStage(), "1")) {
                    showToast(R.string.正在生成中);
                } else if (Objects.equals(item.getRemarkStage(), "2")) {
                    Intent intent = new Intent(WorksManagementTabFragment.this.requireActivity(), PPTPreviewActivity.class);
                    intent.putExtra("MainIdea", item.getPptName());
                    // Stage "2" previews also carry pptSrc and remarkStage in the URL, plus trace
                    // id, stage and source extras.
                    intent.putExtra("PPTUrl", GrayControlManager.getInstance().getPptPreviewUrl() + 2 + "&pptSrc=" + item.getPptSrc() + "&remarkStage=2");
                    intent.putExtra("OutlineId", item.getOutlineId());
                    intent.putExtra("RecordId", item.getId());
                    intent.putExtra("mTaskId", item.getTaskId());
                    intent.putExtra("TraceId", item.getTraceId());

                    intent.putExtra("RemarkStage", item.getRemarkStage());
                    intent.putExtra("PPTSRC", item.getPptSrc());
                    intent.putExtra("TemplateLabelCode", item.getLabelCode());
                    startActivity(intent);
                } else if (Objects.equals(item.getRemarkStage(), "3")) {
                    DialogHelper.showTwoButtonDialog(WorksManagementTabFragment.this.requireActivity(), "提示", item.getReason(), null, "确定", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Only the confirm button (position 1) reacts, and it just hides any
                            // loading indicator.
                            if (position == 1) {
                                dismissLoading();
                            }
                        }
                    });
                }
            }
        });
        // loadPage edits workList directly and then notifies the adapter, so the adapter is
        // expected to display this same list instance.
        adapter.setNewInstance(workList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter.setEmptyView(R.layout.item_empty_work);
        adapter.setUseEmpty(true);
        refreshLayout.setOnRefreshListener(this::refreshList);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();
    }


    /**
     * Pull-to-refresh and autoRefresh both land here and always restart from page 1.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadPage(pageNo);
    }

    /**
     * The page number is incremented before the request: with pageNo at 1, this asks for page 2.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        loadPage(++pageNo);
    }

    private void loadPage(final int currentPage) {
        // Without a valid session, the pending refresh or load-more is finished as failed and the
        // list is emptied, which shows the empty view.
        if (!UserInfoStore.getInstance().hasValidSession()) {
            if (currentPage == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            workList.clear();
            adapter.notifyDataSetChanged();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", currentPage);
            // Pages hold 20 items. A null taskId is sent, and the current time is added to every
            // request.
            params.put("pageSize", 20);
            params.put("taskId", null);
            if (statusFilter != -1) {
                params.put("status", statusFilter);
            }
            params.put("time", System.currentTimeMillis());
            NetRequestUtil.writeRequest(requireContext(), "1046", GsonUtils.beanToJson(params), 0, new BizCallBackListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(String result) {
                    Type dataType = new TypeToken<BaseNetListBean<WorkItemBean>>() {
                    }.getType();
                    BaseNetListBean<WorkItemBean> responseBean = GsonUtils.buildGson().fromJson(result, dataType);
                    // Page 1 clears the old list before appending and saves the response prefix
                    // URL under "PPT_LINK_WORK".
                    if (currentPage == 1) {
                        workList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                        if (null != responseBean && responseBean.getData() != null) {
                            SPUtils.put("PPT_LINK_WORK", responseBean.getData().getPrefixUrl());
                        }
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    // Appends the records. For example, with 20 rows shown and 20 more returned,
                    // startIndex is 20 and rows 20 to 39 are inserted. An empty list gets a full
                    // redraw instead.
                    if (null != responseBean && responseBean.getData() != null && responseBean.getData().getRecord() != null && !responseBean.getData().getRecord().isEmpty()) {
                        int startIndex = workList.size();
                        int addedCount = responseBean.getData().getRecord().size();
                        workList.addAll(responseBean.getData().getRecord());
                        if (startIndex == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(startIndex, addedCount);
                        }
                    } else if (currentPage != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                @Override
                public void onFailed(String reason) {
                    if (currentPage == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        // Rolls back the increment: a failed request for page 3 sets pageNo to 2,
                        // so the next load-more asks for page 3 again.
                        pageNo = currentPage - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onFailed(String code, String reason) {
                    if (currentPage == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        pageNo = currentPage - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then views are bound before setupList, which uses them.
        View root = inflater.inflate(R.layout.fragment_works_management_tab, null);
        bindViews(root);
        // Registering is what lets onRefresh receive "refresh" events.
        RxBus.get().register(this);
        setupList();
        return root;
    }

    /**
     * Runs on the main thread for "refresh" events. It reloads page 1 on HOME_INDEX with index 3,
     * "refresh_works", "login" or "login_out", and ignores every other type.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@com.hwangjr.rxbus.annotation.Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload message){
        String type = message.type;
        if ("HOME_INDEX".equals(type)) {
            if(message.index == 3){
                refreshLayout.autoRefresh();
            }
        } else if ("refresh_works".equals(type)) {
            refreshLayout.autoRefresh();
        } else if ("login".equals(type) || "login_out".equals(type)) {
            refreshLayout.autoRefresh();
        }
    }
}
