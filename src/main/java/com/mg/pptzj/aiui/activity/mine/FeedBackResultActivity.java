/*
 * Shows a confirmation screen after a complaint is submitted, setting up the bound title bar and
 * the title "投诉举报成功". initData has no statements, so menuAdapter and menuItems are never filled.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.rv.MineMenuRVAdapter;
import com.mg.pptzj.databinding.ActivityFeedbackResultBinding;
import com.mg.pptzj.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackResultActivity extends BaseVBActivity<ActivityFeedbackResultBinding> {

    MineMenuRVAdapter menuAdapter;


    List<TextBean> menuItems = new ArrayList<>();

    LinearLayout titleBar;
    TextView titleText;
    @Override
    protected void initView() {

        titleBar = getBinding().includeTitle.rootLl;
        titleText = getBinding().includeTitle.titleTv;
        setTitleBar(titleBar);
        initData();
        setTitleText("投诉举报成功");
    }


    public void initData() {

    }
}
