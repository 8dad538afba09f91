/*
 * Points page with a one-tab pager of usage records and a button to the fuel-pack purchase page.
 * The point totals are loaded once, from initView. The rights response is parsed, and only
 * sellgroup 3 entries feed the three totals, with missing numeric fields counted as zero.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.fragment.ExpendRecordsFragment;
import com.mg.pptzj.databinding.ActivityMyPointBinding;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.Numberdetail;
import com.mg.pptzj.network.bean.UserRightsDataRsp;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * My points: the remaining points from the rights request "10006" and the usage records list.
 */
public class MyPointActivity extends BaseVBActivity<ActivityMyPointBinding> {

    @Override
    protected void initView() {
        getBinding().includeTitle.titleTv.setText("我的积分");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        getBinding().buyFuelTv.setOnClickListener(this::onBuyFuelClick);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ExpendRecordsFragment.newInstance(""));
        // One tab, titled from the usage-records string, holds the single records fragment.
        getBinding().slideTab.setViewPager(getBinding().viewPager, new String[]{getString(R.string.使用记录)}, this, fragments);

        refreshPoints();
    }

    private void onBuyFuelClick(View view) {
        startActivity(new Intent(this, PointOilBagActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sums the sellgroup 3 entries as PointOilBagActivity does: the monthly part is free plus
     * quantity, the fuel part is oil, and the total is both.
     */
    private void refreshPoints() {
        RightsInterestsRequestV2.http(this, BizPath.RIGHTS.getPath(), "10006", new HashMap<>(), new BizCallBackListener() {
            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                UserRightsDataRsp rsp = GsonUtils.jsonToBean(data, UserRightsDataRsp.class);
                // If the response, its data or its list is missing, the three views keep whatever
                // they already show. A failed request only shows a toast.
                if (rsp == null || rsp.getData() == null || rsp.getData().getNumberdetail() == null) {
                    return;
                }
                double monthPoints = 0;
                double fuelPoints = 0;
                List<Numberdetail> numbers = rsp.getData().getNumberdetail();
                for (Numberdetail item : numbers) {
                    // Null entries, entries without a sellgroup and entries in any other group are
                    // skipped.
                    if (item == null || item.getSellgroup() == null || item.getSellgroup().intValue() != 3) {
                        continue;
                    }
                    monthPoints += (item.getRemainingfree() != null ? item.getRemainingfree() : 0.0)
                            + (item.getRemainingquantity() != null ? item.getRemainingquantity() : 0.0);
                    fuelPoints += item.getOil() != null ? item.getOil() : 0.0;
                }
                // Each figure is rounded on its own, and the total is rounded from the unrounded
                // sum, so it can differ from adding the two shown numbers. For example, free 2.4
                // plus quantity 3.3 gives 5.7 and shows 6, oil 1.5 shows 2, and the total 7.2
                // shows 7.
                getBinding().mouthTv.setText(String.valueOf(Math.round(monthPoints)));
                getBinding().fuelTv.setText(String.valueOf(Math.round(fuelPoints)));
                getBinding().totalTv.setText(String.valueOf(Math.round(monthPoints + fuelPoints)));
            }
        });
    }
}
