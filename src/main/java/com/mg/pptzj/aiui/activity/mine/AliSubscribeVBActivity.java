/*
 * Lists the signed-in user's recurring subscription records for platform code "ALI" and lets the
 * user cancel one. loadSubscribeList sends request "10407" and fills AliSubscribeRVAdapter. It
 * runs from initView, after a successful cancellation, and on a "refresh" bus event, each time
 * only when UserInfoStore reports a valid session. Tapping an item's type_tv leads through
 * confirmCancelSubscribe to a confirmation dialog and request "10408". Tapping the row opens
 * QuitSubscribeActivity with the record's status, id and deduct time. RxBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.AliSubscribeRVAdapter;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.databinding.ActivityAliSubsrcibeBinding;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.bean.BaseNetBean;
import com.mg.pptzj.network.bean.Bills;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

import com.mg.pptzj.utils.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

public class AliSubscribeVBActivity extends BaseVBActivity<ActivityAliSubsrcibeBinding> {
    TextView titleView;
    AliSubscribeRVAdapter adapter;
    List<Bills.HistoryBean> bills;
    LinearLayout listContainer;

    /**
     * Child-view taps are told apart by view id. feed_tv opens the feedback screen for any row,
     * type_tv starts cancellation of the row at position, and other ids do nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log("position:" + position);
        Logger.log("view.getId():" + view.getId());
        Logger.log("feed_tv:" + R.id.feed_tv);
        Logger.log("type_tv:" + R.id.type_tv);
        if (view.getId() == R.id.feed_tv) {
            Intent toFeedIntent = new Intent();
            toFeedIntent.setClass(this, FeedBackTypeActivity.class);
            startActivity(toFeedIntent);
        } else if (view.getId() == R.id.type_tv) {
            // Reads from the activity's adapter field rather than the adapter parameter, which
            // shadows it in this method.
            Bills.HistoryBean item = this.adapter.getItem(position);
            confirmCancelSubscribe(item);
        }
    }

    private void confirmCancelSubscribe(Bills.HistoryBean item) {
        String status = item.getStatus();
        // only active subscriptions can be cancelled
        if (!"1".equals(status)) {
            return;
        }
        DialogHelper.showConfirmDialog(this,
                "提示",
                "取消订阅后，会员到期将会失去相关权益。是否确定取消订阅？",
                "确定",
                "取消",
                new CommonTipsDialog.DialogCallback() {
                    @Override
                    public void onDialogConfirm() {
                        showLoading("取消订阅");
                        HashMap<String, Object> reqMap = new HashMap<>();
                        // The record id is sent as "ids" along with the same platform code the
                        // list request uses.
                        reqMap.put("ids", item.getId());
                        reqMap.put("platformcode", "ALI");
                        NetRequestUtilV2.getInstance().requestBdStream(AliSubscribeVBActivity.this, BizPath.BASE.getPath(), "10408", reqMap, new BizCallBackListener() {
                            @Override
                            public void onSuccess(String result) {
                                // Network callbacks can arrive after the screen has closed, so
                                // each one returns early before touching the loading state or
                                // toasts.
                                if (isActivityFinished()) return;
                                dismissLoading();
                                showToast("取消订阅成功");
                                // After a successful cancel the list is fetched again, so the rows
                                // show the server's current state.
                                if (UserInfoStore.getInstance().hasValidSession()) {
                                    loadSubscribeList();
                                }
                            }

                            @Override
                            public void onFailed(String err) {
                                if (isActivityFinished()) return;
                                dismissLoading();
                                showToast("取消订阅失败");
                            }
                        });
                    }

                    @Override
                    public void onDialogCancel() {

                    }
                });
    }

    private void loadSubscribeList() {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("platformcode", "ALI");
        NetRequestUtilV2.getInstance().requestBdStream(AliSubscribeVBActivity.this, BizPath.BASE.getPath(), "10407", reqMap, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                if (isActivityFinished()) return;
                // The body is parsed as a BaseNetBean whose data is a list of HistoryBean. A null
                // parse result, as Gson gives for an empty body, shows a failure toast and leaves
                // the list unchanged.
                BaseNetBean dataBill = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<Bills.HistoryBean>>>() {
                }.getType());
                if (null == dataBill) {
                    showToast("获取数据失败");
                    return;
                }

                // An empty list only sets the empty view; a non-empty one is kept in bills and
                // replaces the adapter's items through setNewInstance.
                if (((List<Bills.HistoryBean>) dataBill.getData()).isEmpty()) {
                    adapter.setEmptyView(R.layout.item_empty);
                } else {
                    bills = (List<Bills.HistoryBean>) dataBill.getData();
                    adapter.setNewInstance(bills);
                }
            }

            @Override
            public void onFailed(String err) {
                if (isActivityFinished()) return;
                // Only non-empty error texts are shown, and they use the hjq toast utility instead
                // of the base activity's showToast.
                if (!StringUtil.isEmpty(err)) {
                    com.hjq.toast.ToastUtils.show(err);
                }
            }
        });
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        listContainer = getBinding().includeTitle.rootLl;
        titleView = getBinding().includeTitle.titleTv;
        applyStatusBarPadding(listContainer);
        titleView.setText("自动续费设置");

        adapter = new AliSubscribeRVAdapter();
        adapter.setAnimationEnable(true);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Because the empty view is set before any data arrives, it shows until a load fills the
        // list, and it stays when there is no valid session and nothing is loaded.
        adapter.setEmptyView(R.layout.item_empty);
        if (UserInfoStore.getInstance().hasValidSession()) {
            loadSubscribeList();
        }
        setupItemListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    // reloads the list when a "refresh_subscribe" event is posted on the "refresh" tag
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload refresh) {
        // Other payload types posted on the same tag are ignored, as are all events while there is
        // no valid session.
        if (refresh.type.equals("refresh_subscribe")
                && UserInfoStore.getInstance().hasValidSession()) {
            loadSubscribeList();
        }
    }

    /**
     * Called once from initView after the adapter exists; row taps and child-view taps get
     * separate listeners.
     */
    public void setupItemListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent gotoQuit = new Intent(AliSubscribeVBActivity.this, QuitSubscribeActivity.class);
                // Each extra is read by position from the activity's adapter field; the listener's
                // own adapter parameter is not used.
                gotoQuit.putExtra("status", AliSubscribeVBActivity.this.adapter.getItem(position).getStatus());
                gotoQuit.putExtra("id", AliSubscribeVBActivity.this.adapter.getItem(position).getId());
                gotoQuit.putExtra("time", AliSubscribeVBActivity.this.adapter.getItem(position).getDeducttime());
                startActivity(gotoQuit);
            }
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));
    }
}
