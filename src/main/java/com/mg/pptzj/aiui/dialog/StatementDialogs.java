/*
 * Builds the statement dialog on top of BaseDialog2.DialogBuilder. The constructor inflates
 * dialog_statement2 and fills in the title. It turns the privacy-policy and user-agreement phrases
 * inside the agreement sentence into red links that open web pages through HelpActivity, and it
 * joins five statement strings into the body. Button taps go to an optional StatementListener,
 * which receives the dialog and decides what to do with it; onClick does not dismiss the dialog
 * itself.
 */
package com.mg.pptzj.aiui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.HelpActivity;
import com.mg.pptzj.utils.Utils;

public final class StatementDialogs {

    /**
     * Callbacks for the two buttons: onCancel is optional and does nothing by default, while
     * onSure must be implemented.
     */
    public interface StatementListener {
        default void onCancel(BaseDialog2 dialog) {
        }

        void onSure(BaseDialog2 dialog);
    }

    public static final class StatementDialog extends BaseDialog2.DialogBuilder<StatementDialog> {

        private final TextView titleText;
        private final TextView agreementText;
        private final TextView cancelButton;
        private final TextView sureButton;
        private final TextView contentText;

        @Nullable
        private StatementListener listener;

        /**
         * The field initializers for the two ClickableSpans run after super(context) and before
         * this body, so both spans already exist when setSpan uses them below.
         */
        public StatementDialog(Context context) {
            super(context);

            setContentLayout(R.layout.dialog_statement2);

            titleText = findViewById(R.id.title_tv);
            agreementText = findViewById(R.id.m_xieyi_tv);
            cancelButton = findViewById(R.id.m_cancle_tv);
            sureButton = findViewById(R.id.m_sure_tv);
            contentText = findViewById(R.id.m_content_tv);

            titleText.setText(getString(R.string.感谢您使用) + getString(R.string.app_name));

            //设置点击连接

            String agreementStr = new String(getString(R.string.您可通过阅读完整的_));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementStr);
            //设置隐私政策超链接
            String privacyStr = getString(R.string.隐私政策);
            // The range is found by searching the whole sentence for the policy phrase, so that
            // phrase must appear word for word inside the sentence string. For example, a phrase
            // starting at offset 8 with 4 characters gives both spans the range 8 to 12.
            int index = agreementStr.indexOf(privacyStr);
            ForegroundColorSpan privacySpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            // Two spans cover the same range: the ClickableSpan handles the tap and the
            // ForegroundColorSpan paints the text #FF3661. EXCLUSIVE_EXCLUSIVE keeps the range
            // from growing when text is inserted at its edges.
            spannableStringBuilder.setSpan(privacyPolicySpan, index, index + privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(privacySpan, index, index + privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置用户协议超链接
            String userStr = getString(R.string.用户协议);
            int index2 = agreementStr.indexOf(userStr);
            ForegroundColorSpan userSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            spannableStringBuilder.setSpan(userAgreementSpan, index2, index2 + userStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(userSpan, index2, index2 + userStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpans; without
            // it the links would not respond.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(spannableStringBuilder);

            // The body is the five statement strings joined in order, with no spans applied.
            String contentStr = new String(getString(R.string.statement_1) + getString(R.string.statement_2) + getString(R.string.statement_3) + getString(R.string.statement_4) + getString(R.string.statement_5));
            SpannableStringBuilder content = new SpannableStringBuilder(contentStr);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(content);

            sureButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // With no listener the click is only tracked and the method returns early. Otherwise
            // the listener runs first and the tracking call at the end fires, so each button tap
            // is tracked once either way.
            if (id == R.id.m_sure_tv) {
                if (listener == null) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                listener.onSure(getDialog());
            } else if (id == R.id.m_cancle_tv) {
                if (listener == null) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                listener.onCancel(getDialog());
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        }

        /**
         * Returns the builder so calls can be chained; passing null brings back the track-only
         * behaviour.
         */
        public StatementDialog setListener(StatementListener listener) {
            this.listener = listener;
            return this;
        }


        //隐私政策链接
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HelpActivity.openWebPage(getActivity(), getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
            }
        };

        //用户协议链接
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HelpActivity.openWebPage(getActivity(), getString(R.string.用户服务条款), Utils.getUserStatementUrl());
                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
            }
        };
    }
}
