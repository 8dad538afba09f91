/*
 * Loads the list of template categories once per fragment instance and shows one
 * MaterialTemplateFragment per category in a ViewPager, with a MagicIndicator tab strip bound to
 * it. Loading starts from onResume through lazyLoad, which the requested flag gates; a failed
 * request clears the flag so the next resume tries again. The success callback builds all the
 * pages and the tabs, so the views found in onCreateView must exist by then. The fragment
 * registers with RxBus when its view is created and unregisters in onDestroy.
 */
package com.mg.pptzj.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.adapter.SubIndicatorAdapter;
import com.mg.pptzj.aiui.adapter.TitleNavigatorAdapter;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.OfficeDTO;
import com.mg.pptzj.network.bean.OfficeTypeBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 模板
 */
public class MaterialFragment extends BaseFragment {

	private MagicIndicator magicIndicator;
	private ViewPager viewPager;
	/**
	 * Filled in step with officeList, so index i in both lists describes the same category; the
	 * page loop and the tab titles depend on this pairing.
	 */
	private List<String> cateNames = new ArrayList<>();
	private List<OfficeDTO> officeList = new ArrayList<>();
	private OfficeTypeBean officeTypeBean;
	PagerAdapter pagerAdapter; // ViewPager适配器
	private ArrayList<Fragment> fragments = new ArrayList<>();//Fragment集合
	/**
	 * Set before the request and cleared again if it fails, so categories load at most once per
	 * instance and a failed request is retried on the next resume.
	 */
	private boolean requested = false;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_material_templater, null);
		initViews(view);
		RxBus.get().register(this);
		return view;
	}

	private void initViews(View rootView) {
		magicIndicator = rootView.findViewById(R.id.magic_indicator);
		viewPager = rootView.findViewById(R.id.viewpager);
	}

	private void loadCategories() {
		Map<String, Object> map = new HashMap<>();

		// Method "1118" is sent with an empty body; the result comes back only through the
		// callback below.
		NetRequestUtil.httpRequest(BaseApplication.getInstance(), "1118", "", new BizCallBackListener() {
			@Override
			public void onFailed(String s) {
				requested = false;

			}

			@Override
			public void onFailed(String s, String s1) {
				requested = false;

			}

			@Override
			public void onSuccess(String s) {
				// If parsing yields null, nothing is shown and requested stays true, so later
				// resumes do not retry.
				officeTypeBean = GsonUtils.jsonToBean(s, OfficeTypeBean.class);
				if (officeTypeBean != null) {
					List<OfficeDTO> pptSubtyeList = officeTypeBean.getPpts();
					if (pptSubtyeList != null) {
						for (OfficeDTO item : pptSubtyeList) {
							officeList.add(item);
							cateNames.add(item.getCatename());
						}
					}

					// One page per category, in the order the response lists them. The lists are
					// only appended to, which holds because only one request can succeed per
					// instance.
					for (int i = 0; i < cateNames.size(); i++) {
						fragments.add(MaterialTemplateFragment.newInstance(officeList.get(i).getCateid(), officeList.get(i).getFiletype()));
					}
					//防止崩溃
					if (getActivity() == null || getActivity().isFinishing()) return;

					//适配ViewPager
					pagerAdapter = new PagerAdapter(getChildFragmentManager(), 1);
					pagerAdapter.setFragments(fragments);
					viewPager.setAdapter(pagerAdapter);
					// The offscreen limit equals the page count, so every category page stays
					// alive once created and keeps the list it loaded.
					viewPager.setOffscreenPageLimit(fragments.size());
					viewPager.setCurrentItem(0);

					// Titles come from cateNames in the same order as the fragments, so tab i
					// selects page i.
					MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
					commonNavigator.setSkimOver(true);
					TitleNavigatorAdapter adapter = new SubIndicatorAdapter();
					adapter.setViewPager(viewPager);
					adapter.addTitles(cateNames);
					commonNavigator.setAdapter(adapter);
					magicIndicator.setNavigator(commonNavigator);
					// Keeps the indicator's selection and scroll offset in sync with swipes on the
					// pager.
					ViewPagerHelper.bind(magicIndicator, viewPager);
				}
			}
		});
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseResources();
		RxBus.get().unregister(this);
	}

	private void lazyLoad() {
		// Skips the request when the fragment is not attached, because the callback needs its
		// activity and child fragment manager.
		if (requested || !isAdded()) {
			return;
		}
		requested = true;
		loadCategories();  // 加载数据的方法
	}

	@Override
	public void onResume() {
		super.onResume();
		lazyLoad();
	}
}
