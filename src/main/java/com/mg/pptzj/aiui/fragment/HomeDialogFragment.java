/*
 * Shows a bottom sheet with two swipeable pages, KeepOriginalTextFragment and
 * SummaryGenerationFragment, under a two-tab SegmentTabLayout. onViewCreated builds both pages and
 * gives each a listener that closes the sheet when the page confirms. It also links pager and tabs
 * in both directions, so a swipe moves the tab highlight and a tab tap moves the pager. The sheet
 * cannot be cancelled by touching outside it; the close icon dismisses it.
 */
package com.mg.pptzj.aiui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.network.interfaces.OnDialogClickListener;

import java.util.ArrayList;

public class HomeDialogFragment extends BottomSheetDialogFragment {
    private SummaryGenerationFragment summaryFragment;
    private KeepOriginalTextFragment originalFragment;
    PagerAdapter pagerAdapter ;
    /**
     * This list lives on the instance, so it is cleared before being refilled each time a view is
     * created.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @NonNull
    private OnDialogClickListener createDialogListener() {
        // Each call returns a new listener, so the two pages never share one.
        return new OnDialogClickListener() {
            @Override
            public void onDialogConfirm() {
                // dismiss commits a fragment transaction, and a commit throws once the manager's
                // state is saved. dismissAllowingStateLoss is used in that case, and also when no
                // fragment manager is available.
                if (getFragmentManager()!=null && !getFragmentManager().isStateSaved()){
                    dismiss();
                }else {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onDialogDismiss() {

            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_home_upload, container, false);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's parent view gets a transparent background, so only the inflated layout's
        // own background shows.
        View parent = (View)view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        SegmentTabLayout uploadSl = view.findViewById(R.id.upload_sl);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // Title order must match the order in which pages are added below: tab 0 is the
        // original-text page and tab 1 the summary page.
        String[] tabTitles = {"原文结构","总结生成"};
        uploadSl.setTabData(tabTitles);
        fragments.clear();
        originalFragment = new KeepOriginalTextFragment();
        summaryFragment = new SummaryGenerationFragment();
        originalFragment.setOnDialogClickListener(createDialogListener());
        summaryFragment.setDialogClickListener(createDialogListener());
        fragments.add(originalFragment);
        fragments.add(summaryFragment);
        // Using the child fragment manager ties the pages' lifecycle to this dialog fragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both pages alive while switching between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the page-to-tab half of the two-way sync; the tab listener below does
                // the reverse.
                uploadSl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the original-text page.
        viewPager.setCurrentItem(0);
        uploadSl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

}
