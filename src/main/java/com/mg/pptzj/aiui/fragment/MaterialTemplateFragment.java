/*
 * Shows a paged grid of templates for one category, whose cateId and fileType arrive as arguments
 * from newInstance. lazyLoad runs on each resume but builds the adapter, layout manager and
 * refresh listeners only once per view, then asks for page 1. loadTemplates sends method "1166"
 * for ppt or "1167" for chart with 15 items per page. Page 1 replaces the list and later pages
 * append to it, and the shared page counter moves back if a load-more fails. After each non-empty
 * page, insertAds adds ad placeholder items at spaced positions when the feed ad is enabled.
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

import com.hwangjr.rxbus.RxBus;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MaterialTemplateInfoActivity;
import com.mg.pptzj.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.OfficeBean;
import com.mg.pptzj.network.bean.OfficeDTO;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.widget.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mg.pptzj.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialTemplateFragment extends BaseFragment {
	private RecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	private ConstraintLayout emptyLayout;
	private OfficeBean officeBean;
	private String cateId;
	private String fileType;
	/**
	 * Set on the first call for each view and cleared when the view is destroyed, so the adapter,
	 * layout manager and refresh listeners are set up once per view.
	 */
	private boolean loading = false;
	/**
	 * The last page requested. onRefresh and onDestroyView set it back to 1, and onLoadMore raises
	 * it before sending.
	 */
	private int page = 1;
	/**
	 * Passed to the adapter in lazyLoad; onSuccess changes this list and then sends the matching
	 * adapter notifications.
	 */
	private List<OfficeDTO> items = new ArrayList<>();
	MaterialTemplateRVAdapter adapter;
	/**
	 * Index for the next ad placeholder. Page 1 sets it to 3 for ppt or 2 for chart, which matches
	 * the 3- and 2-column grids.
	 */
	int adPosition = 3;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_material_template, null);
		initViews(view);
		RxBus.get().register(this);
		return view;
	}

	private void initViews(View rv) {
		recyclerView = rv.findViewById(R.id.recycler_view);
		refreshLayout = rv.findViewById(R.id.smartRefreshLayout);
		emptyLayout = rv.findViewById(R.id.empty_cl);
	}

	private void onItemClick(RecyclerView parent, View view, int position) {
		// The position counts ad placeholders too, because they are stored in the same list.
		OfficeDTO item = adapter.getItem(position);
		Logger.log(GsonUtils.beanToJson(item));
		Intent intent = new Intent(requireActivity(), MaterialTemplateInfoActivity.class);
		//所点条目的数据对象
		intent.putExtra("TITLE", item);
		//文件类型（ppt或chart）
		intent.putExtra("KEY", fileType);
		startActivity(intent);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (recyclerView != null) {
			// Replaces the grid with a FlowLayoutManager and reattaches the same adapter.
			recyclerView.setLayoutManager(new FlowLayoutManager());
			recyclerView.setAdapter(adapter);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the flag makes the next resume rebuild the setup for the new view, and the page
		// reset makes it ask for page 1 again.
		loading = false;
		page = 1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}

	private void lazyLoad() {
		if (loading) {
			return;
		}
		loading = true;
		emptyLayout.setVisibility(View.GONE);

		Bundle b = getArguments();
		if (b != null) {
			// Defaults are "-1" and "ppt" when a key is missing. Without a bundle, the fields keep
			// any earlier values.
			cateId = b.getString("TITLE", "-1");
			fileType = b.getString("KEY", "ppt");
		}
		// fileType is expected to contain "ppt" or "chart". Any other value leaves the request
		// method and the adapter unset.
		loadTemplates(page);
		if (fileType.contains("ppt")) {
			adapter = new MaterialTemplateRVAdapter(getActivity(), R.layout.item_material_template);
		} else if (fileType.contains("chart")) {
			adapter = new MaterialTemplateRVAdapter(getActivity(), R.layout.item_material_template2);
		}
		adapter.setData(items);
		adapter.setOnItemClickListener(this::onItemClick);
		if (fileType.contains("ppt")) {
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		} else if (fileType.contains("chart")) {
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		}
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(this::onRefresh);
		refreshLayout.setOnLoadMoreListener(this::onLoadMore);
	}

	public static MaterialTemplateFragment newInstance(String cateId, String fileType) {
		Bundle args = new Bundle();
		args.putString("TITLE", cateId);
		args.putString("KEY", fileType);
		MaterialTemplateFragment fragment = new MaterialTemplateFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void loadTemplates(final int pageNum) {
		Map<String, Object> map = new HashMap<>();
		map.put("cateid", cateId);
		map.put("page", pageNum);
		map.put("pageSize", 15);
		String method = null;
		if (fileType.contains("ppt")) {
			method = "1166";
		} else if (fileType.contains("chart")) {
			method = "1167";
		}

		NetRequestUtil.httpRequest(BaseApplication.getInstance(), method, GsonUtils.beanToJson(map), new BizCallBackListener() {
			@Override
			public void onFailed(String s) {
				if (pageNum == 1) {
					// A failed page 1 only ends the refresh animation, and the list keeps whatever
					// it showed before.
					refreshLayout.finishRefresh(false);
				} else {
					// Rolls back only if no newer request has moved page. For example, if page 2
					// fails while page is still 2, page returns to 1 and the next load-more asks
					// for 2 again.
					if (page == pageNum) {
						page--;
					}
					refreshLayout.finishLoadMore(false);
				}
			}

			@Override
			public void onFailed(String s, String s1) {
				if (pageNum == 1) {
					refreshLayout.finishRefresh(false);
				} else {
					if (page == pageNum) {
						page--;
					}
					refreshLayout.finishLoadMore(false);
				}
			}

			@SuppressLint("NotifyDataSetChanged")
			@Override
			public void onSuccess(String s) {
				officeBean = GsonUtils.jsonToBean(s, OfficeBean.class);

				// Clears the list and resets the ad index before the new page 1 data is appended.
				if (pageNum == 1) {
					items.clear();
					if (fileType.contains("ppt")) {
						adPosition = 3;
					} else {
						adPosition = 2;
					}
					adapter.notifyDataSetChanged();
					refreshLayout.finishRefresh(true);
				} else {
					refreshLayout.finishLoadMore(true);
				}

				if (officeBean != null && officeBean.getData() != null && officeBean.getData().getList() != null && !officeBean.getData().getList().isEmpty()) {
					emptyLayout.setVisibility(View.GONE);
					int oldSize = items.size();
					items.addAll(officeBean.getData().getList());
					// For example, 15 items held plus 15 new ones notifies an insertion of 15
					// items at index 15.
					adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
					insertAds();
				} else {
					// An empty later page ends paging with "no more data". An empty page 1 shows
					// the empty layout.
					if (pageNum != 1) {
						refreshLayout.finishLoadMoreWithNoMoreData();
					} else {
						if (items.isEmpty()) {
							emptyLayout.setVisibility(View.VISIBLE);
						} else {
							emptyLayout.setVisibility(View.GONE);
						}
					}
				}
			}
		});
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		loadTemplates(page);
	}

	private void onLoadMore(RefreshLayout refreshLayout) {
		// page is incremented before the request, and a failed request moves it back.
		loadTemplates(++page);
	}

	private void postInsertAds() {
		insertAds();
	}

	// 在列表中按间隔插入信息流广告占位项
	private void insertAds() {
		// Does nothing unless the feed ad with this key is enabled.
		if (AdManager.getInstance().isFeedAdEnabled("Reward_Android_Template_InforFlow_PPTMaterial")) {
			OfficeDTO officeDTO = new OfficeDTO();
			if (fileType.contains("ppt")) {
				officeDTO.setAdView(true);
				officeDTO.setResolution("118:150");
				// Inserts only inside the list and never on top of an existing placeholder. With
				// 15 ppt items, placeholders land at 3, 7, 11 and 15, and the list grows to 19.
				// The loop then stops at 19, which becomes the starting index for the next page.
				if (adPosition < items.size() && !items.get(adPosition).isAdView()) {
					adapter.insertItem(adPosition, officeDTO);
				}
				adPosition += 4;
				if (adPosition < items.size() && adPosition > 0) {
					// Each further insertion is posted to the main looper rather than called
					// directly.
					new Handler(Looper.getMainLooper()).post(this::postInsertAds);
				}
			} else if (fileType.contains("chart")) {
				officeDTO.setAdView(true);
				officeDTO.setResolution("185:120");
				if (adPosition < items.size() && !items.get(adPosition).isAdView()) {
					adapter.insertItem(adPosition, officeDTO);
				}
				int tempPosition;
				// Each step adds an odd number, so the parity flips and the steps alternate
				// between 9 and 7. Starting at 2, this gives 2, 11, 18, 27 and 34.
				if (adPosition % 2 == 0) {
					tempPosition = adPosition + 9;
				} else {
					tempPosition = adPosition + 7;
				}

				// adPosition moves only when the next slot is already in the list. Otherwise it
				// stays on the placeholder just inserted, and the next page's call skips that slot
				// and works out the step again.
				if (tempPosition < items.size() && tempPosition > adPosition) {
					adPosition = tempPosition;
					new Handler(Looper.getMainLooper()).post(this::postInsertChartAds);
				}
			}
		}
	}

	private void postInsertChartAds() {
		insertAds();
	}
}
