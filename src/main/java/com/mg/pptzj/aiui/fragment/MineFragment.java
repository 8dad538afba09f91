/*
 * Runs the account ("mine") screen: it binds the header views and a four-column menu grid, sends
 * every header click through one id-based dispatcher, and repaints login, VIP and ban state from
 * the UserInfoStore, CommonSetting and ChatManager singletons. Login progress arrives as RxBus
 * "refresh" events. Each event is re-posted to the handler with a one-second delay, and the
 * handler creates, shows and dismisses one shared loadingDialog. onCreateView must bind views
 * before setupMenu, because setupMenu and updateUserInfo write to those views straight away. The
 * RxBus registration made there is undone in onDestroy, where pending handler messages are also
 * dropped.
 */
package com.mg.pptzj.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtils;
import com.bl.baseutils.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.mg.app.AppSettings;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.MyCollectActivity;
import com.mg.pptzj.aiui.activity.PCActivity;
import com.mg.pptzj.aiui.activity.mine.AboutActivity;
import com.mg.pptzj.aiui.activity.mine.BillsActivity;
import com.mg.pptzj.aiui.activity.mine.ContactCustomerServiceActivity;
import com.mg.pptzj.aiui.activity.mine.FeedBackActivity;
import com.mg.pptzj.aiui.activity.mine.FeedBackTypeActivity;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.aiui.activity.mine.MyCaptureActivity;
import com.mg.pptzj.aiui.activity.mine.MyPointActivity;
import com.mg.pptzj.aiui.activity.mine.SetActivity;
import com.mg.pptzj.aiui.activity.mine.UserInfoActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.MineMenuRVAdapter;
import com.mg.pptzj.aiui.dialog.CouponDialog;
import com.mg.pptzj.aiui.dialog.LoadingDialog;
import com.mg.reward.manager.ad.AdManager;
import com.mg.pptzj.manager.bean.BanInfo;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.manager.ChatManager;
import com.mg.pptzj.network.BanAccountRequest;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.BanBean;
import com.mg.pptzj.network.bean.MovieTextSampleResult;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.CountdownTimerWrapper;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.PermissionUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;
import com.mingyang.common.OrderCenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.snowplowanalytics.snowplow.Snowplow;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * Implements OnLoginProcessListener so that updateUserInfo can pass this fragment to miLogin, and
 * the Xiaomi result comes back through finishLoginProcess.
 */
public class MineFragment extends Fragment implements OnLoginProcessListener {
    private TextView copyTv;
    private TextView userInfoTv;
    private TextView vipTimeTv;
    private CircleImageView headImage;
    private TextView nameTv;
    private TextView banTv;
    private TextView refreshVipTv;
    private RecyclerView recyclerView;
    private ImageView scanIv;

    //底部菜单
    List<TextBean> menuItems = new ArrayList<>();
    /**
     * Built fresh on each setupMenu call over menuItems. Item clicks switch on the TextBean id
     * stored in each item, not on the grid position.
     */
    MineMenuRVAdapter menuAdapter;

    private ImageView toPcIv;
    /**
     * Overwritten from CommonSetting on each logged-in repaint; it only drives which VIP line is
     * shown.
     */
    String vipStatus;
    /**
     * Shared by the handler cases: MSG_LOGINING creates it lazily, and every dismiss path sets it
     * back to null so the next login shows a new dialog.
     */
    LoadingDialog loadingDialog;
    /**
     * Set true when the login dialog is shown and false when the complete or hide message
     * dismisses it.
     */
    private boolean loginDialogShowing = false;
    /**
     * Message codes for handler; onRefresh posts each one 1000 ms after its matching event.
     */
    private final static int MSG_REFRESH_USER = 2;
    private final static int MSG_LOGINING = 4;
    private final static int MSG_LOGIN_COMPLETE = 5;
    private final static int MSG_HIDE_LOGINING = 6;

    private View goVipLayout, goCollectLayout, chargeView;
    private View userInfoLayout;

    /**
     * Created on the first refresh-VIP tap and reused after that, so repeated taps restart the
     * same 10 s timer.
     */
    CountdownTimerWrapper countdownTimer;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_USER:
                    // Ensures the app's directory exists before the screen is repainted after a
                    // user change.
                    Utils.createDirectory();
                    updateUserInfo();
                    break;
                case MSG_LOGINING: {
                    loginDialogShowing = true;
                    if (loadingDialog == null) {
                        // Created only when absent, so a second MSG_LOGINING while a dialog exists
                        // shows the same instance again.
                        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.登录中));
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showDialog();
                    // Fallback dismissal: if no complete or hide message has cleared the dialog
                    // within 3000 ms, it is closed here and the field is nulled.
                    // loginDialogShowing is left as it was.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }
                    }, 3000);
                    break;
                }
                case MSG_LOGIN_COMPLETE:
                    // The dialog is dismissed only if it is still showing, but updateUserInfo runs
                    // either way, so a login-complete event always repaints the header.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginDialogShowing = false;
                        loadingDialog = null;
                    }
                    updateUserInfo();
                    break;
                case MSG_HIDE_LOGINING: {
                    // Same dismissal as login-complete, without the repaint, for flows that end
                    // without a user change.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginDialogShowing = false;
                        loadingDialog = null;
                    }
                    break;
                }
            }
        }
    };

    /**
     * Each on...Click wrapper first runs the shared handleClick dispatcher and then reports the
     * tap to GravityEngine auto-tracking, so a screen change starts before the track call.
     */
    private void onGoVipClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onUserInfoClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onScanClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCollectClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onToPcClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCopyClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRefreshVipClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onChargeClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends biz request "1132" with title and page "1", serialized to JSON through GsonUtils. On
     * success the data string is parsed into MovieTextSampleResult.
     */
    private void requestSampleText() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", "英");
        params.put("page", "1");
        NetRequestUtil.httpRequest(requireActivity(), "1132", GsonUtils.beanToJson(params), new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {

                MovieTextSampleResult result = GsonUtils.jsonToBean(data, MovieTextSampleResult.class);

            }
        });

    }


    private void initMenuItems() {
        // Clearing first keeps repeated setupMenu calls from stacking duplicate items.
        menuItems.clear();
        // The third argument is the id that onItemClick switches on; list order is grid order. For
        // example, 兑换码 carries id 10 and opens a CouponDialog. With eight items the four-column
        // grid shows two rows.
        menuItems.add(new TextBean("我的积分", null, 7, R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean(getString(R.string.消费记录), null, 1, R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean(getString(R.string.联系客服), null, 2, R.mipmap.icon_mine_kefu));
        menuItems.add(new TextBean(getString(R.string.兑换码), null, 10, R.mipmap.icon_mine_dhm));
        menuItems.add(new TextBean(getString(R.string.关于我们), null, 3, R.mipmap.icon_mine_about));
        menuItems.add(new TextBean(getString(R.string.用户协议), null, 9, R.mipmap.icon_mine_user_statement));
        menuItems.add(new TextBean(getString(R.string.账户设置), null, 4, R.mipmap.icon_mine_setting));
        menuItems.add(new TextBean("投诉举报", null, 5, R.mipmap.icon_jubao));
    }

    private void handleClick(View v) {
        // One fresh Intent per tap; each branch sets its target class before calling
        // startActivity.
        Intent intent = new Intent();
        int id = v.getId();
        // Copying the user id is a silent no-op when there is no valid session.
        if (id == R.id.copy_tv) {
            if (UserInfoStore.getInstance().hasValidSession()) {
                ClipboardHelper.getInstance().copy(getContext(), UserInfoStore.getInstance().userId);
            }
        } else if (id == R.id.to_pc_iv) {
            GravityEngineHelper.trackAction("我的页面", "电脑端PPT", "点击 “电脑端PPT” 按钮，进入页面");
            intent.setClass(getActivity(), PCActivity.class);
            startActivity(intent);
        } else if (id == R.id.go_collect_cl) {
            GravityEngineHelper.trackAction("我的页面", "我的收藏", "点击 “我的收藏” 按钮，进入页面");
            intent.setClass(getActivity(), MyCollectActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_userinfo_ll) {
            // Logged-in users open their profile; others are sent to the login flow instead.
            if (UserInfoStore.getInstance().hasValidSession()) {
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.m_scan_iv) {
            // Without the camera permission, Utils.goPermission receives two index-aligned lists,
            // the rationale text and the permission name. startScan runs only when the check
            // passes.
            boolean isGranted = PermissionUtils.checkPermission(getActivity(), "android.permission.CAMERA");
            if (!isGranted) {
                ArrayList<String> names = new ArrayList<>();
                names.add("相机权限用于扫码登录打开相机进行扫描");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.CAMERA");
                Utils.goPermission(getActivity(), names, permissions);
            } else {
                startScan();
            }
            return;
        } else if (id == R.id.m_charge_iv || id == R.id.go_vip_cl) {
            if (id == R.id.m_charge_iv) {
                GravityEngineHelper.trackAction("我的页面", "Banner会员充值", "点击 “Banner会员充值” 按钮，，进入页面");
            } else {
                GravityEngineHelper.trackAction("我的页面", "会员充值", "点击 “会员充值” 按钮，进入页面");
            }
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (id == R.id.refresh_vip_tv) {
            // The button stays unclickable until onCountdownEnd, so it can be refreshed once per
            // 10 s window.
            refreshVipTv.setClickable(false);
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimerWrapper(10000, 1000);
            }
            countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onProgress(long millisUntilFinished) {
                    // Integer division turns milliseconds into whole seconds: 7400 ms left shows
                    // 已刷新 followed by "7s)".
                    refreshVipTv.setText(getString(R.string.已刷新) + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onCountdownEnd() {
                    refreshVipTv.setText(R.string.刷新会员);
                    refreshVipTv.setClickable(true);
                }
            }, "refresh_vip");

            // The ban and VIP refreshes start right away; they do not wait for the countdown.
            refreshBanStatus();
            VipStatusManager.getInstance(requireActivity()).update("", null);
            Logger.log("coins = " + UserInfoStore.getInstance().getNetCoins());
        }
    }

    private void refreshBanStatus() {
        // Runs only when ChatManager is enabled. The response must list at least one user, because
        // only the first entry is read.
        if (ChatManager.getInstance().isEnabled()) {
            new BanAccountRequest().startRefresh(new BizCallBackListener() {
                @Override
                public void onSuccess(String data) {
                    BanBean banBean = GsonUtils.jsonToBean(data, BanBean.class);
                    BanBean.UsersDTO userBean = banBean.getUsers().get(0);
                    // A status of "0" asks ChatManager to refresh the cached ban info for the
                    // current userId; any other status leaves it unchanged.
                    if ("0".equals(userBean.getStatus())) {
                        ChatManager.getInstance().refreshBanInfo(UserInfoStore.userId);
                    }
                }
            });
        }
    }

    private void setupMenu() {
        Logger.log("pcLink" + GrayControlManager.getInstance().getPcLink());
        // The PC entry icon appears only when gray control supplies a non-empty PC link.
        if (StringUtil.isNotEmpty(GrayControlManager.getInstance().getPcLink())) {
            toPcIv.setVisibility(View.VISIBLE);
        } else {
            toPcIv.setVisibility(View.GONE);
        }

        initMenuItems();
        menuAdapter = new MineMenuRVAdapter();
        menuAdapter.setList(menuItems);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is looked up by position, but the screen is chosen by its id, so
                // reordering initMenuItems does not change routing.
                TextBean item = menuAdapter.getItem(position);
                Intent intent = new Intent();
                switch (item.id) {
                    case 0:
                        intent.setClass(getActivity(), VipCenterActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(getActivity(), BillsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        // When gray config provides a customer-service route it is used directly,
                        // with no login check; otherwise the in-app contact screen requires a
                        // session.
                        if (GrayControlManager.getInstance().hasCustomerService()) {
                            Utils.goService(0, requireActivity());
                        } else {
                            if (UserInfoStore.getInstance().hasValidSession()) {
                                startActivity(new Intent(requireActivity(), ContactCustomerServiceActivity.class));
                            } else {
                                Utils.goLogin(requireActivity());
                            }
                        }
                        break;
                    case 3:
                        intent.setClass(getActivity(), AboutActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(getActivity(), SetActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        // Complaints need a session, and here a logged-out user only gets a toast
                        // instead of the login redirect. SVIP users get the feedback-type chooser;
                        // everyone else gets the plain feedback screen.
                        if (!UserInfoStore.getInstance().hasValidSession()) {
                            ToastUtils.show(getActivity(), "请先登录");
                            return;
                        }
                        if (VipManager.getInstance().isSvip()) {
                            intent.setClass(getActivity(), FeedBackTypeActivity.class);
                        } else {
                            intent.setClass(getActivity(), FeedBackActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case 7:
                        // The points screen sends logged-out users to login and returns before the
                        // intent is started.
                        if (!UserInfoStore.getInstance().hasValidSession()) {
                            Utils.goLogin(requireActivity());
                            return;
                        }
                        intent.setClass(requireContext(), MyPointActivity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        //隐私保护指引
                        HelpActivity.start(requireActivity(), getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
                        break;
                    case 9:
                        //用户服务条款
                        HelpActivity.start(requireActivity(), getString(R.string.用户服务条款), Utils.getUserStatementUrl());
                        break;
                    case 10:
                        new CouponDialog(requireActivity()).show();
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
        // Four columns: the eight menu entries lay out as two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Ending with a repaint and a ban refresh makes the header correct as soon as the view is
        // created, before any RxBus event arrives.
        updateUserInfo();
        refreshBanStatus();
    }

    /**
     * 扫码
     */
    private void startScan() {
        // Built on the host activity, so the scan result is delivered to that activity's
        // onActivityResult, not to this fragment.
        IntentIntegrator intentIntegrator = new IntentIntegrator(requireActivity());
        // Only QR codes are accepted. It beeps on a hit, does not keep the barcode image, and
        // shows the custom MyCaptureActivity screen.
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setPrompt("请扫描二维码");
        intentIntegrator.setCameraId(0); // 默认为0，为后置摄像头，可以改为1选择使用前置摄像头
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBarcodeImageEnabled(false);
        intentIntegrator.setCaptureActivity(MyCaptureActivity.class); // 设置自定义的扫码界面
        intentIntegrator.initiateScan();
    }

    private void bindViews(View v) {
        // Must run before setupMenu, which sets visibility and adapters on these fields.
        headImage = v.findViewById(R.id.m_head_iv);
        nameTv = v.findViewById(R.id.m_name_tv);
        copyTv = v.findViewById(R.id.copy_tv);
        userInfoTv = v.findViewById(R.id.m_userinfo_tv);
        vipTimeTv = v.findViewById(R.id.m_viptime_tv);
        recyclerView = v.findViewById(R.id.recycler_view);

        banTv = v.findViewById(R.id.m_ban_iv);
        refreshVipTv = v.findViewById(R.id.refresh_vip_tv);

        toPcIv = v.findViewById(R.id.to_pc_iv);
        scanIv = v.findViewById(R.id.m_scan_iv);
        goVipLayout = v.findViewById(R.id.go_vip_cl);
        goCollectLayout = v.findViewById(R.id.go_collect_cl);
        chargeView = v.findViewById(R.id.m_charge_iv);
        userInfoLayout = v.findViewById(R.id.m_userinfo_ll);
        // Every header click listener goes through its on...Click wrapper, so all taps are both
        // dispatched and tracked.
        goVipLayout.setOnClickListener((View view) -> {
            onGoVipClick(view);
        });
        goCollectLayout.setOnClickListener((View view) -> {
            onCollectClick(view);
        });
        chargeView.setOnClickListener((View view) -> {
            onChargeClick(view);
        });
        userInfoLayout.setOnClickListener((View view) -> {
            onUserInfoClick(view);
        });
        refreshVipTv.setOnClickListener((View view) -> {
            onRefreshVipClick(view);
        });
        toPcIv.setOnClickListener((View view) -> {
            onToPcClick(view);
        });
        copyTv.setOnClickListener((View view) -> {
            onCopyClick(view);
        });
        scanIv.setOnClickListener((View view) -> {
            onScanClick(view);
        });
    }

    /**
     * 更新用户信息
     */
    @SuppressLint("SetTextI18n")
    private void updateUserInfo() {
        // Pushes the current userId and sid into OrderCenter's config and sets that config,
        // serialized to JSON, as the Snowplow tracker's app id. Any exception is only logged so
        // the UI update below still runs.
        try {
            OrderCenter.getInstance().getConfig().setUserid(UserInfoStore.getInstance().userId);
            OrderCenter.getInstance().getConfig().setSid(UserInfoStore.getInstance().sid);
            if (Snowplow.getTracker("appTracker") != null) {
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(OrderCenter.getInstance().getConfig()));
            } else {
                Logger.logError("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        try {
            // Registers the user id as a GravityEngine user property; a JSON failure is printed
            // and skipped.
            JSONObject properties = new JSONObject();
            properties.put("userid", UserInfoStore.getInstance().userId);
            GravityEngineHelper.getInstance().getGravityEngineSDK().user_set(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (UserInfoStore.getInstance().hasValidSession()) {
            refreshVipTv.setVisibility(View.VISIBLE);
            scanIv.setVisibility(View.VISIBLE);
            // The "active_power" preference makes requestRights run only on the first logged-in
            // repaint while the flag is false. The flag is written before the request is sent.
            if (!(boolean) SPUtils.get("active_power", false)) {
                SPUtils.put("active_power", true);
                requestRights();
            }
            // On the "xiaomi2" channel, when the Mi platform has no login info yet, it starts a Mi
            // login tagged with the app user id; the outcome arrives in finishLoginProcess.
            if ("xiaomi2".equals(AppSettings.CHANNEL) && (null == MiCommplatform.getInstance().getLoginInfo())) {
                String ticketUid;
                try {
                    ticketUid = UserInfoStore.getInstance().userId;
                    MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", ticketUid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Display name fallback: name, unless it is empty or the literal "null", then
            // authName, then telephone. If all three are empty, nameTv keeps its previous text.
            if (StringUtil.isNotEmpty(UserInfoStore.getInstance().name) && !UserInfoStore.getInstance().name.equals("null")) {
                nameTv.setText(UserInfoStore.getInstance().name);
            } else if (StringUtil.isNotEmpty(UserInfoStore.getInstance().authName)) {
                nameTv.setText(UserInfoStore.getInstance().authName);
            } else if (StringUtil.isNotEmpty(UserInfoStore.getInstance().telephone)) {
                nameTv.setText(UserInfoStore.getInstance().telephone);
            }
            userInfoTv.setVisibility(View.VISIBLE);
            copyTv.setVisibility(View.VISIBLE);
            userInfoTv.setText(String.format("ID：%s", UserInfoStore.getInstance().userId));

            // Ban state: "1" turns AppSettings.FEATURE_ENABLED on and shows the ban label; any
            // other state, or no ban info, turns both off. With ChatManager disabled both keep
            // their previous values.
            if (ChatManager.getInstance().isEnabled()) {
                BanInfo banInfo = ChatManager.getInstance().getBanInfo(UserInfoStore.getInstance().userId);
                if (banInfo != null) {
                    if (banInfo.state.equals("1")) {
                        AppSettings.FEATURE_ENABLED = true;
                        banTv.setVisibility(View.VISIBLE);
                    } else {
                        AppSettings.FEATURE_ENABLED = false;
                        banTv.setVisibility(View.GONE);
                    }
                } else {
                    AppSettings.FEATURE_ENABLED = false;
                    banTv.setVisibility(View.GONE);
                }
            }
            // When the host activity is finishing, the avatar load and VIP text are skipped; the
            // name and ID above are already set.
            if (getActivity().isFinishing()) return;

            vipTimeTv.setVisibility(View.VISIBLE);
            String photo = UserInfoStore.getInstance().photo;
            // An avatar is loaded only for a non-empty URL that is not the literal "null";
            // otherwise the current image stays.
            if (photo != null && !photo.isEmpty() && !photo.equals("null")) {
                GlideImageLoader2.with(getActivity()).getRequestManager().load(photo).into(headImage);
            }

            vipStatus = CommonSetting.instance().getVipStatus();
            // VIP line: an empty status or any value other than "1" shows the promo text, while
            // "1" shows the expiry date.
            if (StringUtil.isEmpty(vipStatus)) {
                vipTimeTv.setText(R.string.开通会员尊享高级特权);
            } else if (vipStatus.equals("1")) {
                String vipEndTime = CommonSetting.instance().getVipEndTime();
                // At least ten characters are needed for substring(0, 10); with fewer, vipTimeTv
                // keeps its old text. An end year more than 30 years ahead is shown as lifetime
                // membership: an end year 74 years ahead shows 终身会员, one year ahead shows the
                // first ten characters.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    int endYear = Integer.parseInt(vipEndTime.substring(0, 4));
                    // The current year comes from the system clock in seconds, formatted as "yyyy"
                    // by DateUtil.
                    int currentYear = Integer.parseInt(DateUtil.format("" + (System.currentTimeMillis() / 1000), "yyyy"));
                    if (endYear - currentYear > 30) {
                        vipTimeTv.setText(R.string.终身会员);
                    } else {
                        vipTimeTv.setText(getString(R.string.会员到期时间) + vipEndTime.substring(0, 10));
                    }
                }
            } else {
                vipTimeTv.setText(getString(R.string.开通会员尊享高级特权));
            }

        } else {
            // Logged-out state hides every account-only view and resets the avatar. It also sets
            // "firstweek" to true in preferences.
            nameTv.setText(R.string.请登录);
            scanIv.setVisibility(View.GONE);
            userInfoTv.setVisibility(View.GONE);
            copyTv.setVisibility(View.GONE);
            vipTimeTv.setVisibility(View.GONE);
            banTv.setVisibility(View.GONE);
            refreshVipTv.setVisibility(View.GONE);
            headImage.setImageResource(R.mipmap.icon_head_gray);
            SPUtils.put("firstweek", true); //登出 第一次进首頁
        }
        // Ad configuration is requested on every repaint, logged in or not; the callback only
        // calls the interface's default.
        AdManager.getInstance().requestAdConfig(new OnCallBackListener() {
            @Override
            public void callBack() {
                OnCallBackListener.super.callBack();
            }
        });

    }

    /**
     * Sends rights request "10006" with an empty parameter map to the RIGHTS biz path; the success
     * body is not read.
     */
    private void requestRights() {
        HashMap<String, Object> params = new HashMap<>();
        RightsInterestsRequestV2.http(getActivity(), BizPath.RIGHTS.getPath(), "10006", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }

    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo miAccountInfo) {
        // On code -3007 the Mi account uid is saved under "xiaomi_uid", unless the host activity
        // is finishing. Code -4002 and any other code are only logged.
        switch (code) {
            case -3007:
                String miUid;
                if (!getActivity().isFinishing()) {
                    miUid = miAccountInfo.getUid();
                    SPUtils.put("xiaomi_uid", miUid);
                }
                break;
            case -4002:
                Logger.log("参数错误");
                break;
            default:
                Logger.log("返回码:" + code);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root attributes are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.fragment_mine, null);
        bindViews(v);
        // Registered before setupMenu; it stays registered across hide and show and is removed
        // only in onDestroy.
        RxBus.get().register(this);
        setupMenu();
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Drops queued login messages and the pending 3-second dismiss runnable, so none of them
        // run against this fragment after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to FragmentTrackHelper after the superclass call.
        FragmentTrackHelper.trackFragmentPause(this);
    }


    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload event) {
        String type = event.type;
        if (type.equals("userinfo")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            handler.sendEmptyMessageDelayed(MSG_REFRESH_USER, 1000);
            Utils.goLoginNoReturn(requireActivity());
        } else if (type.equals("logining")) {
            handler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
        } else if (type.equals("login_complete")) {
            handler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (type.equals("hide_logining")) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Non-VIP users get a VIP status refresh on every resume, so a purchase made elsewhere can
        // be picked up; VIP users skip it.
        if (!VipManager.getInstance().isVip()) {
            VipStatusManager.getInstance(requireActivity()).update("", null);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the created view to FragmentTrackHelper, which pairs with the pause and resume
        // tracking calls.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards visibility hints from paging containers to FragmentTrackHelper, alongside
        // onHiddenChanged for show and hide transactions.
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
