/*
 * Runs a membership purchase screen: it loads VIP tiers, sorts them by price, shows them with an
 * optional coupon discount on the first tier and, for users who already hold VIP, adds a second
 * tab of point packs. selectVip and selectPoint write the shared pricing fields (payPrice,
 * fullPrice, productName, productId, isSubscribe), and the pay paths read them later, so a product
 * must be selected before paying. A pay tap goes through handleClick, the agreement check and
 * pay(). On the "xiaomi2" channel createOrder makes a server order and hands a MiBuyInfo to the
 * main-thread handler, which starts MiCommplatform; finishPayProcess may then poll queryOrder.
 * Other channels call the pay managers directly. Results come back as RxBus "refresh" events to
 * onRefresh, while a looping equity video list plays cached clips and downloads missing ones.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.mg.pptzj.utils.Logger;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.AppSettings;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.adapter.rv.BaseRVAdapter;
import com.mg.pptzj.aiui.adapter.rv.PointAdapter;
import com.mg.pptzj.aiui.adapter.rv.PowerAdapter;
import com.mg.pptzj.aiui.adapter.rv.VipRVAdapter2;
import com.mg.pptzj.widget.FlowLayoutManager;
import com.mg.pptzj.aiui.dialog.ConfirmDialog;
import com.mg.pptzj.aiui.dialog.VipAgreementDialog;
import com.mg.pptzj.aiui.dialog.EquityDialog;
import com.mg.pptzj.aiui.dialog.UseCouponDialog;
import com.mg.pptzj.manager.bean.PageProperty;
import com.mg.pptzj.manager.pay.WeChatPayManager;
import com.mg.pptzj.manager.pay.GooglePayManager;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.DataManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.PaymentReporter;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.manager.pay.VipPayManager;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.network.BizChargeRequest;
import com.mg.pptzj.network.BizCouponRequest;
import com.mg.pptzj.network.BizGetBillsRequest;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.Bills;
import com.mg.pptzj.network.bean.CouponInfos;
import com.mg.pptzj.network.bean.TabEntity;
import com.mg.pptzj.network.bean.TextBean;
import com.mg.pptzj.network.bean.VipProductRsp;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.DownloadUtil;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GravityEngineHelper;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.FillVideoView;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPayProcessListener so MiCommplatform reports the end of each payment it starts from
 * doMiPay back to finishPayProcess on this activity.
 */
public class VipCenterActivity extends BaseActivity implements OnPayProcessListener {
    private LinearLayout rootLayout;
    private TextView titleTv;
    private RecyclerView vipRecyclerView;
    private LinearLayout couponLayout;
    private CountdownView couponCountdown;
    private TextView couponPriceTv;
    FillVideoView videoView;
    private LinearLayout wxLayout;
    ImageView wxChoiceIv;
    private LinearLayout alipayLayout;
    ImageView alipayChoiceIv;
    private TextView tipTv;
    private GradientView payBtn;
    private ImageView agreeIv;
    private TextView agreementTv;
    private RecyclerView equityRecyclerView;
    private View backView;
    private LinearLayout priceTipLayout; //价格提示信息
    private TextView chargeTipsTv; //充值说明
    private LinearLayout vipLayout;
    private RecyclerView pointRecyclerView;
    CommonTabLayout tabLayout;

    // 会员权益协议
    boolean isAgreed = false;


    // 会员列表
    VipRVAdapter2 vipAdapter;
    /**
     * Filled by loadChargeProducts and sorted in place so index 0 is the highest real price;
     * coupon logic, showCouponDialog and onRefresh treat index 0 as the discounted tier and read
     * get(0) directly.
     */
    private List<VipProducts> vipProducts = new ArrayList<>();
    //价格名称的map表
    HashMap<String,String> priceNameMap = new HashMap<>();

    /**
     * Holds the EquityDialog that showLoading builds once and then reuses.
     */
    private EquityDialog loadingDialog;

    // 优惠券
    CouponInfos coupon;
    /**
     * Handler code that routes a MiBuyInfo to doMiPay with channel "WXWAP"; MSG_ALI_PAY sends the
     * same object with "ALIPAY".
     */
    private static final int MSG_WX_PAY = 3;

    // 领取到的优惠价
    String couponPrice;


    // 选中的VIP档位
    int selectedVipPosition = 0;


    //支付价格
    String payPrice;
    /**
     * Sent to the pay managers and used as the MiBuyInfo product code; payVip may replace it from
     * priceNameMap, and onRefresh turns it into an analytics label by substring.
     */
    String productName;

    /**
     * Text form of getDuration() / 30 with integer division, e.g. 365 gives "12".
     */
    String durationMonths;
    /**
     * "1" marks a subscription product: selectVip then hides the WeChat row and setAgreementText
     * adds the renewal agreement link.
     */
    String isSubscribe;
    String productId;
    String realPrice;
    String fullPrice; //原价
    /**
     * True only while tier 0 is selected; createOrder appends ".coupon" to the product code when
     * this is set and the coupon bar is visible.
     */
    boolean isPromote = false;
    /**
     * Set by createOrder and cleared when the order request fails or finishPayProcess runs; the
     * "xiaomi2" confirm callbacks refuse a new payment while it is true.
     */
    boolean paying = false;
    /**
     * Set from the createOrder response, then used as the MiBuyInfo order id and as the key
     * queryOrder polls with.
     */
    String outTradeNo;  //我们后台生成的订单id

    /**
     * In payVip, 1 goes to WeChatPayManager, 2 (the default) to VipPayManager and 3 to
     * GooglePayManager; createOrder maps 1 to MSG_WX_PAY and any other value to MSG_ALI_PAY.
     */
    private int payType = 2;

    private static final int MSG_ALI_PAY=2;
    private static final int MSG_QUERY_PAY_RESULT=4;

    /**
     * The handler is created with the activity, on the main thread, so network callbacks that post
     * here have their work run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops every message once the activity is finishing, so a late poll or product load
            // never touches views of a closing screen; onDestroy also empties the queue.
            if(isFinishing()){
                return;
            }
            MiBuyInfo miBuyInfo;
            switch (msg.what) {
                case MSG_ALI_PAY:
                    miBuyInfo = (MiBuyInfo) msg.obj;
                    doMiPay(miBuyInfo, "ALIPAY");
                    break;
                case MSG_WX_PAY:
                    miBuyInfo = (MiBuyInfo) msg.obj;
                    doMiPay(miBuyInfo, "WXWAP");
                    break;
                case MSG_QUERY_PAY_RESULT:
                    queryOrder();
                    break;
                // Posted by loadChargeProducts. Sorting comes first so index 0 is the most
                // expensive tier, then the tier views are built, and the coupon loads last because
                // showCoupon reads vipProducts.get(0).
                case 1000:
                    sortProducts(vipProducts);
                    initVipView();
                    loadCoupon();
                    break;
            }


        }
    };

    /**
     * Clears paying so another attempt is allowed, then acts on the return code. Only -4006 starts
     * polling: it shows a loading message and runs queryOrder one second later. The other listed
     * codes just show a toast, and an unlisted code only clears the flag.
     */
    @Override
    public void finishPayProcess(int returnCode, @Nullable String message) {
        paying = false;
        switch (returnCode) {
            case -4002:
                showToast(R.string.参数错误);
                break;
            case -4005:
                showToast(R.string.支付取消);
                break;
            case -4006:
                showLoadingMessage(getString(R.string.查询支付结果中_));
                handler.sendEmptyMessageDelayed(MSG_QUERY_PAY_RESULT,1000);
                break;
            case -4000:
                showToast(R.string.支付失败);
                break;
            case -1001:
                showToast(R.string.点太快了_);
                break;
        }
    }

    /**
     * Starts the MiCommplatform unified payment with this activity as both the context and the
     * result listener; the channel string comes from the handler case.
     */
    private void doMiPay(MiBuyInfo miBuyInfo, String channel){
        try {
            MiCommplatform.getInstance().miUniPay(VipCenterActivity.this, miBuyInfo, this,channel,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index into videoList of the clip that is playing or queued; it wraps back to 0 after the
     * last clip.
     */
    int videoIndex = 0;
    List<TextBean> videoList;
    PowerAdapter powerAdapter;
    ImageView vipTipIv;

    /**
     * Point packs from loadVipProducts. selectPoint checks the index against this list, so it
     * stays empty and inert until that request succeeds.
     */
    private List<VipProducts> pointProducts = new ArrayList<>();
    private PointAdapter pointAdapter;
    /**
     * 0 shows VIP tiers and any other value shows point packs; it comes from the "tabIndex" intent
     * extra and is forced to 0 for users without VIP in initVipView.
     */
    int tabIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    /**
     * Order matters here. bindViews must run before any view is read, and RxBus registration comes
     * before requests that can lead to "refresh" events. loadChargeProducts starts the chain
     * (handler message 1000) that builds the tiers and then the coupon.
     */
    @Override
    protected void initView() {
        bindViews();

        RxBus.get().register(this);
        setStatus(rootLayout);

        titleTv.setVisibility(View.GONE);

        tabIndex = getIntent().getIntExtra("tabIndex",0);

        // Starting at "0" lets selectVip's tier-0 subtraction parse before any coupon exists; e.g.
        // a real price of 98 minus "0" yields "98.0".
        couponPrice = "0"; // 默认是0
        loadChargeProducts();
        VipStatusManager.getInstance(this).update("",null);

        // The five resources are joined into one string so each highlighted phrase can be located
        // with indexOf over the whole text.
        String tipString = getString(R.string.vip_center_1)+getString(R.string.vip_center_2)+getString(R.string.vip_center_3)+getString(R.string.vip_center_4)+getString(R.string.vip_center_5);
        SpannableStringBuilder tipSpan = new SpannableStringBuilder(tipString);

        String tip1 = getString(R.string.不支持退款);
        // indexOf returns -1 when a phrase is absent, and setSpan with a negative start throws, so
        // each of the three phrases must appear in the joined tip text.
        int tip1Start = tipString.indexOf(tip1);
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), tip1Start, tip1Start + tip1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String tip2 = getString(R.string.消费者权益保护法_);
        int tip2Start = tipString.indexOf(tip2);
        tipSpan.setSpan(new StyleSpan(Typeface.BOLD), tip2Start, tip2Start + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // consumerSpan opens the consumer-rights dialog; the colour and bold spans on the same
        // range only change how it looks.
        tipSpan.setSpan(consumerSpan, tip2Start, tip2Start + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), tip2Start, tip2Start + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This literal must match the tip resources character for character; tapping it runs
        // viewDetailSpan, which opens the equity dialog.
        String tip3 = "点击查看";
        int tip3Start = tipString.indexOf(tip3);
        tipSpan.setSpan(new StyleSpan(Typeface.BOLD), tip3Start, tip3Start + tip3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(viewDetailSpan, tip3Start, tip3Start + tip3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), tip3Start, tip3Start + tip3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        tipTv.setText(tipSpan);
        // Placeholder agreement text; setAgreementText replaces it as soon as a product is
        // selected.
        agreementTv.setText(Html.fromHtml(getString(R.string.开通前请阅读_)));

        // Each clip starts as soon as setVideoPath has prepared it, so playVideo alone is enough
        // to begin playback.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });
        // Advances to the next clip and wraps, e.g. with four clips index 3 goes to 0. A cached
        // clip plays at once; a missing one is downloaded without auto-play. The equity list
        // highlight follows the new index.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (videoIndex + 1 == videoList.size()) {
                    videoIndex = 0;
                } else {
                    videoIndex++;
                }
                if (FileUtil.isExist(CommonConfig.getCachePath() + videoList.get(videoIndex).title)) {
                    playVideo(videoList.get(videoIndex).title);
                } else {
                    downloadVideo(videoList.get(videoIndex).title, false);
                }
                powerAdapter.selectedPosition = videoIndex;
                powerAdapter.notifyDataSetChanged();
            }
        });

        // 下载视频
        videoList = DataManager.getInstance().getEquityItems();
        // Starts at 1 because clip 0 is handled just below with auto-play; downloadVideo skips
        // clips already in the cache.
        for (int i = 1; i < videoList.size(); i++) {
            downloadVideo(videoList.get(i).title, false);
        }
        // Reads videoList.get(0), so DataManager must supply at least one equity item.
        if (FileUtil.isExist(CommonConfig.getCachePath() + videoList.get(videoIndex).title)) {
            playVideo(videoList.get(videoIndex).title);
        } else {
            downloadVideo(videoList.get(videoIndex).title, true);
        }

        powerAdapter = new PowerAdapter();
        powerAdapter.setList(videoList);
        // Tapping an equity item jumps to that clip, playing it from cache or downloading it
        // without auto-play.
        powerAdapter.setItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int position) {
                videoIndex = position;
                if (FileUtil.isExist(CommonConfig.getCachePath() + videoList.get(videoIndex).title)) {
                    playVideo(videoList.get(videoIndex).title);
                } else {
                    downloadVideo(videoList.get(videoIndex).title, false);
                }
            }
        });
        equityRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        equityRecyclerView.setAdapter(powerAdapter);


        UmengUtil.useEvent("", "进入会员购买");

        GravityEngineHelper.trackAction("会员充值", "会员充值页面", "用户进入了会员充值页面");

        // Defaults to true; checkBills can clear it, and selectVip uses first-period promotional
        // prices only while it is true.
        firstWeek = (Boolean) SPUtils.get("firstweek",true);
        if (firstWeek) {
            checkBills();
        }
    }

    /**
     * Scans the bill history for the first bill whose type is "12", "13" or "14". That match
     * stores firstweek=false, clears the flag and reloads the tier adapter so first-week prices
     * disappear. An empty list returns early, and a non-empty error is posted to the handler as
     * message 2000.
     */
    private void checkBills() {
        new BizGetBillsRequest(this).start(new BizGetBillsRequest.BizGetBillsListener() {
            @Override
            public void onBizGetBillsFail(String err) {
                if (!StringUtil.isEmpty(err)) {
                    Message message = new Message();
                    message.obj = err;
                    message.what = 2000;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onBizGetBillsSuccess(Bills bills) {
                if (bills.data.bill.size() == 0) {
                    return;
                }
                List<Bills.HistoryBean> bill = bills.data.bill;
                for(int i=0;i<bill.size();i++){
                    if(bill.get(i).getBilltype().equals("12")||
                            bill.get(i).getBilltype().equals("13")||
                            bill.get(i).getBilltype().equals("14")){
                        SPUtils.put("firstweek",false);
                        firstWeek = false;
                        if(vipAdapter!=null){
                            vipAdapter.reloadFirstWeek();
                            vipAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }


            }

        });
    }

    /**
     * Polls the status of outTradeNo using the stored "xiaomi_uid". "TRADE_SUCCESS" resets the
     * consume counter, broadcasts "pay_vip_success", refreshes VIP status and shows a toast; any
     * other status only hides the loading view. A request failure hides loading and shows a toast.
     */
    private void queryOrder() {
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("out_trade_no", outTradeNo);
        params.put("uid", uid);
        NetRequestUtil.httpRequest(this, "1128", new Gson().toJson(params), new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "result" object or "orderStatus" field throws JSONException, and
                    // the catch below schedules another query one second later.
                    String status = jsonObject.getJSONObject("result").getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(status)) {
                        // 恢复可谈次数
                        dismissLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh",new EventPayload("pay_vip_success"));
                        //更新用户信息
                        VipStatusManager.getInstance(VipCenterActivity.this).update("payVip",null);
                        showToast(R.string.支付成功);
                    } else {
                        dismissLoading();
                    }
                } catch (JSONException e) {
                    handler.sendEmptyMessageDelayed(MSG_QUERY_PAY_RESULT, 1000);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(R.string.查询失败_);
            }
        });
    }

    @Override
    protected void initListener() {
    }
    @Override
    public void onBackPressed() {
       onBack();
    }
    /**
     * Clearing the handler stops any pending poll or payment dispatch; unregistering pairs with
     * the RxBus register in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengUtil.useEvent("", "离开会员购买");
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * On success this replaces vipProducts and maps each real price to its product name, then
     * posts 1000 so sorting and view building run on the handler's thread. A failure leaves the
     * list empty, and payVip then answers with a loading toast.
     */
    private void loadChargeProducts(){
        BizChargeRequest chargeRequest = new BizChargeRequest(this);
       chargeRequest.start(new BizChargeRequest.BizRechargetListener() {
            @Override
            public void onFailed(String err) {

            }

            @Override
            public void onSuccess(List<VipProducts> items) {
                vipProducts.clear();
                vipProducts.addAll(items);
                for(int i=0;i<vipProducts.size();i++){
                    // The key is the real price formatted with pattern "0", the same way payVip
                    // formats payPrice when it looks a name back up.
                    priceNameMap.put(Utils.setFormat("0", vipProducts.get(i).getRealprice()), vipProducts.get(i).getProductname());
                }
                handler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Handles "refresh" events. "coupon_get" redraws the coupon bar. The three payment outcomes
     * are labelled by productName containing "life", "year" or "month", checked in that order,
     * before being sent to analytics.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(EventPayload refresh) {
        String type = refresh.type;
        if (type.equals("coupon_get")) {
            showCoupon();
        } else if (type.equals("pay_vip_success") ||
                type.equals("pay_vip_failure") ||
                type.equals("pay_vip_cancel")) {
            String eventProduct = "";
            if(!StringUtil.isEmpty(productName)){
                if (productName.contains("life")) {
                    eventProduct = "终身会员";
                } else if (productName.contains("year")) {
                    eventProduct = "年会员";
                } else if (productName.contains("month")) {
                    eventProduct = "月会员";
                }
            }
            if (type.equals("pay_vip_success")) {
                if(StringUtil.isEmpty(AppSettings.channel)){
                    AppSettings.channel = Utils.getAppChannel();
                }
                // The report gets payPrice before the lines below recompute it, so it carries the
                // amount just paid.
                PaymentReporter.getInstance().reportPayment(this,payPrice);
                // A successful payment uses up the coupon: the bar is hidden, coupon is dropped
                // and couponPrice returns to "0".
                couponLayout.setVisibility(View.GONE);
                coupon = null;
                couponPrice = "0";
                if (selectedVipPosition == 0) {
                    fullPrice = vipProducts.get(0).getRealprice();
                    // With couponPrice now "0" this is tier 0's real price as float text, e.g.
                    // "98" becomes "98.0".
                    payPrice = ""+(Float.parseFloat(vipProducts.get(0).getRealprice()) - Float.parseFloat(couponPrice));
                    payBtn.setText("确认协议并支付￥" + payPrice);
                }

                GravityEngineHelper.trackAction("会员充值", "支付成功", "用户支付成功", eventProduct, PageProperty.PRODUCT_NAME);
            } else if (type.equals("pay_vip_cancel")) {
                GravityEngineHelper.trackAction("会员充值", "取消支付", "用户取消支付", eventProduct, PageProperty.PRODUCT_NAME);
            } else if (type.equals("pay_vip_failure")) {
                GravityEngineHelper.trackAction("会员充值", "支付失败", "用户支付失败", eventProduct, PageProperty.PRODUCT_NAME);
            }
        } else if (type.equals("userinfo")) {

        }
    }


    /**
     * Prefers the coupon cached under "vip_coupon". A cache that parses to null, or whose end_time
     * has passed, is removed and a fresh coupon is requested. couponDialogShown becomes true only
     * for a valid cached coupon, so the back press then skips the coupon dialog.
     */
    private void loadCoupon() {
        String couponStr = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(couponStr)) {
            couponDialogShown = false;
            loadCouponFromServer();

        } else {
            coupon = new Gson().fromJson(couponStr, CouponInfos.class);
            if (coupon == null) {
                couponDialogShown = false;
                SPUtils.remove("vip_coupon");
                loadCouponFromServer();
            } else {
                if(StringUtil.isEmpty(coupon.end_time)){
                    // An empty end_time becomes "0", which the check below treats as expired.
                    coupon.end_time = "0";
                }
                // end_time is in epoch seconds, so the current time is divided by 1000; e.g. an
                // end 600 seconds ahead gives 600 and the coupon is shown.
                long time = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
                if (time < 0) {
                    couponDialogShown = false;
                    SPUtils.remove("vip_coupon");
                    loadCouponFromServer();
                } else {
                    couponDialogShown = true;
                    showCoupon();
                }
            }
        }
    }
    /**
     * Keeps only the first entry of the returned coupo list. It is neither shown nor stored here;
     * showCouponDialog persists it on dismiss and posts "coupon_get". A failure leaves coupon as
     * it was.
     */
    private void loadCouponFromServer() {
        BizCouponRequest couponRequest = new BizCouponRequest(this);
        couponRequest.start(new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                CouponInfos couponList = new Gson().fromJson(result, CouponInfos.class);
                if (couponList.coupo != null && couponList.coupo.size() > 0) {
                    coupon = couponList.coupo.get(0);
                }
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }
    /**
     * setVideoPath prepares the file, and the prepared listener in initView starts it.
     */
    private void playVideo(String title) {
        String videoPath = CommonConfig.getCachePath() + title;
        videoView.setVideoPath(videoPath);
    }
    /**
     * Saves into the cache directory under the clip's own title, so later isExist checks find it.
     * Already cached clips return at once, and an exception while starting the download is
     * swallowed. isNeedPlay is true only for the first clip in initView.
     */
    private void downloadVideo(String title, boolean isNeedPlay) {
        if (FileUtil.isExist(CommonConfig.getCachePath() + title)) {
            return;
        }
        String url = "https://videos.example/app/video/" + title;
        try {
            DownloadUtil.get().download(new URL(url), CommonConfig.getCachePath(), title, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    if (isNeedPlay) {
                        playVideo(title);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * A VIP user gets no discount: couponPrice goes back to "0" and tier 0 is forced to reprice.
     * Otherwise the coupon value is shown and, while it has not expired, the discounted tier-0
     * price is applied and a countdown started.
     */
    private void showCoupon() {
        if (VipManager.getInstance().isVip()) {
            couponPrice = "0";
            couponLayout.setVisibility(View.GONE);
            selectVip(0, true);
            return;
        }
        couponLayout.setVisibility(View.VISIBLE);
        // Reads coupon.price and end_time, so coupon must be set before this runs.
        couponPriceTv.setText(""+Utils.setFormat("#.##",coupon.price));
        if(StringUtil.isEmpty(coupon.end_time)){
            coupon.end_time="0";
        }
        long time = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000;
        if (time < 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponPrice = coupon.price;
            // The discounted price is added to priceNameMap so payVip can map it back to tier 0's
            // name; e.g. 98 with a 20 coupon gives key "78".
            String promotePrice = ""+(Float.parseFloat(vipProducts.get(0).getRealprice())-Float.parseFloat(coupon.price));
            priceNameMap.put(Utils.setFormat("0",promotePrice),vipProducts.get(0).getProductname());
            if (selectedVipPosition == 0) {
                fullPrice = vipProducts.get(0).getRealprice();
                productName = vipProducts.get(0).getProductname();
                productId = vipProducts.get(0).getProductid();
                // Only changes the button when tier 0 is selected; e.g. 98 minus 20 gives "78.0".
                payPrice = ""+ (Float.parseFloat(vipProducts.get(0).getRealprice())-Float.parseFloat(couponPrice));
                isPromote = true;
                payBtn.setText(getString(R.string.确认协议并支付_)+payPrice);
            }else{
                isPromote = false;
            }
            // 优惠券有效时长，决定倒计时显示的时间单位
            long diff = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            if (diff < 60 * 60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (diff < 60 * 60 * 24) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }
            DynamicConfig builderConfirm = builder
                    .build();
            couponCountdown.dynamicShow(builderConfirm);
            // time is in seconds and CountdownView expects milliseconds.
            couponCountdown.start(time * 1000);
            couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Broadcasts "coupon_over" on the "refresh" tag when the countdown reaches
                    // zero.
                    RxBus.get().post("refresh", new EventPayload("coupon_over"));
                }
            });

        }

    }


    /**
     * Once true, the back press finishes straight away; onBack sets it before showing the coupon
     * dialog, so that dialog appears at most once per screen visit.
     */
    boolean couponDialogShown = false;

    /**
     * Each click lambda calls a wrapper that runs handleClick, which dispatches by view id, and
     * then logs the click for auto-tracking.
     */
    private void bindViews() {
        rootLayout = (LinearLayout) this.findViewById(R.id.m_root_ll);
        titleTv = (TextView) this.findViewById(R.id.m_title_tv);
        vipRecyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        couponLayout = (LinearLayout) this.findViewById(R.id.m_get_coupon_ll);
        couponCountdown = (CountdownView) this.findViewById(R.id.m_coupon_time_tv);
        couponPriceTv = (TextView) this.findViewById(R.id.m_coupon_price_tv);
        vipTipIv = (ImageView) this.findViewById(R.id.m_vip_tip_iv);
        videoView = (FillVideoView) this.findViewById(R.id.video);
        wxLayout = (LinearLayout) this.findViewById(R.id.m_wx_ll);
        wxChoiceIv = (ImageView) this.findViewById(R.id.m_choice_wx_iv);
        alipayLayout = (LinearLayout) this.findViewById(R.id.m_alipay_ll);
        alipayChoiceIv = (ImageView) this.findViewById(R.id.m_choice_alipay_iv);
        tipTv = (TextView) this.findViewById(R.id.m_tip_tv);
        payBtn = (GradientView) this.findViewById(R.id.m_pay_tv);
        agreeIv = (ImageView) this.findViewById(R.id.m_agree_iv);
        agreementTv = (TextView) this.findViewById(R.id.membership_agreement_tv);
        equityRecyclerView = (RecyclerView) this.findViewById(R.id.equity_rv);
        backView = this.findViewById(R.id.m_back_iv);
        priceTipLayout = this.findViewById(R.id.m_price_tip_ll);
        chargeTipsTv = this.findViewById(R.id.charge_goods_tips);
        vipLayout = this.findViewById(R.id.m_vip_ll);
        pointRecyclerView = this.findViewById(R.id.m_point_rv);
        tabLayout = this.findViewById(R.id.m_slide_tab);

        backView.setOnClickListener(v -> onBackClick(v));

        agreeIv.setOnClickListener(v -> onAgreeClick(v));

        payBtn.setOnClickListener(v -> onPayBtnClick(v));

        agreementTv.setOnClickListener(v -> onAgreementClick(v));

        wxLayout.setOnClickListener(v -> onWxLayoutClick(v));

        alipayLayout.setOnClickListener(v -> onAlipayLayoutClick(v));

    }


    /**
     * 切换充值类型的tab
     */
    private void switchTab() {
        // Keeps the adapter's current selection but forces a reprice, because the other tab has
        // overwritten the shared price and product fields.
        if (tabIndex == 0) {
            vipLayout.setVisibility(View.VISIBLE);
            pointRecyclerView.setVisibility(View.GONE);
            //默认选择第一项会员
            int currentPostion = 0;
            if(vipAdapter!=null){
                currentPostion = vipAdapter.getSelectedPosition();
            }
            selectVip(currentPostion,true);
        } else {
            vipLayout.setVisibility(View.GONE);
            pointRecyclerView.setVisibility(View.VISIBLE);
            //默认选择第一项加油包
            int currentPostion = 0;
            if(pointAdapter!=null){
                currentPostion = pointAdapter.getSelectedPosition();
            }
            selectPoint(currentPostion,true);

            // Point packs are treated as non-subscription, so only the member agreement link is
            // shown.
            setAgreementText("0");
        }
    }

    private void initVipView() {

        // Presets the pricing fields from tier 0 at its plain real price, with no coupon or
        // first-week adjustment; showCoupon or selectVip recompute it later.
        if (vipProducts.size() > 0) {
            payPrice = vipProducts.get(0).getRealprice();
            payBtn.setText(getString(R.string.确认协议并支付_)+payPrice);
            fullPrice = payPrice;
            productName = vipProducts.get(0).getProductname();
            productId = vipProducts.get(0).getProductid();
            realPrice = vipProducts.get(0).getRealprice();
            durationMonths = getDurationMonths(vipProducts.get(0));
            isSubscribe = String.valueOf(vipProducts.get(0).getIssubscribe());
            setAgreementText(isSubscribe);
        }
        vipAdapter = new VipRVAdapter2(this);
        vipAdapter.setData(vipProducts);
        vipAdapter.setOnRvItemClickListener(new BaseRVAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                selectVip(position, false);
            }
        });
        vipRecyclerView.setAdapter(vipAdapter);

        FlowLayoutManager flexboxLayoutManager = new FlowLayoutManager();
        vipRecyclerView.setLayoutManager(flexboxLayoutManager);

        ((SimpleItemAnimator) vipRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only VIP users get the tab bar and the point-pack request, which calls switchTab when it
        // finishes. Other users have the tabs hidden and tabIndex forced to 0, whatever the intent
        // asked for.
        if (VipManager.getInstance().isVip()) {
            vipTipIv.setVisibility(View.GONE);
            initTabs();
            initPointView();

            loadVipProducts();
            tabLayout.setCurrentTab(tabIndex);
        } else {
            vipTipIv.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            tabIndex = 0;
        }
    }

    /**
     * Integer division by 30: 365 gives "12", 31 gives "1" and anything under 30 gives "0".
     */
    private String getDurationMonths(VipProducts vipProducts) {
        return String.valueOf(vipProducts.getDuration() / 30);
    }

    /**
     * Tab positions 0 and 1 become tabIndex directly, and switchTab redraws the matching list.
     */
    private void initTabs() {
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("会员选择", R.drawable.bg_vip_selector, R.drawable.bg_vip_unselector));
        mTabEntities.add(new TabEntity("积分加油包", R.drawable.bg_vip_selector, R.drawable.bg_vip_unselector));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                switchTab();
            }
        });
    }

    /**
     * Choosing a pack also resets the agreement text to the member-only version.
     */
    private void initPointView() {
        pointAdapter = new PointAdapter();
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                selectPoint(i, false);
                setAgreementText("0");
            }
        });
        pointRecyclerView.setAdapter(pointAdapter);
        FlowLayoutManager flexboxLayoutManager = new FlowLayoutManager();
        pointRecyclerView.setLayoutManager(flexboxLayoutManager);
     }

    /**
     * 根据协议类型修改协议内容
     */
    private void setAgreementText(String isSubscribe) {
        // The span offsets are fixed character positions in these literals: 6–12 covers 《会员协议》 and
        // 13–19 covers 《续费协议》. Editing the text means editing the offsets too.
        if("1".equals(isSubscribe)){
            SpannableStringBuilder tipSpan = new SpannableStringBuilder("开通前请阅读《会员协议》和《续费协议》");
            ForegroundColorSpan tip1Span = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            ForegroundColorSpan tip2Span = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            tipSpan.setSpan(vipAgreementSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipSpan.setSpan(renewAgreementSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipSpan.setSpan(tip1Span, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipSpan.setSpan(tip2Span, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setText(tipSpan);
        }else {
            SpannableStringBuilder tipSpan = new SpannableStringBuilder("开通前请阅读《会员协议》");
            ForegroundColorSpan tip1Span = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            tipSpan.setSpan(vipAgreementSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipSpan.setSpan(tip1Span, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreementTv.setText(tipSpan);
        }

    }

    /**
     * Requests point packs with the listed parameters. On success it fills pointAdapter and
     * pointProducts, then calls switchTab, so the tab's price is applied only once both lists
     * exist. A null response or null data leaves the point tab empty. pointAdapter must already
     * exist, which initPointView ensures.
     */
    private void loadVipProducts() {

        HashMap<String,Object> params = new HashMap<>();
        params.put("apiversion","0");
        params.put("producttype","103");

        RightsInterestsRequestV2.http(this, BizPath.PRODUCT.getPath(), "10201", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                VipProductRsp vipProductRsp = GsonUtils.jsonToBean(result,VipProductRsp.class);
                if(vipProductRsp==null||vipProductRsp.getData()==null){
                    return;
                }
                pointAdapter.setList(vipProductRsp.getData());
                pointProducts = vipProductRsp.getData();
                switchTab();
            }

        });

    }

    // 首周体验标记
    boolean firstWeek;
    // 选择会员
    private void selectVip(int position, boolean isForce) {
        // Returns early until vipAdapter exists, or on a repeat tap of the selected tier unless
        // forced.
        if (vipAdapter == null || (vipAdapter.getSelectedPosition() == position && !isForce)) {
            return;
        }
        selectedVipPosition = position;

        // In the first week a promotional price other than "0" replaces the real price; e.g. real
        // "30" with promo "9.9" gives "9.9".
        if(firstWeek){
            if(vipProducts.get(position).getFirstpromoteprice().equals("0")){
                payPrice = vipProducts.get(position).getRealprice();
            }else{
                payPrice = vipProducts.get(position).getFirstpromoteprice();
            }
        }else{
            payPrice = vipProducts.get(position).getRealprice();
        }
        fullPrice = payPrice;
        productName = vipProducts.get(position).getProductname();
        productId = vipProducts.get(position).getProductid();
        realPrice = vipProducts.get(position).getRealprice();
        durationMonths = getDurationMonths(vipProducts.get(position));
        isSubscribe = String.valueOf(vipProducts.get(position).getIssubscribe());

        // 首档选中选是使用优惠后的价格
        if(position == 0){
            fullPrice = vipProducts.get(0).getRealprice();
            payPrice = ""+(Float.parseFloat(vipProducts.get(0).getRealprice())-Float.parseFloat(couponPrice));
            isPromote = true;
        }else{
            isPromote = false;
        }
        // Subscription tiers, and builds where WeChat pay is switched off, force payType 2 and
        // show the second option selected. For other tiers the WeChat row returns but payType
        // keeps its earlier value.
        if(GrayControlManager.getInstance().isShowWechatPay()) {
            //如果是连续包月
            if(isSubscribe.equals("1")){
                wxLayout.setVisibility(View.GONE);
                payType = 2;
                wxChoiceIv.setImageResource(R.mipmap.icon_unchoice);
                alipayChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
            }else{
                wxLayout.setVisibility(View.VISIBLE);
            }

        }else{
            wxLayout.setVisibility(View.GONE);
            payType = 2;
            wxChoiceIv.setImageResource(R.mipmap.icon_unchoice);
            alipayChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        }

        setAgreementText(isSubscribe);
        payBtn.setText(getString(R.string.确认协议并支付_)+payPrice);
        vipAdapter.selectPosition(position);
        vipAdapter.notifyDataSetChanged();
    }

    private void selectPoint(int position, boolean isForce) {
        // Reprices only when the adapter exists, the index is inside pointProducts and the
        // position changed or is forced. productId is not set here; the pay paths read it from the
        // adapter's selected item.
        if (pointAdapter!=null&& position < pointProducts.size() && (pointAdapter.getSelectedPosition() != position || isForce)) {
            fullPrice = payPrice = pointProducts.get(position).getRealprice();
            productName = pointProducts.get(position).getProductname();
            // The button shows the pack price rounded to a whole number, e.g. "29.9" shows 30,
            // while payPrice keeps the exact text.
            payBtn.setText("确认协议并支付￥" + Math.round(Float.parseFloat(payPrice)));
            pointAdapter.setSelectedPosition(position);
         }
        // Runs even when no reprice happened, so the WeChat row and choice icons always follow the
        // current payType.
        if(GrayControlManager.getInstance().isShowWechatPay()) {
            wxLayout.setVisibility(View.VISIBLE);
            if(payType == 1) {
                wxChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                alipayChoiceIv.setImageResource(R.mipmap.icon_unchoice);
            }else{
                wxChoiceIv.setImageResource(R.mipmap.icon_unchoice);
                alipayChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
            }
        }else{
            wxLayout.setVisibility(View.GONE);
            payType = 2;
            wxChoiceIv.setImageResource(R.mipmap.icon_unchoice);
            alipayChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        }
    }

    // 显示权益详情弹窗
    private void showLoading() {
        // Touching outside the dialog dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new EquityDialog(this);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();
    }
    // 回退
    private void onBack() {
        // For a logged-in user without VIP, the first back press opens the coupon dialog instead
        // of leaving. The flag is set first, so the next back press finishes.
        if(couponDialogShown){
            finish();
        }else{
            couponDialogShown = true;
          if (!VipManager.getInstance().isVip()&& UserInfoStore.getInstance().hasValidSession()) {
              showCouponDialog();
          } else {
              finish();
          }
      }

    }

    // 显示优惠券弹窗
    private void showCouponDialog() {
        // With no coupon there is nothing to offer, so the back press simply closes the screen.
        if (coupon == null) {
            finish();
            return;
        }
        SPUtils.put("ShowCoupou", true);
        final UseCouponDialog useCouponDialog = new UseCouponDialog(this);
        useCouponDialog.setCoupon(coupon);
        // Needs at least one loaded tier; selectVip(0, true) then prices tier 0 before the dialog
        // opens.
        useCouponDialog.setVipProducts(vipProducts.get(0));
        selectVip(0, true);
        // If no coupon has been stored yet, dismissing stores this one and broadcasts "coupon_get"
        // so onRefresh shows the coupon bar; later loadCoupon calls then find it in the cache.
        useCouponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {//为空，说明没有领取优惠券
                    SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                    EventPayload eventPayload = new EventPayload("coupon_get");
                    eventPayload.setCoupon(coupon);
                    RxBus.get().post("refresh", eventPayload);
                }
            }
        });
        // The tapped index is the pay method: 1 goes to WeChatPayManager, anything else to
        // VipPayManager or, on "xiaomi2", to createOrder. Picking a method here also ticks the
        // agreement box.
        useCouponDialog.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int index) {
                // 判断是否登录
                if (!UserInfoStore.getInstance().hasValidSession()){
                    Utils.goLogin(VipCenterActivity.this);
                    return;
                }

                // Discounted tier-0 price as float text, e.g. 98 minus 20 gives "78.0".
                String price=(Float.parseFloat(vipProducts.get(0).getRealprice())-Float.parseFloat(coupon.price))+"";
                isAgreed = true;
                agreeIv.setImageResource(R.mipmap.icon_choose);
                realPrice = vipProducts.get(0).getRealprice();
                durationMonths=getDurationMonths(vipProducts.get(0));
                isSubscribe = String.valueOf(vipProducts.get(0).getIssubscribe());
                setAgreementText(isSubscribe);
                if(selectedVipPosition==0){
                    payBtn.setText(getString(R.string.确认协议并支付_)+price);
                }
                if("xiaomi2".equals(AppSettings.channel)){
                    Utils.showPayTip(VipCenterActivity.this, index, new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int i) {
                            if(i==1){
                                if(paying){
                                    showToast(R.string.正在发起支付中_);
                                    return;
                                }
                                if(MiCommplatform.getInstance().getLoginInfo()!=null){
                                    selectVip(0,true);
                                    // createOrder takes this local price but reads the productId
                                    // field, which selectVip(0, true) just set to tier 0.
                                    createOrder(index,price,isPromote,productName);
                                }else{
                                    showToast(R.string.长时间未登录_);
                                }
                            }
                        }
                    });

                }else{
                    Utils.showPayTip(VipCenterActivity.this, index, new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int i) {
                            String couponId = getCouponId();
                            if(i==1){
                                if(index==1){
                                    WeChatPayManager.getInstance(VipCenterActivity.this).payVip(productName, productId,couponId,1,"1",Double.parseDouble(price),VipCenterActivity.this);
                                }else{
                                    VipPayManager.getInstance(VipCenterActivity.this).payVip(productName, productId,couponId,1,"1",Double.parseDouble(price),VipCenterActivity.this);
                                }
                            }
                        }
                    });
                  }
            }
        });
        useCouponDialog.show();
    }

    /**
     * A coupon id is sent only for a user without VIP, while the coupon bar is visible and the
     * product name contains "life"; in every other case it is "0".
     */
    private String getCouponId() {
        if (VipManager.getInstance().isVip()) {
            return "0";
        } else if (couponLayout.getVisibility() == View.VISIBLE &&
                productName!=null&&productName.contains("life")) {
            return String.valueOf(coupon.id);
        }
        return "0";
    }

    /**
     * Returns with a toast while the tier list is empty. "xiaomi2" goes through createOrder with
     * the current fields. Other channels first look up payPrice in priceNameMap to get a product
     * name, then dispatch by payType; a value outside 1–3 does nothing.
     */
    private void payVip() {
        if(vipProducts==null||vipProducts.size()==0){
            showToast("会员数据加载中，请稍后!");
            return;
        }
        GravityEngineHelper.trackAction("会员充值", "支付按钮", "点击支付按钮");
        if("xiaomi2".equals(AppSettings.channel)){
            Utils.showPayTip(this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if(index==1){
                        if(paying){
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        if(MiCommplatform.getInstance().getLoginInfo()!=null){
                            createOrder(payType,payPrice,isPromote,productName);
                        }else{
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        }else{
            Utils.showPayTip(this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if(index==1){
                        // Turns a discounted price back into a product name, e.g. key "78" put
                        // there by showCoupon maps to tier 0's name.
                        if(priceNameMap.get(Utils.setFormat("0",payPrice))!=null){
                            productName = priceNameMap.get(Utils.setFormat("0",payPrice));
                        }
                        String couponId = getCouponId();
                        if(payType==1){
                            WeChatPayManager.getInstance(VipCenterActivity.this).payVip(productName, productId,couponId,1,"1", Double.parseDouble(payPrice),VipCenterActivity.this);
                        }else if(payType==2){
                            VipPayManager.getInstance(VipCenterActivity.this).payVip(productName, productId,couponId,1,"1", Double.parseDouble(payPrice),VipCenterActivity.this);
                        }else if(payType==3){
                            GooglePayManager.getInstance(VipCenterActivity.this).startPurchase(productId,Double.parseDouble(payPrice),VipCenterActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Point packs send an empty coupon id and "7" where VIP purchases send "1". The product id
     * comes from the adapter's selected item; on "xiaomi2" it is copied into the productId field
     * first because createOrder reads that field. Any payType other than 1 uses VipPayManager.
     */
    private void payPointPack() {
        GravityEngineHelper.trackAction("会员充值", "积分加油包支付按钮", "点击积分加油包支付按钮");
        String mChannelValue = AppSettings.channel == null ? "" : AppSettings.channel;
        if("xiaomi2".equals(mChannelValue)){
            Utils.showPayTip(this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if(index==1){
                        if(paying){
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        if(MiCommplatform.getInstance().getLoginInfo()!=null){
                            productId = ((VipProducts) pointAdapter.getItem(pointAdapter.getSelectedPosition())).getProductid();
                            createOrder(payType,payPrice,isPromote,productName);
                        }else{
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        }else{
            Utils.showPayTip(this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int index) {
                    int position = pointAdapter.getSelectedPosition();
                    VipProducts products = (VipProducts) pointAdapter.getItem(position);
                    String productid = products.getProductid();
                    if(index==1){
                        if(payType==1){
                            WeChatPayManager.getInstance(VipCenterActivity.this).payVip(productName, productid,"",1,"7", Double.parseDouble(payPrice),VipCenterActivity.this);
                        }else{
                            VipPayManager.getInstance(VipCenterActivity.this).payVip(productName, productid,"",1,"7", Double.parseDouble(payPrice),VipCenterActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * The parameters shadow the fields of the same names, but productId comes from the field.
     * paying is set before the request so a second tap is refused, and the coupon id goes out only
     * on tab 0.
     */
    private void createOrder(int payType,String payPrice,boolean isPromote,String productName){
        paying = true;
        String couponId = getCouponId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("paycode", "MI");
        params.put("payplatform", "MI");
        params.put("productid", productId);

        if(tabIndex==0){
            params.put("coupoid", couponId);
        }else{
            params.put("coupoid", "0");
        }
        NetRequestUtilV2.getInstance().requestBdStream(this, BizPath.BASE.getPath(), "10404", params, new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    Logger.d("dddd="+Thread.currentThread().getName());
                    JSONObject jsObj = new JSONObject(result);
                    // getString throws when "out_trade_no" is missing, which the catch below
                    // treats as a failed payment.
                    outTradeNo = jsObj.getString("out_trade_no");
                    PaymentReporter.getInstance().reportPaySuccess(VipCenterActivity.this,payPrice,outTradeNo, productName);
                    Message message = new Message();
                    if (payType == 1) {
                        message.what = MSG_WX_PAY;
                    } else {
                        message.what = MSG_ALI_PAY;
                    }
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    // The ".coupon" suffix picks the coupon product code only while the bar is
                    // visible and tier 0 is priced with the coupon.
                    if(couponLayout.getVisibility()==View.VISIBLE && isPromote){
                        miBuyInfo.setProductCode(productName + ".coupon");
                    }else{
                        miBuyInfo.setProductCode(productName);
                    }
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    message.obj = miBuyInfo;
                    // Passing the order through the handler makes doMiPay run on the main thread
                    // whatever thread delivered this callback.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    paying = false;
                    // The toast goes through handler.post so it runs on the main thread.
                    handler.post(() -> showToast(R.string.支付失败));
                }
            }

            @Override
            public void onFailed(String error) {
                paying = false;
                handler.post(() -> showToast(R.string.支付失败));
            }
        });
      }

    /**
     * 会员协议
     */
    ClickableSpan vipAgreementSpan = new ClickableSpan() {
        // Opens the member agreement in HelpActivity; setAgreementText attaches this span in both
        // of its variants.
        @Override
        public void onClick(View v) {
            HelpActivity.start(VipCenterActivity.this, "会员协议", Utils.getAgreementurl());
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        }
    };

    /**
     * 续费协议
     */
    ClickableSpan renewAgreementSpan=new ClickableSpan() {
        // Opens the renewal agreement in HelpActivity; it is attached only when isSubscribe is
        // "1".
        @Override
        public void onClick(@NonNull View view) {
            HelpActivity.start(VipCenterActivity.this, "续费协议",
                    "https://agreement.example/newapp/default/#/pages/autoCost/andord?app=ExampleApp&c=ExampleCorp&type=ppt&abb=Example&appid=YOUR_APP_ID");
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");

        }
    };

    /**
     * 查看特权详情
     */
    ClickableSpan viewDetailSpan=new ClickableSpan() {
        // Shows the EquityDialog through showLoading and logs the tap.
        @Override
        public void onClick(@NonNull View view) {
            showLoading();
            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");

        }
    };

    /**
     * Central handler for the six bound views, chosen by view id. The two pay rows set payType and
     * swap the choice icons, and the agree icon toggles isAgreed.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.m_wx_ll) {
            payType = 1;
            wxChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
            alipayChoiceIv.setImageResource(R.mipmap.icon_unchoice);
        } else if (id == R.id.m_alipay_ll) {
            payType = 2;
            wxChoiceIv.setImageResource(R.mipmap.icon_unchoice);
            alipayChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
        } else if (id == R.id.m_back_iv) {
            onBack();
        } else if (id == R.id.m_agree_iv) {
            if (isAgreed) {
                isAgreed = false;
                agreeIv.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreeIv.setImageResource(R.mipmap.icon_choose);
                isAgreed = true;
            }
        } else if (id == R.id.m_pay_tv) {
            // Paying needs a valid session, otherwise the user is sent to log in. If the agreement
            // is unchecked, VipAgreementDialog is shown, and its callback ticks the box and goes
            // on to pay().
            if (UserInfoStore.getInstance().hasValidSession()) {
                if (!isAgreed) {

                    VipAgreementDialog vipAgreementDialog=new VipAgreementDialog(this);
                    vipAgreementDialog.setSubscribe(isSubscribe);
                    vipAgreementDialog.setCallBackListener(new OnCallBackListener() {
                        @Override
                        public void callBack() {
                            agreeIv.setImageResource(R.mipmap.icon_choose);
                            isAgreed = true;
                            pay();
                        }
                    });
                    vipAgreementDialog.show();
                    return;
                } else {
                    pay();
                }
            } else {
                Utils.goLogin(VipCenterActivity.this);
            }
        } else if (id == R.id.membership_agreement_tv) {
            HelpActivity.start(this, "会员协议", Utils.getAgreementurl());
        }
    }

    /**
     * The tab decides which payment runs: index 0 buys a VIP tier and any other index buys a point
     * pack once the point list exists.
     */
    private void pay() {
        // On the "vivo" channel, a user for whom isLoggedIn() is true is sent to LoginActivity
        // with "key_type" instead of paying. While finishing, the application context is used,
        // which needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if("vivo".equals(AppSettings.channel)){
            if(UserInfoStore.getInstance().isLoggedIn()){
                com.hjq.toast.ToastUtils.show("请登录绑定会员信息");
                if (!isFinishing()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("key_type", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BaseApplication.getInstance(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("key_type", true);
                    BaseApplication.getInstance().startActivity(intent);
                }
                return;
            }
        }
        // A null pointAdapter means the point tab was never built, so payment falls back to VIP
        // even when tabIndex is not 0.
        if (tabIndex == 0 || pointAdapter == null) {
            payVip();
        } else {
           payPointPack();
       }
    }



    ClickableSpan consumerSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            // The message joins five resource strings into one text; the positive button has no
            // listener.
            ConfirmDialog confirmDialog = new ConfirmDialog(VipCenterActivity.this);
            confirmDialog.setTitle(getString(R.string.消费者权益保护法));
            confirmDialog.setMessage(getString(R.string.第二十五条_)+getString(R.string.第二十五条_1)+getString(R.string.第二十五条_2)+getString(R.string.第二十五条_3)+getString(R.string.第二十五条_4));
            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        }
    };



    /**
     * Each of these wrappers runs handleClick first and then records the click for auto-tracking.
     */
    private void onWxLayoutClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAlipayLayoutClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAgreeClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAgreementClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPayBtnClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBackClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 按价格从高到低对会员进行排序
     */
    private static List<VipProducts> sortProducts(List<VipProducts> vipList){
        // Bubble sort in place, descending by realprice parsed as a double, so index 0 becomes the
        // most expensive; e.g. [30, 98, 198] becomes [198, 98, 30]. Equal prices are not swapped,
        // and a non-numeric price throws. The same list is returned, and a null input gives a new
        // empty list.
        if(vipList==null){
            return new ArrayList<VipProducts>();
        }
        for (int i = 0; i < vipList.size() - 1; i++) {
            // After pass i the last i entries are settled, so each pass stops one element earlier.
            for (int j = 1; j < vipList.size() - i; j++) {
                // 如果前一个记录的值 小于 后一个记录的值，切换一下
                Double v = Double.valueOf(Double.parseDouble(vipList.get(j - 1).getRealprice()));
                Double v2 = Double.valueOf(Double.parseDouble(vipList.get(j).getRealprice()));
                if (v.compareTo(v2) < 0) {
                    VipProducts temp = vipList.get(j - 1);
                    vipList.set(j - 1, vipList.get(j));
                    vipList.set(j, temp);
                }
            }
        }
        return vipList;

    }
}
