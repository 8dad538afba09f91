/*
 * Confirms opening membership and shows agreement text whose bracketed titles are clickable links
 * into HelpActivity. setSubscribe decides whether the text names one agreement or two, and it is
 * read only in onCreate. setCallBackListener supplies the action run on confirm. The cancel
 * button, confirm button and agreement text all route to handleClick, which also reports each tap
 * to the Gravity tracker.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.huaweicloud.sdk.core.utils.StringUtils;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.network.interfaces.OnCallBackListener;
import com.mg.pptzj.utils.Utils;

public class VipAgreementDialog extends Dialog {
    /**
     * Created in the constructor so onCreate can attach them. Each one opens HelpActivity with a
     * title and an agreement address and records the click.
     */
    ClickableSpan membershipSpan;
    ClickableSpan renewalSpan;
    private TextView agreementText;
    private View cancelButton;
    OnCallBackListener callbackListener;
    Context context;
    int mode;
    /**
     * "1" adds the renewal link. An empty value becomes "0" in onCreate, and any value other than
     * "1" shows only the membership link.
     */
    String isSubscribe;
    private View sureButton;

    public VipAgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.membershipSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NonNull View widget) {
                HelpActivity.start(VipAgreementDialog.this.context, "会员协议", Utils.getAgreementurl());
                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
            }
        };
        this.renewalSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NonNull View widget) {
                // Uses a fixed address, whereas the membership link takes its address from
                // Utils.getAgreementurl().
                HelpActivity.start(VipAgreementDialog.this.context, "续费协议", "https://app.example/newapp/default/#/pages/autoCost/andord?app=AiPPT专家&c=ExampleCo&type=ppt&abb=ExampleCo&appid=YOUR_APP_ID");
                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
            }
        };
        this.context = context;
    }

    private void bindViews(View view) {
        this.cancelButton = view.findViewById(R.id.m_cancle_iv);
        this.agreementText = view.findViewById(R.id.m_xieyi_tv);
        this.sureButton = view.findViewById(R.id.m_sure_tv);
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        // Fills the fields from the decor view right after setContentView, so agreementText is set
        // before the spans are applied below.
        bindViews(getWindow().getDecorView());
        findViewById(R.id.m_cancle_iv).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipAgreementDialog.this.handleClick(view);
            }
        });
        findViewById(R.id.m_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipAgreementDialog.this.handleClick(view);
            }
        });
        // handleClick does nothing for this id except tracking. Taps on the titles themselves
        // reach the spans through LinkMovementMethod.
        findViewById(R.id.m_xieyi_tv).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VipAgreementDialog.this.handleClick(view);
            }
        });
        if (StringUtils.isEmpty(this.isSubscribe)) {
            this.isSubscribe = "0";
        }
        // Character ranges 6-12 and 13-19 cover the two bracketed agreement titles
        if (this.isSubscribe.equals("1")) {
            SpannableStringBuilder sb = new SpannableStringBuilder("开通前请阅读《会员协议》和《续费协议》");
            ForegroundColorSpan membershipColorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            ForegroundColorSpan renewalColorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
            // End offsets are exclusive, so the joining character at index 12 stays plain.
            // SPAN_EXCLUSIVE_EXCLUSIVE also stops text inserted at either edge from joining the
            // span.
            sb.setSpan(this.membershipSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(this.renewalSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(membershipColorSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(renewalColorSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond
            // to taps.
            this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            this.agreementText.setText(sb);
            return;
        }
        // The single title again spans 6 to 12, which is the end of this 12-character string.
        SpannableStringBuilder sb = new SpannableStringBuilder("开通前请阅读《会员协议》");
        ForegroundColorSpan membershipColorSpan = new ForegroundColorSpan(Color.parseColor("#5490FF"));
        sb.setSpan(this.membershipSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(membershipColorSpan, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        this.agreementText.setText(sb);
    }

    public void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.m_cancle_iv) {
            dismiss();
        } else if (id != R.id.m_xieyi_tv && id == R.id.m_sure_tv) {
            // The caller's action runs before the dialog closes. It is called without a null
            // check, so setCallBackListener must be called before confirm is tapped.
            this.callbackListener.callBack();
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallBackListener(OnCallBackListener onCallBackListener) {
        this.callbackListener = onCallBackListener;
    }

    public void setSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }
}
