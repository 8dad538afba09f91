/*
 * Shows a paged list of usage records for the record type passed in at creation, with
 * pull-to-refresh and load-more. Both gestures go through requestRecords, which posts request
 * "10093" to the rights path. It sends the page number, a page size of 20, the current user id and
 * the type as flag. Page 1 replaces the list and later pages append to it. pageNum tracks the last
 * page asked for and is rolled back when a load-more fails.
 */
package com.mg.pptzj.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.rv.ExpendRecordsAdapter;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.Record;
import com.mg.pptzj.network.bean.UseHistoryRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExpendRecordsFragment extends BaseFragment {

    private static final String ARG_TYPE = "ARG_TYPE";
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * The last page requested. A refresh resets it to 1, and each load-more raises it before the
     * request is sent.
     */
    int pageNum = 1;
    private ExpendRecordsAdapter adapter;
    private List<Record> records = new ArrayList<>();
    private String type = "";
    /**
     * The type travels in the arguments bundle and is read back in setupViews.
     */
    public static ExpendRecordsFragment newInstance(String type) {
        ExpendRecordsFragment fragment = new ExpendRecordsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expend_records, null);
        bindViews(inflate);
        RxBus.get().register(this);
        setupViews();
        return inflate;
    }

    private void setupViews() {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE, "");
        }

        adapter = new ExpendRecordsAdapter();
        adapter.setType(type);
        // The adapter starts on the empty records list. With setUseEmpty(true) and the empty view
        // set below, the empty layout shows until data arrives.
        adapter.setNewData(records);
        recyclerView.setAdapter(adapter);
        adapter.setUseEmpty(true);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_point_use, null);
        adapter.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshLayout.setOnRefreshListener(this::refreshData);
        refreshLayout.setOnLoadMoreListener(this::loadMoreData);
        // autoRefresh fires the refresh listener, so the first page is loaded through refreshData
        // as soon as the views are set up.
        refreshLayout.autoRefresh();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        pageNum=1;
        requestRecords(1);
    }
    private void loadMoreData(RefreshLayout refreshLayout) {
        // Incremented before sending: with pageNum 2, a pull-up asks for page 3.
        pageNum++;
        requestRecords(pageNum);
    }

    private void requestRecords(int page) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize","20");
        map.put("userid", UserInfoStore.userId);
        map.put("flag",this.type);
        RightsInterestsRequestV2.http(requireActivity(), BizPath.RIGHTS.getPath(),
                "10093", map, new BizCallBackListener() {

                    @Override
                    public void onFailed(String chatString) {
                        // Undoes the load-more increment only if no later refresh or load-more has
                        // moved pageNum. With pageNum 3 and page 3 failing, pageNum drops to 2, so
                        // the next pull-up asks for page 3 again. If a refresh had reset it to 1
                        // in between, nothing changes.
                        if (page > 1 && pageNum == page) {
                            pageNum--;
                        }
                        // Both indicators are stopped because the failed request may have come
                        // from either gesture.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }


                    @Override
                    public void onSuccess(String chatString) {
                        UseHistoryRsp rsp = GsonUtils.jsonToBean(chatString, UseHistoryRsp.class);
                        // Only a response that has data and a records list counts as a page.
                        // Anything else ends the matching gesture and marks the list as having no
                        // more data.
                        if (rsp != null && rsp.getData()!=null && rsp.getData().getRecords()!=null){
                            // Pages after the first are appended. Page 1 replaces whatever the
                            // list held, so a refresh discards earlier pages.
                            if (page >1){
                                adapter.addData(rsp.getData().getRecords());
                                refreshLayout.finishLoadMore();
                            }else {
                                adapter.setNewData(rsp.getData().getRecords());
                                refreshLayout.finishRefresh(true);
                            }
                        }else {
                            if (page <=1){
                                refreshLayout.finishRefreshWithNoMoreData();
                            }else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    private void bindViews(View inflate) {
        refreshLayout = inflate.findViewById(R.id.m_srl);
        recyclerView = inflate.findViewById(R.id.m_recycler_view);

    }

}
