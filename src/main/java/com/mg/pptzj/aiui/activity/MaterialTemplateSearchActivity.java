/*
 * Searches two template catalogues with one keyword from a search box and shows each result set in
 * its own tab, which has its own refresh layout, RecyclerView, result list and page counter. Each
 * text edit is debounced for 500 ms on a Handler; then both the common search
 * (NetRequestUtil.writeRequest) and the material search (NetRequestUtil.httpRequest) start again
 * from page 1. Pull-to-refresh sets a tab's page back to 1, load-more increases it, and a failed
 * later page lowers it again. The shared loading flag makes a debounced search skip its run until
 * a callback or an empty search clears the flag. Adapters are rebuilt in every onResume, and an
 * RxBus "refresh" subscription updates the status of a common item.
 */
package com.mg.pptzj.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.OfficeBean;
import com.mg.pptzj.network.bean.OfficeDTO;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.mg.pptzj.utils.Logger;


import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialTemplateSearchActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private EditText searchEditText;

    private TextView commonTabText;
    private TextView materialTabText;
    private View commonTab;
    private View materialTab;
    private View commonIndicator;
    private View materialIndicator;
    private ConstraintLayout commonLayout;
    private ConstraintLayout materialLayout;
    private SmartRefreshLayout commonRefreshLayout;
    private SmartRefreshLayout materialRefreshLayout;
    private RecyclerView commonRecyclerView;
    private RecyclerView materialRecyclerView;
    private View commonEmptyView;
    private View materialEmptyView;
    /**
     * The pending debounced search. Each text change removes it from the handler before a new one
     * replaces it.
     */
    private Runnable searchRunnable;
    /**
     * Built in the constructor with the no-argument Handler, so it posts to the looper of the
     * thread that constructs the activity.
     */
    private Handler handler;
    /**
     * Result lists are handed to the adapters' setData and then changed in place. Every clear or
     * append is followed by a notify call on the matching adapter.
     */
    private List<ListPptTemplateItemBean> commonTemplates = new ArrayList<>();
    private List<OfficeDTO> materialTemplates = new ArrayList<>();
    /**
     * One-based page numbers. Load-more raises the number before it requests, and a failed later
     * page lowers it again.
     */
    private int commonPage = 1;
    private int materialPage = 1;
    BeCommonTemplateAdapter commonAdapter;
    MaterialTemplateRVAdapter materialAdapter;
    /**
     * Holds the most recently parsed material response and is overwritten on every successful
     * material callback.
     */
    private OfficeBean officeBean;
    /**
     * Sent as the "KEY" extra when a material item is opened.
     */
    private String templateType = "ppt";
    private View backButton;
    /**
     * Set true only by the debounced runnable. It is cleared by either search's callback, or
     * straight away when the search text is empty.
     */
    private boolean loading = false;
    /**
     * Read from the "OutlineId" intent extra in initView. When it is null or empty, a common item
     * tap opens a preview instead of posting a selection.
     */
    String outlineId;

    public MaterialTemplateSearchActivity() {
        this.handler = new Handler();
    }

    /**
     * With an empty search box there is nothing to re-query, so the spinner is stopped and
     * reported as a success. Otherwise the material search restarts from page 1.
     */
    private void refreshMaterialTemplates(RefreshLayout refreshLayout) {
        if (Objects.equals(this.searchEditText.getText().toString(), "")) {
            this.materialRefreshLayout.finishRefresh(true);
            return;
        } else {
            this.materialPage = 1;
            this.searchMaterialTemplates(this.searchEditText.getText().toString(), this.materialPage);
        }
    }

    /**
     * Shared by the back button and both tab headers. The back id finishes the activity. The
     * chosen tab gets the title colour, 20sp text, a visible indicator and a visible content
     * layout. The other tab gets grey 18sp text, an INVISIBLE indicator that keeps its space, and
     * a GONE layout. Any other id changes nothing.
     */
    private void switchTab(View v) {
        int viewId = v.getId();
        if (viewId == R.id.m_back_tv) {
            this.finish();
        } else {
            int titleColor = R.color.title_color;
            if (viewId == R.id.common_ll) {
                this.commonTabText.setTextColor(ContextCompat.getColor(this, titleColor));
                this.commonTabText.setTextSize(20.0f);
                this.commonIndicator.setVisibility(View.VISIBLE);
                this.materialTabText.setTextColor(ContextCompat.getColor(this, R.color.c_bfbfbf));
                this.materialTabText.setTextSize(18.0f);
                this.materialIndicator.setVisibility(View.INVISIBLE);
                this.commonLayout.setVisibility(View.VISIBLE);
                this.materialLayout.setVisibility(View.GONE);
            } else if (viewId == R.id.material_ll) {
                this.commonTabText.setTextColor(ContextCompat.getColor(this, R.color.c_bfbfbf));
                this.commonTabText.setTextSize(18.0f);
                this.commonIndicator.setVisibility(View.INVISIBLE);
                this.materialTabText.setTextColor(ContextCompat.getColor(this, titleColor));
                this.materialTabText.setTextSize(20.0f);
                this.materialIndicator.setVisibility(View.VISIBLE);
                this.commonLayout.setVisibility(View.GONE);
                this.materialLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The page size of 20 sent here is the threshold the success path uses to decide that no more
     * pages exist.
     */
    private void searchMaterialTemplates(String keyword, int page) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("page", page);
        info.put("pageSize", 20);
        info.put("keyword", keyword);

        NetRequestUtil.httpRequest(BaseApplication.getInstance(), "1166", GsonUtils.beanToJson(info),
                new BizCallBackListener() {
                    //失败
                    @Override
                    public void onFailed(String response) {
                        // A failed first page only stops the refresh. A failed later page moves
                        // materialPage back, so the next load-more asks for the same page again;
                        // for example, a failure on page 3 leaves materialPage at 2, and the next
                        // load-more requests 3.
                        loading = false;
                        if (page == 1) {
                            materialRefreshLayout.finishRefresh(false);
                        } else {
                            materialPage = page - 1;
                            materialRefreshLayout.finishLoadMore(false);
                        }
                        showToast("获取PPT素材列表失败");
                        showToast(response);
                    }

                    @Override
                    public void onFailed(String code, String response) {
                        // The two-argument failure overload drops the code and reuses the
                        // one-argument handling.
                        onFailed(response);
                    }

                    //成功
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void onSuccess(final String resultMsg) {
                        // Responses that arrive while the activity is finishing are ignored
                        // completely, including the reset of the loading flag.
                        if (!isFinishing()) {
                            officeBean = GsonUtils.jsonToBean(resultMsg, OfficeBean.class);
                            // A first page replaces earlier results. The list is cleared and the
                            // adapter notified before new rows are appended, so the later range
                            // insert starts from index 0.
                            if (page == 1) {
                                materialTemplates.clear();
                                materialAdapter.notifyDataSetChanged();
                                materialRefreshLayout.finishRefresh(true);
                            } else {
                                materialRefreshLayout.finishLoadMore(true);
                            }

                            // Only a non-empty list is appended. The insert range starts at the
                            // old size; for example, 20 existing rows plus 7 new ones notify an
                            // insert at 20 with a count of 7.
                            if (officeBean != null && officeBean.getData() != null && officeBean.getData().getList() != null && !officeBean.getData().getList().isEmpty()) {
                                int startIndex = materialTemplates.size();
                                materialTemplates.addAll(officeBean.getData().getList());
                                materialAdapter.notifyItemRangeInserted(startIndex, materialTemplates.size() - startIndex);
                            }

                            // Only pages after the first can turn off load-more: a missing list or
                            // fewer than 20 rows marks the end. A first page instead shows or
                            // hides the empty view according to the list size after the append.
                            if (page != 1) {
                                if (officeBean == null || officeBean.getData() == null || officeBean.getData().getList() == null || officeBean.getData().getList().size() < 20) {
                                    materialRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (materialTemplates.isEmpty()) {
                                    materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
                                } else {
                                    materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.GONE);
                                }

                            }
                            loading = false;
                        }
                    }
                });
    }


    /**
     * An empty search box stops the load-more spinner as a success. Otherwise the page is raised
     * before the request, and a failure lowers it again.
     */
    private void loadMoreCommonTemplates(RefreshLayout refreshLayout) {
        if (Objects.equals(this.searchEditText.getText().toString(), "")) {
            this.commonRefreshLayout.finishLoadMore(true);
            return;
        } else {
            ++this.commonPage;
            this.loadCommonTemplates(this.searchEditText.getText().toString(), this.commonPage);
            return;
        }
    }

    /**
     * switchTab finishes the activity for the back id. The click is then reported to
     * GravityEngineAutoTrackHelper.
     */
    private void onBackClick(View v) {
        this.switchTab(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on every onResume and builds a new adapter over the same commonTemplates list. Two
     * columns are used, or four when smallestScreenWidthDp is at least 600.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupCommonAdapter() {
        if (this.commonTemplates.isEmpty()) {
            this.commonEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
        } else {
            this.commonEmptyView.findViewById(R.id.empty_cl).setVisibility(View.GONE);
        }

        // The item click goes to onCommonItemClick, which reads the tapped item through this
        // adapter's getItem.
        this.commonAdapter = new BeCommonTemplateAdapter(this);
        this.commonAdapter.setData(this.commonTemplates);
        this.commonAdapter.setOnItemClickListener((v, item, pos) ->
                this.onCommonItemClick(v, item, pos));
        this.commonRecyclerView.setAdapter(this.commonAdapter);
        int spanCount = 2;
        if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {  //是否平板设备
            spanCount = 4;
        }

        this.commonRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
    }

    /**
     * The same empty-box rule as the material refresh applies here, but the common search is
     * restarted from page 1.
     */
    private void refreshCommonTemplates(RefreshLayout refreshLayout) {
        if (Objects.equals(this.searchEditText.getText().toString(), "")) {
            this.commonRefreshLayout.finishRefresh(true);
            return;
        } else {
            this.commonPage = 1;
            this.loadCommonTemplates(this.searchEditText.getText().toString(), this.commonPage);
        }
    }

    /**
     * Searches with the current page fields, which the debounced runnable has just set to 1. Empty
     * text clears both lists and shows both empty views. It also resets loading here, because no
     * network callback will do it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void searchTemplates(String searchText) {
        if (!Objects.equals(searchText, "")) {
            this.loadCommonTemplates(searchText, this.commonPage);
            this.searchMaterialTemplates(searchText, this.materialPage);
        } else {
            this.commonTemplates.clear();
            this.materialTemplates.clear();
            this.commonAdapter.notifyDataSetChanged();
            this.materialAdapter.notifyDataSetChanged();
            this.commonEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
            this.materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
            this.loading = false;
        }
    }

    /**
     * The common request uses different body keys ("keywords", "pageNo") from the material
     * request, but the same page size of 20.
     */
    private void loadCommonTemplates(String searchText, int page) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("keywords", searchText);
        info.put("pageNo", page);
        info.put("pageSize", 20);

        NetRequestUtil.writeRequest(BaseApplication.getInstance(), "1047", GsonUtils.beanToJson(info), 0,
                new BizCallBackListener() {
                    //失败
                    @Override
                    public void onFailed(String errorMsg) {
                        // A failed later page rolls commonPage back exactly as the material search
                        // does, so a retry requests the same page.
                        loading = false;
                        if (page == 1) {
                            commonRefreshLayout.finishRefresh(false);
                        } else {
                            commonPage = page - 1;
                            commonRefreshLayout.finishLoadMore(false);
                        }
                        showToast(errorMsg);
                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {
                        onFailed(errorMsg);
                    }

                    //成功
                    @Override
                    public void onSuccess(String resultMsg) {
                        // The anonymous TypeToken subclass keeps the full generic type, which lets
                        // Gson parse the nested BaseNetListBean of ListPptTemplateItemBean.
                        Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> listBaseNetListBean = GsonUtils.buildGson().fromJson(resultMsg, type);
                        if (page == 1)  //第一页
                        {
                            // A first page clears the old results before it appends, which mirrors
                            // the material path.
                            commonTemplates.clear();
                            commonAdapter.notifyDataSetChanged();
                            commonRefreshLayout.finishRefresh(true);

                            //存储PPT显示链接(prefixUrl)
                            if (listBaseNetListBean != null && listBaseNetListBean.getData() != null) {
                                // Saves the response's prefixUrl under "PPT_LINK" in SPUtils, and
                                // only when a first page is received.
                                SPUtils.put("PPT_LINK", listBaseNetListBean.getData().getPrefixUrl());
                            }
                        } else {
                            commonRefreshLayout.finishLoadMore(true);
                        }

                        // Appends only a non-empty record list and notifies the inserted range,
                        // which starts at the previous list size.
                        if (listBaseNetListBean != null && listBaseNetListBean.getData() != null && listBaseNetListBean.getData().getRecord() != null && !listBaseNetListBean.getData().getRecord().isEmpty()) {
                            int startIndex = commonTemplates.size();
                            commonTemplates.addAll(listBaseNetListBean.getData().getRecord());
                            commonAdapter.notifyItemRangeInserted(startIndex, commonTemplates.size() - startIndex);
                        }

                        // The end-of-data rule matches the material search: a later page that is
                        // missing or has fewer than 20 records disables load-more.
                        if (page != 1) {
                            if (listBaseNetListBean == null || listBaseNetListBean.getData() == null || listBaseNetListBean.getData().getRecord() == null || listBaseNetListBean.getData().getRecord().size() < 20) {
                                commonRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (commonTemplates.isEmpty()) {
                                commonEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
                            } else {
                                commonEmptyView.findViewById(R.id.empty_cl).setVisibility(View.GONE);
                            }
                        }

                        // Reached on every successful parse here, with no check for whether the
                        // activity is finishing.
                        loading = false;
                    }
                });
    }

    /**
     * Opens MaterialTemplateInfoActivity. The tapped adapter item goes in the "TITLE" extra and
     * templateType in "KEY".
     */
    private void onMaterialItemClick(RecyclerView v, View view, int pos) {
        Intent intent = new Intent(this, MaterialTemplateInfoActivity.class);
        intent.putExtra("TITLE", materialAdapter.getItem(pos));
        intent.putExtra("KEY", templateType);
        startActivity(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupMaterialAdapter() {
        if (this.materialTemplates.isEmpty()) {
            this.materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
        } else {
            this.materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.GONE);
        }

        // Material results always use a fixed three-column grid, whatever the screen width.
        this.materialAdapter = new MaterialTemplateRVAdapter(this, R.layout.item_material_template);
        this.materialAdapter.setData(this.materialTemplates);
        materialAdapter.setOnItemClickListener((v, item, pos) ->
                onMaterialItemClick(v, item, pos));
        this.materialRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.materialRecyclerView.setAdapter(this.materialAdapter);
        if (this.materialTemplates.isEmpty()) {
            this.materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.VISIBLE);
        } else {
            this.materialEmptyView.findViewById(R.id.empty_cl).setVisibility(View.GONE);
        }

    }

    /**
     * With no outline id, the tap opens PPTPreviewActivity. The preview URL is
     * GrayControlManager's preview URL with "0" appended, followed by the item's id, name, cover,
     * status and file link. With an outline id, the row is marked selected and a
     * "refresh_template" payload carrying the item is posted on the "refresh" tag. This activity's
     * own onRefresh ignores that type.
     */
    private void onCommonItemClick(RecyclerView v, View view, int pos) {
        ListPptTemplateItemBean item = this.commonAdapter.getItem(pos);
        // 来自大纲时直接预览
        if (StringUtils.isEmpty(this.outlineId)) {
            Intent pptPreviewIntent = new Intent(this, PPTPreviewActivity.class);
            pptPreviewIntent.putExtra("PPTUrl", GrayControlManager.getInstance().getPptPreviewUrl() + "0");
            String pptTitle = item.getFileName();
            pptPreviewIntent.putExtra("MainIdea", pptTitle);
            pptPreviewIntent.putExtra("TemplateId", item.getId());
            pptPreviewIntent.putExtra("TemplateName", item.getFileName());
            pptPreviewIntent.putExtra("TemplateCover", item.getCover());
            pptPreviewIntent.putExtra("Status", item.getStatus());

            //选中模板下载链接
            pptPreviewIntent.putExtra("downloadLink", item.getFileLink());
            pptPreviewIntent.putExtra("TemplateLabelCode", "1");
            startActivity(pptPreviewIntent);
        } else {
            commonAdapter.setSelectedPosition(pos);
            EventPayload eventPayload = new EventPayload("refresh_template");
            eventPayload.setTemplate(item);
            RxBus.get().post("refresh", eventPayload);
        }
    }

    /**
     * An empty box stops the load-more spinner as a success. Otherwise materialPage is raised
     * before the request, and a failure rolls it back.
     */
    private void loadMoreMaterialTemplates(RefreshLayout refreshLayout) {
        if (Objects.equals(this.searchEditText.getText().toString(), "")) {
            this.materialRefreshLayout.finishLoadMore(true);
            return;
        } else {
            ++this.materialPage;
            this.searchMaterialTemplates(this.searchEditText.getText().toString(), this.materialPage);
            return;
        }
    }

    /**
     * Has to run before anything touches the views or listeners. initView calls it first.
     */
    private void bindViews() {
        rootLayout = this.findViewById(R.id.m_root_ll);
        this.searchEditText = this.findViewById(R.id.search_et);
        this.commonTabText = this.findViewById(R.id.common_tv);
        this.commonIndicator = this.findViewById(R.id.common_ind);
        this.materialTabText = this.findViewById(R.id.material_tv);
        this.materialIndicator = this.findViewById(R.id.material_ind);
        this.commonLayout = this.findViewById(R.id.common_cl);
        this.materialLayout = this.findViewById(R.id.material_cl);
        this.materialRefreshLayout = this.findViewById(R.id.material_sl);
        this.commonRefreshLayout = this.findViewById(R.id.common_sl);
        this.commonRecyclerView = this.findViewById(R.id.common_rv);
        this.materialRecyclerView = this.findViewById(R.id.material_rv);
        this.materialEmptyView = this.findViewById(R.id.material_empty);
        this.commonEmptyView = this.findViewById(R.id.common_empty);
        this.backButton = this.findViewById(R.id.m_back_tv);
        this.commonTab = this.findViewById(R.id.common_ll);
        this.materialTab = this.findViewById(R.id.material_ll);
        // All three clicks end in switchTab, which tells them apart by view id.
        this.backButton.setOnClickListener(this::onBackClick);
        this.commonTab.setOnClickListener(this::onCommonTabClick);
        this.materialTab.setOnClickListener(this::onMaterialTabClick);
    }

    private void onCommonTabClick(View v) {
        this.switchTab(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupAdapters() {
        this.setupMaterialAdapter();
        this.setupCommonAdapter();
    }

    private void onMaterialTabClick(View v) {
        this.switchTab(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {
        this.bindViews();
        // Registration lets onRefresh receive "refresh" events. onDestroy unregisters the
        // activity.
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);
        // Read here, before any item can be tapped, because onCommonItemClick branches on it.
        this.outlineId = this.getIntent().getStringExtra("OutlineId");
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            // Every edit cancels the pending search and schedules a new one 500 ms later. A quick
            // burst of typing such as "abc" therefore runs one search, for "abc".
            public void afterTextChanged(final Editable editable) {
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                searchRunnable = new Runnable() {
                    public void run() {
                        // When a search is still marked loading as the runnable fires, this run
                        // does nothing and is not rescheduled. Otherwise both page numbers are
                        // reset, so the search starts from the first page.
                        if (!loading) {
                            loading = true;
                            materialPage = 1;
                            commonPage = 1;
                            // The Editable is read when the runnable runs, so it gives the text as
                            // it stands at that moment.
                            searchTemplates(editable.toString());
                        }

                    }
                };
                handler.postDelayed(searchRunnable, 500L);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Each tab's refresh and load-more gestures are routed to its own handlers, which read the
        // current search box text.
        this.commonRefreshLayout.setOnRefreshListener(v -> this.refreshCommonTemplates(v));
        this.commonRefreshLayout.setOnLoadMoreListener(v -> this.loadMoreCommonTemplates(v));
        this.materialRefreshLayout.setOnRefreshListener(v -> this.refreshMaterialTemplates(v));
        this.materialRefreshLayout.setOnLoadMoreListener(v -> this.loadMoreMaterialTemplates(v));
        this.initTitle("模板搜索");
    }

    /**
     * Unregistering from the bus stops event delivery. Removing every handler callback stops a
     * pending debounced search from running after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivered on the main thread. Only "refresh_the_collection" events are handled. The event's
     * user id is used as the item id to find a common row, and that row's status is set to the
     * trade number. A position of -1 means the item is not in the current results.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        if ("refresh_the_collection".equals(eventPayload.type)) { //通用模板收藏状态
            String id = eventPayload.getUserId();
            String tradeno = eventPayload.getTradeNo();
            Logger.log("id = " + id);
            Logger.log("tradeno = " + tradeno);
            // The adapter exists only after the first onResume, so events that arrive earlier are
            // dropped.
            if (commonAdapter == null) return;
            int position = commonAdapter.findPositionById(id);
            if (position != -1) {
                ListPptTemplateItemBean itemData = commonAdapter.getItem(position);
                if (itemData != null) {
                    itemData.setStatus(tradeno);
                    commonAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Rebuilds both adapters on every resume, reattaching them to the existing result lists so the
     * rows already loaded are shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setupAdapters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_templater_search;
    }
}
