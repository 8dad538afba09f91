/*
 * Sells point "fuel pack" products and shows the user's point balance. initView registers for
 * RxBus events and calls loadData, which fills the user header, sums the points and loads the
 * product list. Tapping a row calls selectProduct, which sets the shared price and name fields
 * that the buy flow later reads. Buying passes a session check, an agreement check and a
 * pay-channel choice. On the "xiaomi2" channel a server order is created, paid through
 * MiCommplatform and, if pending, polled until done. Every other channel hands off to the WeChat
 * or VipPayManager pay managers.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.bl.baseutils.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.app.AppConfig;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.aiui.adapter.rv.PointAdapter;
import com.mg.pptzj.aiui.dialog.PayChannelDialog;
import com.mg.pptzj.aiui.dialog.ConfirmDialog;
import com.mg.pptzj.aiui.dialog.VipAgreementDialog;
import com.mg.pptzj.databinding.ActivityPointOilBagBinding;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.PaymentReporter;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.manager.pay.VipPayManager;
import com.mg.pptzj.manager.pay.WeChatPayManager;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.RightsInterestsRequestV2;
import com.mg.pptzj.network.bean.Numberdetail;
import com.mg.pptzj.network.bean.UserRightsDataRsp;
import com.mg.pptzj.network.bean.VipProductRsp;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.pptzj.utils.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Implements the two Xiaomi SDK callback interfaces so that miLogin reports to finishLoginProcess
 * and miUniPay reports to finishPayProcess on this same activity.
 */
public class PointOilBagActivity extends BaseVBActivity<ActivityPointOilBagBinding> implements OnLoginProcessListener, OnPayProcessListener {


    /**
     * Name of the currently selected product, set in selectProduct and sent both as the order's
     * productName and as the Mi product code.
     */
    private String productName;
    private PointAdapter pointAdapter;
    private List<VipProducts> productList = new ArrayList<>();
    /**
     * Must be true before checkAndBuy opens the pay dialog; set by the tick icon toggle or by
     * accepting the agreement dialog.
     */
    boolean agreementChecked = false;
    /**
     * outTradeNo comes from the order response in requestOrder and is read later by
     * queryPayResult; originPrice is the undiscounted price sent with the order.
     */
    private String outTradeNo, originPrice;
    /**
     * True from the moment an order is requested until the request fails or the Mi pay callback
     * arrives; onPayMethodSelected refuses a second Xiaomi order while it is set.
     */
    boolean paying = false;
    /**
     * Records whether index 0 is selected, the only product that gets the discount subtracted.
     */
    boolean firstProductSelected = false;
    private String discountPrice;
    /**
     * Subtracted from the first product's price in selectProduct; nothing in this class assigns it
     * after initialization, so the price there stays unchanged.
     */
    private String discount = "0";
    /**
     * Written by selectProduct; the pay listener reads the adapter's own selected position
     * instead, through a local variable of the same name.
     */
    int selectedPosition = 0;

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void refreshUserView() {
        // A logged-in user gets the Xiaomi login attempt, the name, the avatar and the VIP line;
        // otherwise the header falls back to the login prompt, the default avatar and a hidden VIP
        // line.
        if (UserInfoStore.getInstance().hasValidSession()) {
            loginXiaomi();
            showUserTitle();
            loadHeaderImage();
            refreshVipStatus();
        } else {
            getBinding().nameTv.setText(R.string.请登录);
            getBinding().vipTimeTv.setVisibility(View.GONE);
            getBinding().headIv.setImageResource(R.mipmap.icon_defult_head);
        }
    }

    /**
     * The checks run in order: the session first, then the agreement, so an unaccepted agreement
     * shows its dialog, and that dialog continues to the pay choice itself.
     */
    private void checkAndBuy() {
        if (!UserInfoStore.getInstance().hasValidSession()) {
            Utils.goLogin(PointOilBagActivity.this);
            return;
        }
        if (!agreementChecked) {
            showAgreementDialog();
            return;
        }
        showPayTypeDialog();
    }

    private void loadProducts() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("apiversion", "0");
        body.put("producttype", "103");// 103表示加油包
        RightsInterestsRequestV2.http(this, BizPath.PRODUCT.getPath(), "10201", body, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                VipProductRsp rsp = GsonUtils.jsonToBean(data, VipProductRsp.class);
                if (rsp != null && rsp.getData() != null) {
                    pointAdapter.setNewData(rsp.getData());
                    productList = rsp.getData();
                    // Preselects the last product. With three items this calls selectProduct(2),
                    // which sets the price text because the adapter's selection differs.
                    selectProduct(pointAdapter.getItemCount() - 1);
                }
            }
        });
    }

    private void showUserTitle() {
        // Display name falls back from name to authName to telephone; a literal "null" string
        // counts as empty, and if all three are empty the text keeps its previous value.
        if (StringUtil.isNotEmpty(UserInfoStore.getInstance().name) && !UserInfoStore.getInstance().name.equals("null")) {
            getBinding().nameTv.setText(UserInfoStore.getInstance().name);
        } else if (StringUtil.isNotEmpty(UserInfoStore.getInstance().authName)) {
            getBinding().nameTv.setText(UserInfoStore.getInstance().authName);
        } else if (StringUtil.isNotEmpty(UserInfoStore.getInstance().telephone)) {
            getBinding().nameTv.setText(UserInfoStore.getInstance().telephone);
        }
    }

    private void refreshPoints() {
        HashMap<String, Object> body = new HashMap<>();
        RightsInterestsRequestV2.http(this, BizPath.RIGHTS.getPath(), "10006", body, new BizCallBackListener() {
            @Override
            public void onFailed(String msg) {
                hideLoading();
                showToast(msg);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String data) {
                hideLoading();
                UserRightsDataRsp rsp = GsonUtils.jsonToBean(data, UserRightsDataRsp.class);
                // Only entries whose sellgroup is 3 are counted; a missing sellgroup becomes -1
                // and is skipped, and a missing numeric field adds 0.
                if (rsp != null && rsp.getData() != null && rsp.getData().getNumberdetail() != null) {
                    double totalPoints = 0;
                    List<Numberdetail> numbers = rsp.getData().getNumberdetail();
                    for (Numberdetail item : numbers) {
                        if (item == null) {
                            continue;
                        }
                        int sellGroup = item.getSellgroup() != null ? item.getSellgroup().intValue() : -1;
                        if (sellGroup != 3) {
                            continue;
                        }
                        double free = item.getRemainingfree() != null ? item.getRemainingfree().doubleValue() : 0.0;
                        double quantity = item.getRemainingquantity() != null ? item.getRemainingquantity().doubleValue() : 0.0;
                        double oilValue = item.getOil() != null ? item.getOil().doubleValue() : 0.0;
                        // Example: free 10, quantity 5.4 and oil 0 add 15.4 to the total, which
                        // Math.round shows as 15.
                        totalPoints += free + quantity + oilValue;
                    }
                    getBinding().totalTv.setText("我的积分：" + Math.round(totalPoints));
                }
            }
        });
    }

    private void showAgreementDialog() {
        VipAgreementDialog dialog = new VipAgreementDialog(PointOilBagActivity.this);
        dialog.setCallBackListener(new OnCallBackListener() {
            @Override
            public void callBack() {
                getBinding().choiceIv.setImageResource(R.mipmap.icon_choose);
                // Accepting in the dialog both ticks the box and goes straight on to the pay
                // channel choice, so the user does not press buy again.
                agreementChecked = true;
                showPayTypeDialog();
            }
        });
        dialog.show();

    }

    private void requestOrder(final int payType, final String fee, boolean isfulffil) {
        // Set before the request so a fast second tap is rejected in onPayMethodSelected; reset on
        // failure here, on a parse error below, or in finishPayProcess.
        paying = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("fee", Utils.setFormat("#.##", "" + fee));
        params.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        params.put("neednotifyadd", "1");
        params.put("productName", productName);
        NetRequestUtil.httpRequest(this, "1127", new Gson().toJson(params), new BizCallBackListener() {
            @Override
            public void onFailed(String msg) {
                paying = false;
            }

            @Override
            public void onSuccess(String response) {
                try {
                    Logger.log("dddd=" + Thread.currentThread().getName());
                    JSONObject object = new JSONObject(response);
                    // getString throws a JSONException when out_trade_no is absent, which the
                    // catch below handles by clearing paying.
                    outTradeNo = object.getString("out_trade_no");
                    PaymentReporter.getInstance().reportPaySuccess(PointOilBagActivity.this, fee, outTradeNo, productName);
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productName);
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    // payType 1 selects the "WXWAP" Mi channel; any other value goes to "ALIPAY".
                    if (payType == 1) {
                        payWithMi(miBuyInfo, "WXWAP");
                    } else {
                        payWithMi(miBuyInfo, "ALIPAY");
                    }
                } catch (Exception e) {
                    paying = false;
                    e.printStackTrace();
                }
            }
        });
    }

    private void loginXiaomi() {
        // The Xiaomi login only runs on the "xiaomi2" channel and only when the SDK holds no login
        // info; its result arrives in finishLoginProcess.
        if ("xiaomi2".equals(AppConfig.channel)) {
            if (MiCommplatform.getInstance().getLoginInfo() == null) {
                try {
                    UserInfoStore.getInstance();
                    String yyid = UserInfoStore.userId;
                    MiCommplatform.getInstance().miLogin(this, PointOilBagActivity.this, 0, "app", yyid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //设置用户头像
    private void loadHeaderImage() {
        String url = UserInfoStore.getInstance().photo;
        // Null, empty and the literal "null" all leave the current avatar in place.
        if (url == null || url.isEmpty() || url.equals("null")) {
            return;
        }
        GlideImageLoader2.getInstance(this).with()
                .load(url).into(getBinding().headIv);
    }

    /**
     * loadProducts's callback reads pointAdapter and calls selectProduct on it; the adapter is
     * created by initRecyclerView at the end of this method.
     */
    private void loadData() {
        setupAgreementLink();
        refreshUserView();
        refreshPoints();
        setupRulesText();
        loadProducts();
        initRecyclerView();
    }

    private void bindClickListeners() {
        getBinding().payTv.setOnClickListener(view -> {
            onBuyClick(view);
        });
        getBinding().choiceIv.setOnClickListener(view -> {
            onAgreementClick(view);
        });
    }

    private void setupAgreementLink() {
        SpannableStringBuilder spannable = new SpannableStringBuilder("开通前请阅读《会员协议》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));//设置字体颜色
        // Offsets 6 to 12 cover exactly the six characters of the bracketed agreement title after
        // the six-character prefix, so both the click span and the color apply only to it.
        spannable.setSpan(memberAgreementSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().xieYiTv.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().xieYiTv.setText(spannable);
    }

    private void setupRulesText() {
        String ruleText = new String("1.必须开通VIP会员后，方可购买加油包，加油包购买后永久有效\n" +
                "2.加油包购买后长期有效，但仅在会员期内可用\n" +
                "3.加油包可重复进行购买，容量会相应叠加\n" +
                "4.优先消耗会员包，当会员包消耗完毕后，再消耗加油包\n" +
                "5.购买后不支持退款，请试用满意后再购买，如有疑问请查看《消费者权益保护法》\n"
        );
        SpannableStringBuilder refundSpannable = new SpannableStringBuilder(ruleText);
        String refundStr = getString(R.string.不支持退款);
        // Both resource strings have to occur in ruleText, since indexOf returns -1 when they do
        // not and setSpan would then get a negative start.
        int refundStartIndex = ruleText.indexOf(refundStr);
        refundSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")),
                refundStartIndex, refundStartIndex + refundStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String lawStr = getString(R.string.消费者权益保护法_);
        int lawStartIndex = ruleText.indexOf(lawStr);
        refundSpannable.setSpan(new StyleSpan(Typeface.BOLD), lawStartIndex, lawStartIndex + lawStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The law title gets three spans at once: bold, clickable (showing the law dialog) and
        // red.
        refundSpannable.setSpan(consumerLawSpan, lawStartIndex, lawStartIndex + lawStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refundSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")),
                lawStartIndex, lawStartIndex + lawStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tipTv.setText(refundSpannable);
    }

    private void onBuyClick(View view) {
        checkAndBuy();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void payWithMi(MiBuyInfo miBuyInfo, String payType) {
        try {
            // The last argument is passed as null; the result comes back through finishPayProcess
            // because this activity is the listener.
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, this, payType, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPayTypeDialog() {
        PayChannelDialog dialog = new PayChannelDialog(PointOilBagActivity.this, "2");
        // The chosen index is passed on as payType, where 1 means WeChat in both the Xiaomi and
        // the other-channel branches.
        dialog.setOnItemsClickListener(index -> onPayMethodSelected(index));
        dialog.show();
    }

    private void toggleAgreement() {
        agreementChecked = !agreementChecked;
        getBinding().choiceIv.setImageResource(agreementChecked ? R.mipmap.icon_choose : R.mipmap.icon_unchoose);
    }

    private void onAgreementClick(View view) {
        toggleAgreement();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void selectProduct(int position) {
        // Re-selecting the already selected row does nothing, so prices and text are recomputed
        // only when the selection changes.
        if (pointAdapter.getSelectedPosition() != position) {
            selectedPosition = position;
            // Both prices start equal to the product's real price; only index 0 then gets
            // discountPrice reduced.
            originPrice = discountPrice = productList.get(position).getRealprice();
            productName = productList.get(position).getProductname();

            if (position == 0) {
                originPrice = productList.get(0).getRealprice();
                // Example: real price "19.9" minus discount "0" gives "19.9"; the button then
                // shows ￥20 after Math.round.
                discountPrice = (Float.parseFloat(productList.get(0).getRealprice()) - Float.parseFloat(discount)) + "";
                firstProductSelected = true;
            } else {
                firstProductSelected = false;
            }
            getBinding().payTv.setText("确认协议并支付￥" + Math.round(Float.parseFloat(discountPrice)));
            pointAdapter.setSelectedPosition(position);
        }
    }

    private void refreshVipStatus() {
        getBinding().vipTimeTv.setVisibility(View.VISIBLE);
        String status = CommonSetting.instance().getVipStatus();
        if (StringUtil.isEmpty(status)) {
            getBinding().vipTimeTv.setText(R.string.开通会员尊享高级特权);
        } else if (status.equals("1")) {
            String endTime = CommonSetting.instance().getVipEndTime();
            // The end time must be longer than 9 characters, because the year is read from its
            // first 4 and the shown date from its first 10; shorter values leave the label text
            // unchanged.
            if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {
                int year = Integer.parseInt(endTime.substring(0, 4));
                int nowYear = Integer.parseInt(DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy"));
                // An end year more than 30 years past the current year is shown as lifetime
                // membership rather than a date.
                if (year - nowYear > 30) {
                    getBinding().vipTimeTv.setText(R.string.终身会员);
                } else {
                    getBinding().vipTimeTv.setText(getString(R.string.会员到期时间) + endTime.substring(0, 10));

                }
            }
            // Stored only on the VIP branch, whether or not an end time was shown.
            SPUtils.put("ShowComplaintsAndReports", Boolean.TRUE);
        } else {
            getBinding().vipTimeTv.setText(getString(R.string.开通会员尊享高级特权));
        }
    }

    private final ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Opens the agreement page in HelpActivity with the URL supplied by Utils.
            HelpActivity.start(PointOilBagActivity.this, "会员协议", Utils.getAgreementurl());
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    private final ClickableSpan consumerLawSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            ConfirmDialog dialog = new ConfirmDialog(PointOilBagActivity.this);
            dialog.setTitle(getString(R.string.消费者权益保护法));
            String msg = getString(R.string.第二十五条_) +
                    getString(R.string.第二十五条_1) +
                    getString(R.string.第二十五条_2) +
                    getString(R.string.第二十五条_3) +
                    getString(R.string.第二十五条_4);
            dialog.setMessage(msg);
            // The button gets a null listener, so pressing it is handled by the dialog alone.
            dialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
        }
    };

    private void initRecyclerView() {
        pointAdapter = new PointAdapter();
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectProduct(position);
            }
        });
        getBinding().fuelPackageRv.setAdapter(pointAdapter);
        // A vertical list with one product per row; row taps go through selectProduct.
        getBinding().fuelPackageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void queryPayResult() {
        // The uid is the one stored by finishLoginProcess; if no login callback stored it, an
        // empty string is sent.
        String uid = (String) SPUtils.get("xiaomi_uid", "");

        HashMap<String, Object> hashMapOf = new HashMap<>();
        hashMapOf.put("out_trade_no", outTradeNo);
        hashMapOf.put("uid", uid);
        NetRequestUtil.httpRequest(this, "1128", new Gson().toJson(hashMapOf), new BizCallBackListener() {
            @Override
            public void onFailed(String info) {
                hideLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject vipPrv = new JSONObject(response);
                    JSONObject result = vipPrv.getJSONObject("result");
                    String orderStatus = result.getString("orderStatus");
                    // Only "TRADE_SUCCESS" triggers the success steps; any other status leaves the
                    // screen as it is without retrying.
                    if ("TRADE_SUCCESS".equals(orderStatus)) {
                        hideLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        // This event is also received by onRefresh in this activity, which reloads
                        // the point total.
                        RxBus.get().post("refresh", new EventPayload("pay_vip_success"));
                        VipStatusManager.getInstance(PointOilBagActivity.this).update("payVip", null);
                        showToast("支付成功!");
                    }
                } catch (JSONException e) {
                    // A response without the expected JSON fields schedules the same query again
                    // after 3000 ms, repeating until parsing succeeds.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryPayResult();
                        }
                    }, 3000);
                    e.printStackTrace();
                }
            }
        });
    }

    private void onPayMethodSelected(int payType) {
        // A null channel is compared as an empty string, so it falls through to the non-Xiaomi
        // branch.
        if ("xiaomi2".equals((AppConfig.channel == null ? "" : AppConfig.channel))) {
            Utils.showPayTip(PointOilBagActivity.this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only the confirm button of the pay tip, position 1, continues; other
                    // positions close without paying.
                    if (position == 1) {
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // An order is only requested when the Mi SDK still holds login info;
                        // otherwise the user is told to log in again.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            requestOrder(payType, discountPrice, firstProductSelected);
                        } else
                            showToast("长时间未登录，请重新登录");
                    }
                }
            });
        } else {

            Utils.showPayTip(PointOilBagActivity.this, payType, new OnItemsClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // The product id comes from the adapter's selected row, while name and price
                    // come from the fields set in selectProduct.
                    int selectedPosition = pointAdapter.getSelectedPosition();
                    String productId = pointAdapter.getItem(selectedPosition).getProductid();
                    if (position == 1) {
                        // payType 1 uses WeChatPayManager, any other value uses VipPayManager;
                        // both receive the same arguments, with discountPrice parsed as a double.
                        if (payType == 1) {
                            WeChatPayManager.getInstance(PointOilBagActivity.this)
                                    .payVip(productName, productId, "", 1, "7",
                                            Double.parseDouble(discountPrice), PointOilBagActivity.this);
                        } else {
                            VipPayManager.getInstance(PointOilBagActivity.this)
                                    .payVip(productName, productId, "", 1, "7",
                                            Double.parseDouble(discountPrice), PointOilBagActivity.this);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void finishLoginProcess(int i, @Nullable MiAccountInfo miAccountInfo) {
        // Only the branch that stores the uid changes state; the other codes are just logged.
        switch (i) {
            case -4002:
                Logger.log("参数错误");
                break;
            case -3007:
                // The uid is saved only while the activity is not finishing, and it is later read
                // by queryPayResult.
                if (!isFinishing()) {
                    SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                }
                break;
            default:
                Logger.log("返回码:" + i);
        }
    }


    @Override
    public void finishPayProcess(int code, @Nullable String msg) {
        // Cleared before the switch so that every outcome, including codes with no case here,
        // allows a new payment attempt.
        paying = false;
        switch (code) {
            case -4005:
                showToast("支付取消!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
            case -4002:
                showToast("参数错误!");
                break;
            // This code starts server-side polling through queryPayResult, which retries itself on
            // unparsable responses.
            case -4006:
                showMessage("查询支付结果中，请稍等");
                queryPayResult();
                break;
        }
    }

    @Override
    protected void initView() {
        // Registered before loadData so that refresh events reach onRefresh; onDestroy unregisters
        // the same instance.
        RxBus.get().register(this);
        setTitleIcon(getBinding().includeTitle.rootLl);
        setTitle("积分加油包");
        loadData();
        bindClickListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer calls back into this destroyed activity.
        RxBus.get().unregister(this);
        UmengUtil.useEvent("", "离开加油包购买");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventPayload eventPayload) {
        // Only the "pay_vip_success" event, posted by queryPayResult, triggers a point refresh;
        // other payload types are ignored.
        if (eventPayload.type.equals("pay_vip_success")) {
            refreshPoints();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
