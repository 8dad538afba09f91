/*
 * Presents a coupon offer for a VIP product: a countdown to the coupon's expiry, the product price
 * less the coupon, a choice of payment method and an agreement checkbox. Callers must pass in the
 * coupon and the product with setCoupon and setVipProducts before show(), because onCreate reads
 * both to fill the views. The first time the coupon is shown or bought, it is saved under the
 * "vip_coupon" preference and posted on RxBus as "coupon_get". Buying passes payType to the
 * listener set by setOnItemsClickListener and then dismisses the dialog.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.baseutils.utils.DateUtil;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.network.bean.CouponInfos;
import com.mg.pptzj.network.bean.VipProducts;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;

/**
 * 抵用券提示框
 */
public class UseCouponDialog extends Dialog implements View.OnClickListener {
    CountdownView countdownView;
    //同意协议
    ImageView agreementCheck;
    //开通前请阅读《会员协议》
    TextView agreementText;

    TextView priceText, discountPriceText, oldPriceText;

    ImageView wechatIcon, alipayIcon;
    LinearLayout wechatLayout, alipayLayout;

    View buyButton;

    ImageView closeButton;

    /**
     * Starts at 2 and changes only through the two payment layouts; refreshPayIcons and the
     * purchase listener both read it.
     */
    int payType = 2;//1，微信，2支付宝
    OnItemsClickListener itemsClickListener;
    int couponIndex = 0;
    /**
     * Mirrors the checkbox image; buying while it is false sends the user through
     * VipAgreementDialog first.
     */
    boolean agreed = false;

    Context context;
    CouponInfos coupon;
    VipProducts vipProducts;

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }
        countdownView = findViewById(R.id.m_coupon_time_tv);
        agreementCheck = findViewById(R.id.m_choice_iv);
        agreementText = findViewById(R.id.m_xieyi_tv);
        priceText = findViewById(R.id.m_price_tv);
        discountPriceText = findViewById(R.id.m_discount_price_tv);
        oldPriceText = findViewById(R.id.m_old_price_tv);
        wechatIcon = findViewById(R.id.m_wechat_iv);
        alipayIcon = findViewById(R.id.m_alipay_iv);
        wechatLayout = findViewById(R.id.m_wechat_ll);
        alipayLayout = findViewById(R.id.m_alipay_ll);
        buyButton = findViewById(R.id.m_buy_tv);
        closeButton = findViewById(R.id.m_close_iv);
        agreementCheck.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Any exception below, such as a non-numeric time or price string, reaches the catch,
        // which clears the stored coupon, logs the message with the coupon's JSON and closes the
        // dialog.
        try {
            if (coupon != null) {
                // A coupon with no end_time gets its window opened now and written back into the
                // object: end is now plus the configured coupon time, capped at the coupon's own
                // limit. Example: now 1000, coupon time 3600 and limit 3000 give an end of 4600,
                // which passes the limit, so end_time becomes 3000.
                if (StringUtil.isEmpty(coupon.end_time)) {
                    coupon.start_time = (System.currentTimeMillis() / 1000) + "";
                    int couponTime = GrayControlManager.getInstance().getCoupouTime();
                    long endTime = Long.parseLong(coupon.start_time) + couponTime;
                    coupon.end_time = endTime + "";
                    // endtime, a field separate from end_time, is a "yyyy-MM-dd HH:mm:ss" date
                    // converted into a numeric timestamp string, and it serves as the hard limit.
                    long limitTime = Long.parseLong(DateUtil.dateToTimestamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                    long second = limitTime - endTime;
                    if (second > 0) {
                        coupon.end_time = endTime + "";
                    } else {
                        coupon.end_time = limitTime + "";
                    }
                }
                // s is the coupon's whole lifetime in seconds; only a span of 86400 or more adds
                // the day field, and shorter spans show hours, minutes and seconds.
                long s = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
                DynamicConfig.Builder style;
                if (s < 60 * 60) {
                    style = new DynamicConfig.Builder().setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (s < 24 * 60 * 60) {
                    style = new DynamicConfig.Builder().setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    style = new DynamicConfig.Builder().setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                countdownView.dynamicShow(style.build());
                // The remaining time is counted from now rather than from start_time, so a coupon
                // that already has an end_time continues from where its window stands; start takes
                // milliseconds, hence the multiplication by 1000.
                long s2 = Long.parseLong(coupon.end_time) - (System.currentTimeMillis() / 1000);
                countdownView.start(s2 * 1000);
                priceText.setText(Utils.setFormat("#.##", coupon.price) + "");
                agreementText.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
                // The amount due is the product's real price minus the coupon amount, e.g. 30 - 10
                // gives 20.0, which is then shown with the "#.##" pattern.
                String discountPrice = (Float.parseFloat(vipProducts.getRealprice()) - Float.parseFloat(coupon.price)) + "";
                discountPriceText.setText(Utils.setFormat("#.##", discountPrice) + "");
                oldPriceText.setText("原价:￥" + Utils.setFormat("#.##", vipProducts.getRealprice()));
                // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
                // turned back on right after the strike-through is applied.
                oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceText.getPaint().setAntiAlias(true);
            }
            // The coupon is saved and announced only when nothing is stored yet, so showing the
            // dialog again does not post coupon_get on the "refresh" channel a second time.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
                SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                EventPayload orderEventPayload = new EventPayload("coupon_get");
                orderEventPayload.setCoupon(coupon);
                RxBus.get().post("refresh", orderEventPayload);
            }
        } catch (Exception e) {
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", (e.getMessage() + ";" + GsonUtils.beanToJson(coupon)));
            dismiss();
        }
        // This sits outside the try so the agreement text is filled even when coupon is null or
        // the block above threw.
        agreementText.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));
    }

    public void setOnItemsClickListener(OnItemsClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }

    /**
     * Saves and announces the coupon just as onCreate does, in case the stored copy was removed
     * since, then hands payType to the listener and closes; setOnItemsClickListener must have been
     * called before this runs.
     */
    private void confirmCoupon() {
        //优惠券
        String coupon = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(coupon)) {
            SPUtils.put("vip_coupon", new Gson().toJson(this.coupon));
            EventPayload orderEventPayload = new EventPayload("coupon_get");
            orderEventPayload.setCoupon(this.coupon);
            RxBus.get().post("refresh", orderEventPayload);
        }
        itemsClickListener.onItemsClick(payType);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_choice_iv) {
            if (agreed) {
                agreementCheck.setImageResource(R.mipmap.icon_coupon_unchoice);
                agreed = false;
            } else {
                agreementCheck.setImageResource(R.mipmap.icon_choice_blue);
                agreed = true;
            }
        } else if (id == R.id.m_xieyi_tv) {
            // context is cast to Activity, so the dialog must be built with an Activity context
            // for the agreement page to open.
            HelpActivity.start((Activity) context, "会员协议", Utils.getAgreementurl());
        } else if (id == R.id.m_wechat_ll) {
            payType = 1;
            refreshPayIcons();
        } else if (id == R.id.m_alipay_ll) {
            payType = 2;
            refreshPayIcons();
        } else if (id == R.id.m_buy_tv) {
            // Without agreement the purchase is deferred: the VipAgreementDialog callback ticks
            // the box, sets agreed and then runs confirmCoupon. The early return keeps the shared
            // tracking call at the end from firing a second time.
            if (!agreed) {
                VipAgreementDialog vipAgreementDialog = new VipAgreementDialog(context);
                vipAgreementDialog.setCallBackListener(new OnCallBackListener() {
                    @Override
                    public void callBack() {
                        agreementCheck.setImageResource(R.mipmap.icon_choose);
                        agreed = true;
                        confirmCoupon();
                    }
                });
                vipAgreementDialog.show();
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                return;
            }
            confirmCoupon();
        } else if (id == R.id.m_close_iv) {
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
    }

    /**
     * Exactly one of the two icons shows as chosen, depending on whether payType is 1 or 2.
     */
    private void refreshPayIcons() {
        wechatIcon.setImageResource(payType == 1 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        alipayIcon.setImageResource(payType == 2 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
    }

    public void setVipProducts(VipProducts vipData) {
        this.vipProducts = vipData;
    }

    /**
     * onCreate fills in start_time and end_time on this same object when end_time is empty, and
     * saves or posts the object as it is.
     */
    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }
}
