/*
 * Lists six complaint types. Tapping one opens FeedBackActivity2 with that type's title as
 * "key_2", and the submit button opens it with no extras, so both keys fall back to their defaults
 * there. The contact button goes to customer service when GrayControlManager allows it; otherwise
 * it opens the contact screen for a logged-in user or the login flow.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.rv.MineMenuRVAdapter2;
import com.mg.pptzj.databinding.ActivityFeedbackTypeBinding;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 投诉举报的类型选择
 */
public class FeedBackTypeActivity extends BaseVBActivity<ActivityFeedbackTypeBinding> {

    LinearLayout titleBar;
    TextView titleText;
    MineMenuRVAdapter2 typeAdapter;
    /**
     * Fixed list built by loadTypeItems; each entry has a title, an index from 0 to 5 and an icon.
     */
    List<TextBean> typeItems = new ArrayList<>();

    private void onContactClick(View v) {
        // 联系客服
        if (GrayControlManager.getInstance().hasCustomerService()) {
            Utils.goService(0, this);
        } else {
            if (UserInfoStore.getInstance().hasValidSession()) {
                startActivity(new Intent(this, ContactCustomerServiceActivity.class));
            } else {
                Utils.goLogin(this);
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadTypeItems() {
        typeItems.add(new TextBean("重复扣款", null, 0, R.mipmap.ic_feed_type_1));
        typeItems.add(new TextBean("支付成功会员未到账", null, 1, R.mipmap.ic_feed_type_2));
        typeItems.add(new TextBean("设备登录限制冲突", null, 2, R.mipmap.ic_feed_type_3));
        typeItems.add(new TextBean("购买了会员但功能无法使用", null, 3, R.mipmap.ic_feed_type_4));
        typeItems.add(new TextBean("发票开具问题", null, 4, R.mipmap.ic_feed_type_5));
        typeItems.add(new TextBean("其他问题", null, 5, R.mipmap.ic_feed_type_6));


        typeAdapter = new MineMenuRVAdapter2();
        typeAdapter.setNewData(typeItems);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class);
                // Only "key_2" is passed, so the form's title stays at its default "举报" while the
                // description names the chosen type.
                intent.putExtra("key_2", typeAdapter.getItem(position).title);
                startActivity(intent);
            }
        });
        getBinding().rv.setAdapter(typeAdapter);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initView() {

        titleBar = getBinding().includeTitle.rootLl;
        titleText = getBinding().includeTitle.titleTv;
        setupTitleBar(titleBar, false, false);
        // Builds the list and attaches the adapter before click listeners are wired and the title
        // is set.
        loadTypeItems();
        initClickListeners();
        setTitleText("投诉举报类型选择");

    }


    /**
     * 投诉举报
     */
    private void onFeedbackClick(View v) {
        // No extras are sent, so the form uses the default type "其他问题".
        startActivity(new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    public void initClickListeners() {
        getBinding().contactTv.setOnClickListener(v -> onContactClick(v));
        getBinding().submitTv.setOnClickListener(v -> onFeedbackClick(v));
    }
}
