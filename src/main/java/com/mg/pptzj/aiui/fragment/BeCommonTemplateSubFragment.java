/*
 * Shows a paged grid of presentation templates in a pull-to-refresh layout and mixes feed-ad
 * placeholder rows into the list. onResume calls initData. Its first pass reads the arguments
 * written by newInstance, requests page 1 and builds the adapter over templateList. Later passes
 * only reattach that adapter to a recreated view. requestTemplates picks its source from type and
 * classifyCode (request "1050", request "1072" with a classify code, or a JSON list stored in
 * SPUtils), and every path ends the refresh or load-more animation. A tap either opens
 * PPTPreviewActivity or posts the chosen template on the RxBus "refresh" tag, and the same tag is
 * subscribed to update or drop items by id.
 */
package com.mg.pptzj.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mingyang.common.utils.DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mg.pptzj.utils.Logger;


/**
 * templateList is the one backing list: initData hands it to the adapter, and requestTemplates
 * clears, appends to or replaces it, so every change is followed by an adapter notify call.
 */
public class BeCommonTemplateSubFragment extends BaseFragment {

    private RecyclerView recyclerView;
    BeCommonTemplateAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private List<ListPptTemplateItemBean> templateList = new ArrayList<ListPptTemplateItemBean>();
    /**
     * Last page requested. onLoadMore increments it before requesting, and each failure callback
     * sets it back to page - 1, so it tracks the last page that actually loaded.
     */
    private int pageNo = 1;
    /**
     * -1 makes requestTemplates show the list stored under USED_TEMP_LIST. Any other value is sent
     * as classifyCode with request "1072", unless type is 1.
     */
    private int classifyCode = 0;
    /**
     * 1 selects request "1050", and it makes a collection event remove the matching item instead
     * of updating its status.
     */
    int type = 0;
    String outlineId, language, content;
    /**
     * Set by the first initData call, so the arguments are read and page 1 is requested once per
     * fragment instance, not on every resume.
     */
    private boolean loaded = false;
    private ConstraintLayout emptyLayout;
    /**
     * Goes back to page 1; the success callback clears the list when the page is 1, so the new
     * results replace the old ones.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        requestTemplates(pageNo);

    }
    /**
     * Index where insertAd places the next ad row. It starts at 2, the third cell, and then moves
     * forward by 7 from an even index or by 5 from an odd one.
     */
    int adPosition = 2;
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        requestTemplates(pageNo);
    }

    /**
     * Does nothing unless the feed ad for this slot is enabled. An ad is a template bean flagged
     * as an ad view with a 640:320 resolution. It is inserted through the adapter at adPosition,
     * and then the next slot is scheduled while it still falls inside the list.
     */
    private void insertAd() {
        if (AdManager.getInstance().isFeedAdEnabled("Reward_Android_Template_InforFlow_Common")) {
            ListPptTemplateItemBean data = new ListPptTemplateItemBean();
            data.setAdView(true);
            DisplayUtils.setTransparentStatusBar(getActivity());
            DisplayUtils.setTopPadding(getActivity(), 60.0F);
            data.setResolution("640:320");
            // Only an index already inside the list can take an ad, and an index that already
            // holds one is skipped. Running this again after each page load therefore adds no
            // duplicate at the old slot.
            if (adPosition < templateList.size()) {
                if (!templateList.get(adPosition).isAdView()) {
                    adapter.addItem(adPosition, data);
                }
            }
            // Step to the next ad slot further down the list
            int nextAdPosition = adPosition;
            // Example with 10 records after page 1: the ad goes at 2, and 2 is even, so next is 9.
            // Since 9 is below the size, it gets an ad on the posted call. From 9 the next slot is
            // 14, which is beyond the list, so adPosition stays 9 until more pages arrive.
            if (nextAdPosition % 2 == 0) {
                nextAdPosition = nextAdPosition + 7;
            } else {
                nextAdPosition = nextAdPosition + 5;
            }
            if (nextAdPosition < templateList.size() && nextAdPosition > adPosition) {
                adPosition = nextAdPosition;
                // Posting runs the next insertion in a later main-thread message, after the
                // current call returns, so the caller's notifyItemRangeInserted is issued before
                // any later ad is added.
                new Handler(Looper.getMainLooper()).post(this::postInsertAd);
            }
        }
    }

    private void postInsertAd() {
        insertAd();
    }

    /**
     * Keys written here must match those read in initData. Missing values there fall back to ""
     * and 0, so a fragment without arguments takes the request "1072" path with classify code 0.
     */
    public static BeCommonTemplateSubFragment newInstance(String OutlineId, String Language, String content, int type, int classifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("OutlineId", OutlineId);
        bundle.putString("Language", Language);
        bundle.putString("CONTENT", content);
        bundle.putInt("key", type);
        bundle.putInt("CODE", classifyCode);
        BeCommonTemplateSubFragment fragment = new BeCommonTemplateSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null) {
            // Uses four columns when the shorter screen side is at least 600dp. For example,
            // 411x891 gives 411 and two columns; 800x1280 gives 800 and four columns.
            int spanCount = Math.min(newConfig.screenWidthDp, newConfig.screenHeightDp) >= 600 ? 4 : 2;
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sub_be_common_template, null);
        // Registered here and unregistered in onDestroyView. Events can arrive before onResume has
        // built the adapter.
        RxBus.get().register(this);

        bindViews(rootView);
        return rootView;

    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.empty_cl);
    }

    /**
     * Must run after bindViews, because it touches the bound views directly. It is called from
     * onResume, so it runs again on every resume and has to be cheap after the first pass.
     */
    private void initData() {
        if (loaded) {
            // A rebuilt view brings a fresh RecyclerView while the fragment and adapter live on. A
            // missing adapter means that happened, so adapter, grid and refresh listeners are
            // attached again without a new request.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
                int spanCount = requireActivity().getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 4 : 2;
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
                refreshLayout.setOnRefreshListener(this::onPullRefresh);
                refreshLayout.setOnLoadMoreListener(this::onLoadMore);
            }
            return;
        }
        loaded = true;
        emptyLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            outlineId = bundle.getString("OutlineId", "");
            language = bundle.getString("Language", "");
            content = bundle.getString("CONTENT", "");
            type = bundle.getInt("key", 0);
            classifyCode = bundle.getInt("CODE", 0);
        }

        // The request goes out before the adapter exists. The network callbacks use the adapter
        // only when they run later, while the stored-list path checks it for null because it runs
        // immediately.
        requestTemplates(pageNo);
        adapter = new BeCommonTemplateAdapter(getActivity());
        adapter.setData(templateList);
        adapter.setOnItemClickListener(this::onItemClick);

        recyclerView.setAdapter(adapter);

        // Same column rule as onConfigurationChanged, but based on smallestScreenWidthDp of the
        // current configuration.
        int spanCount = requireActivity().getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 4 : 2;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemClick(RecyclerView parent, View view, int position) {
        ListPptTemplateItemBean item = adapter.getItem(position);
        // With neither an outline id nor content, a tap previews the template on its own.
        // Otherwise it marks the cell as selected and hands the template to the bus.
        if (StringUtils.isEmpty(outlineId) && StringUtils.isEmpty(content)) {
            Intent previewIntent = new Intent(requireActivity(), PPTPreviewActivity.class);
            // The preview address is the configured preview URL with "0" appended.
            previewIntent.putExtra("PPTUrl", GrayControlManager.getInstance().getPptPreviewUrl() + "0");
            previewIntent.putExtra("MainIdea", item.getFileName());
            previewIntent.putExtra("TemplateId", item.getId());
            previewIntent.putExtra("TemplateCover", item.getCover());
            previewIntent.putExtra("TemplateName", item.getFileName());
            previewIntent.putExtra("Status", item.getStatus());
            previewIntent.putExtra("downloadLink", item.getFileLink());
            previewIntent.putExtra("TemplateLabelCode", item.getLabelCode());
            startActivity(previewIntent);
        } else {
            adapter.setSelectedPosition(position);
            EventPayload payload = new EventPayload("refresh_template");
            payload.setTemplate(item);
            // This fragment's own onRefresh ignores the "refresh_template" type, so only other
            // subscribers of the "refresh" tag act on this post.
            RxBus.get().post("refresh", payload);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a destroyed view stops receiving bus
        // events.
        RxBus.get().unregister(this);
    }

    /**
     * Loads one page of 10 records, or the stored list when classifyCode is -1. Page 1 means a
     * refresh that replaces the list, and any higher page appends.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void requestTemplates(int page) {

        HashMap<String, Object> map = new HashMap<>();
        Logger.log("requestArticleType  mType==" + type);
        // Request "1050" sends only paging fields; classifyCode is not sent.
        if (1 == type) {
            map.put("pageNo", page);
            map.put("pageSize", 10);
            NetRequestUtil.writeRequest(requireContext(), "1050", GsonUtils.beanToJson(map), 0, new BizCallBackListener() {
                @Override
                public void onFailed(String errorMsg) {
                    // A failed load-more decrements pageNo, which undoes the increment from
                    // onLoadMore so the next pull asks for the same page again.
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                        pageNo = page - 1;
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    if (page == 1) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                        pageNo = page - 1;
                    }
                }

                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onSuccess(String response) {
                    // The TypeToken keeps the generic element type so Gson builds
                    // ListPptTemplateItemBean records rather than untyped maps.
                    Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                    }.getType();
                    BaseNetListBean<ListPptTemplateItemBean> listBaseNetListBean = GsonUtils.buildGson().fromJson(response, type);
                    // The list is cleared and the adapter told at once, so that even an empty
                    // first page removes the old rows.
                    if (page == 1) {
                        templateList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                        if (listBaseNetListBean != null && listBaseNetListBean.getData() != null) {
                            // The prefix URL from the first page is stored under PPT_LINK for use
                            // outside this fragment.
                            SPUtils.put("PPT_LINK", listBaseNetListBean.getData().getPrefixUrl());
                        }
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    if (listBaseNetListBean != null && listBaseNetListBean.getData() != null && listBaseNetListBean.getData().getRecord() != null && !listBaseNetListBean.getData().getRecord().isEmpty()) {
                        // Index where the new records start, taken before addAll, so the range
                        // insert covers only the new records.
                        int insertPosition = templateList.size();
                        templateList.addAll(listBaseNetListBean.getData().getRecord());
                        // insertAd may add an ad row before the range notification. That row is
                        // added through the adapter's own addItem.
                        insertAd();
                        adapter.notifyItemRangeInserted(insertPosition, listBaseNetListBean.getData().getRecord().size());
                        if (page == 1) {
                            if (templateList.isEmpty()) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty later page tells the layout that no more data exists. An empty
                        // first page shows the empty view instead, because the list was just
                        // cleared.
                        if (page != 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            if (templateList.isEmpty()) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } else {
            // Request "1072" asks for templates filtered by the classify code.
            if (classifyCode != -1) {
                map.put("classifyCode", classifyCode);
                map.put("pageNo", page);
                map.put("pageSize", 10);
                NetRequestUtil.writeRequest(requireContext(), "1072", GsonUtils.beanToJson(map), 0, new BizCallBackListener() {
                    @Override
                    public void onFailed(String errorMsg) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pageNo = page - 1;
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pageNo = page - 1;
                        }
                    }

                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> listBaseNetListBean = GsonUtils.buildGson().fromJson(response, type);
                        Logger.log("requestArticleType  pageNo==" + page);
                        if (page == 1) {
                            templateList.clear();
                            // Ad placement restarts from the top for the fresh list.
                            adPosition = 2;
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh(true);
                            if (listBaseNetListBean != null && listBaseNetListBean.getData() != null) {
                                SPUtils.put("PPT_LINK", listBaseNetListBean.getData().getPrefixUrl());
                            }
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        if (listBaseNetListBean != null && listBaseNetListBean.getData() != null && listBaseNetListBean.getData().getRecord() != null && !listBaseNetListBean.getData().getRecord().isEmpty()) {
                            int insertPosition = templateList.size();
                            templateList.addAll(listBaseNetListBean.getData().getRecord());
                            insertAd();
                            adapter.notifyItemRangeInserted(insertPosition, listBaseNetListBean.getData().getRecord().size());
                        } else {
                            if (page != 1) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                if (templateList.isEmpty()) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            } else {
                // A classify code of -1 shows the locally stored used templates
                String tempList = (String) SPUtils.get("USED_TEMP_LIST", "[]");
                // Defaults to "[]", so a missing entry parses as an empty list and shows the empty
                // view.
                List<ListPptTemplateItemBean> item = GsonUtils.jsonToList(tempList, ListPptTemplateItemBean.class);
                if (!item.isEmpty()) {
                    // A non-empty stored list replaces the contents of the list.
                    templateList.clear();
                    templateList.addAll(item);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (templateList.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
                // Both finishers are called because this path serves pull-to-refresh and load-more
                // alike and never reads the page number. A load-more therefore rereads the whole
                // stored list.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    /**
     * Runs on the main thread for each "refresh" post, but acts only on the
     * "refresh_the_collection" type. It finds the item whose id matches the payload's user id.
     */
    @Subscribe(tags = {
            @Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload content) {
        if ("refresh_the_collection".equals(content.type)) {
            String id = content.getUserId();
            String tradeNo = content.getTradeNo();
            Logger.log("id = " + id);
            Logger.log("tradeno = " + tradeNo);
            // The adapter is built only on the first resume, so an event arriving before then is
            // dropped.
            if (adapter == null) {
                return;
            }
            int pos = adapter.findPositionById(id);
            if (pos != -1) {
                ListPptTemplateItemBean item = adapter.getItem(pos);
                if (item != null) {
                    // Outside type 1, the item stays and takes the payload's trade number as its
                    // new status. In the type 1 list the item is removed, and the empty view
                    // follows the state of templateList.
                    if (type != 1) {
                        item.setStatus(tradeNo);
                        adapter.notifyItemChanged(pos);
                    } else {
                        adapter.removeItem(item);
                        if (templateList.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // An id not on screen triggers a reload from page 1 so the change can appear.
                pageNo = 1;
                requestTemplates(pageNo);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Building data on resume rather than in onCreateView means the first request starts only
        // when the fragment becomes visible.
        initData();
    }

    /**
     * Returns null until the first resume has built the adapter.
     */
    public ListPptTemplateItemBean getSelectedItem() {
        if (adapter != null) {
            return adapter.getSelectedItem();
        }
        return null;
    }
}
