/*
 * Shows the auto-renewal state of a subscription and lets the user either cancel renewal or go to
 * the VIP center. initView reads the status, renewal date and subscription id from the launching
 * intent. It switches the labels and tips on whether status is "1" and computes the days left
 * until the renewal date. Cancelling passes two confirmations before a request is sent. On success
 * an RxBus "refresh" event of type "refresh_subscribe" is posted and the screen closes.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.Utils;

import java.util.HashMap;

public class QuitSubscribeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout rootLayout;
    ImageView backButton, statusIcon;
    TextView titleView, statusView, endTimeView, vipDayView, openTipView, closeTipView;
    GradientView subscribeButton;
    /**
     * Filled from the intent extras "status", "time" and "id". status and time must be present,
     * because initView calls methods on both directly.
     */
    private String status, time, subscriptionId;

    @Override
    protected void initView() {
        status = getIntent().getStringExtra("status");
        time = getIntent().getStringExtra("time");
        subscriptionId = getIntent().getStringExtra("id");
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        backButton = (ImageView) findViewById(R.id.m_back_iv);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        statusIcon = (ImageView) findViewById(R.id.m_status_iv);
        statusView = (TextView) findViewById(R.id.m_status_tv);
        endTimeView = (TextView) findViewById(R.id.m_vip_endtime_tv);
        vipDayView = (TextView) findViewById(R.id.m_vip_day_tv);
        subscribeButton = (GradientView) findViewById(R.id.m_subscribe_tv);
        openTipView = (TextView) findViewById(R.id.m_open_tip_tv);
        closeTipView = (TextView) findViewById(R.id.m_close_tip_tv);
        setupRootLayout(rootLayout);
        titleView.setText("自动续费设置");
        // "1" means renewal is on; any other value shows the off state with a button leading to
        // the VIP center.
        if (status.equals("1")) {
            statusIcon.setImageResource(R.mipmap.icon_vip_red);
            statusView.setText("自动续费状态：已开启");
            subscribeButton.setText("取消自动续费");
            openTipView.setVisibility(View.GONE);
            closeTipView.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setImageResource(R.mipmap.icon_vip_gray);
            statusView.setText("自动续费状态：已关闭");
            subscribeButton.setText("开通会员");
            openTipView.setVisibility(View.VISIBLE);
            closeTipView.setVisibility(View.GONE);
        }
        endTimeView.setText("会员续费预计扣费时间：" + time);
        // The result is treated as seconds, since it is compared against currentTimeMillis()/1000,
        // and parsing "yyyy-MM-dd" gives the start of the renewal day.
        long time1 = Long.parseLong(DateUtil.dateToStamp(time, "yyyy-MM-dd"));
        // Compares with the current instant, not with today's start, so a renewal date of today
        // counts as past once the day has begun and shows 0 days.
        if (time1 < System.currentTimeMillis() / 1000) {
            vipDayView.setText("续费剩余时间：0天");
        } else {
            // Whole days between the start of today and the renewal date
            int i = (int) ((time1 - Long.parseLong(DateUtil.dateToStamp(DateUtil.stampToDate("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd"), "yyyy-MM-dd"))) / 24 / 60 / 60);
            vipDayView.setText("续费剩余时间：" + i + "天");
        }
        backButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_subscribe_tv) {
            // Only position 1 from this tip leads on to cancelSubscribe, which asks once more
            // before sending anything.
            if (status.equals("1")) {
                Utils.showTip(QuitSubscribeActivity.this, "确定要取消自动续费功能?", "取消", "确认", new OnItemsClickListener() {

                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            cancelSubscribe();
                        }
                    }
                });
            } else {
                Utils.goVipCenter(this);
            }
        }
        // Tracks every click, including the back button.
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actviity_quit_subscribe;
    }

    /**
     * The request is sent only from the confirm button; the cancel callback does nothing.
     */
    private void cancelSubscribe() {
        DialogHelper.showConfirmDialog(this, "提示", "取消订阅后，会员到期将会失去相关权益。是否确定取消订阅？", "确定", "取消", new CommonTipsDialog.DialogCallback() {

            @Override
            public void onDialogCancel() {
            }

            @Override
            public void onDialogConfirm() {
                showProgress("取消订阅");
                HashMap<String, Object> params = new HashMap<>();
                // The subscription id goes under "ids" with a fixed platform code, sent with
                // business code "10408" on the base path.
                params.put("ids", subscriptionId);
                params.put("platformcode", "ALI");
                NetRequestUtilV2.getInstance().requestBdStream(QuitSubscribeActivity.this, BizPath.BASE.getPath(), "10408", params, new BizCallBackListener() {
                    @Override
                    public void onFailed(String msg) {
                        // Both callbacks return early once the activity is gone, so no progress
                        // dialog, toast or finish runs on a closed screen.
                        if (isActivityGone()) {
                            return;
                        }
                        dismissProgress();
                        // The screen stays open after a failure, so the user can try again.
                        showToast("取消订阅失败");
                    }

                    @Override
                    public void onSuccess(String info) {
                        if (isActivityGone()) {
                            return;
                        }
                        // Posting before finish lets screens subscribed to "refresh" reload the
                        // subscription state.
                        RxBus.get().post("refresh", new EventPayload("refresh_subscribe"));
                        dismissProgress();
                        showToast("取消订阅成功");
                        finish();

                    }
                });
            }
        });
    }
}
