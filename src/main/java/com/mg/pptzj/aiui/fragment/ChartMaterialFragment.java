/*
 * Shows chart material categories as swipeable tabs, with one MaterialTemplateFragment page per
 * category. The first onResume of an attached fragment calls loadIfNeeded, which sends request
 * "1118". Its success callback parses the reply, fills the parallel offices and cateNames lists,
 * and wires the pager, its adapter and the MagicIndicator tab strip together. The loaded flag
 * keeps later resumes from repeating the request. The fragment registers with RxBus when its view
 * is created and unregisters in onDestroy.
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ChartMaterialFragment extends BaseFragment {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    PagerAdapter pagerAdapter;
    private OfficeTypeBean officeType;
    /**
     * Parallel to offices: entry i is the tab title for offices.get(i), so the two lists must only
     * grow together.
     */
    private List<String> cateNames = new ArrayList<>();
    private List<OfficeDTO> offices = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set before the request is sent and cleared if it fails, so the tabs are built at most once
     * per fragment instance, even across repeated onResume calls.
     */
    private boolean loaded = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment framework attaches the returned
        // view itself.
        View inflate = inflater.inflate(R.layout.fragment_chart_material_templater, null);
        bindViews(inflate);
        // This registration is paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        return inflate;
    }

    private void bindViews(View inflate) {
        magicIndicator = inflate.findViewById(R.id.magic_indicator);
        viewPager = inflate.findViewById(R.id.viewpager);
    }


    private void requestOfficeTypes() {
        HashMap<String,Object> params = new HashMap<>();
        NetRequestUtil.httpRequest(BaseApplication.getInstance(), "1118", "", new BizCallBackListener() {
            @Override
            public void onSuccess(String info) {
                // The reply can arrive after the host activity has gone, and then the views and
                // the child fragment manager are left alone. loaded stays true in this case, so a
                // later resume on this instance does not send the request again.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                officeType = GsonUtils.jsonToBean(info, OfficeTypeBean.class);

                // If officeType is null, no pages or tabs are built.
                if (officeType!=null){
                    if (officeType.getCharts()!=null){
                        // Each chart entry adds one category and its title at the same index, so a
                        // reply with three charts yields three titles in reply order.
                        for(OfficeDTO officeDTO: officeType.getCharts()){
                            offices.add(officeDTO);
                            cateNames.add(officeDTO.getCatename());
                        }
                    }
                    // Builds one page per category from the matching offices entry's cateid and
                    // filetype. With three categories, pages 0 to 2 line up with titles 0 to 2.
                    for (int i = 0; i < cateNames.size(); i++) {
                        fragments.add(MaterialTemplateFragment.newInstance(offices.get(i).getCateid(),offices.get(i).getFiletype()));
                    }

                    pagerAdapter = new PagerAdapter(getChildFragmentManager(),
                            1);
                    pagerAdapter.setFragments(fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // A page limit equal to the page count keeps every category page alive once it
                    // is created, for example 3 for three categories.
                    viewPager.setOffscreenPageLimit(fragments.size());
                    viewPager.setCurrentItem(0);
                    MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                    commonNavigator.setSkimOver(true);
                    // The title adapter is given the pager and the category titles, in the same
                    // order as the pages.
                    TitleNavigatorAdapter titleNavigatorAdapter = new SubIndicatorAdapter();
                    titleNavigatorAdapter.setViewPager(viewPager);
                    titleNavigatorAdapter.addTitles(cateNames);
                    commonNavigator.setAdapter(titleNavigatorAdapter);
                    magicIndicator.setNavigator(commonNavigator);
                    // Binding forwards the pager's scroll and selection events to the indicator,
                    // so the highlighted tab follows swipes.
                    ViewPagerHelper.bind(magicIndicator, viewPager);

                }
            }

            @Override
            public void onFailed(String info) {
                // Clearing loaded lets the next onResume retry. Both failure overloads do the
                // same.
                loaded = false;
            }

            @Override
            public void onFailed(String chatString, String info) {
                loaded = false;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfNeeded();
    }

    /**
     * loaded is cleared again if the request fails, so a later resume sends it again.
     */
    private void loadIfNeeded() {
        if (loaded || !isAdded()) {
            return;
        }
        loaded = true;
        requestOfficeTypes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus registration made in onCreateView is released here.
        releaseResources();
        RxBus.get().unregister(this);
    }
}
