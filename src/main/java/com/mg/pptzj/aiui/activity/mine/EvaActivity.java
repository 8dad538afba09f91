/*
 * Collects a star rating and an optional comment and submits them as satisfaction feedback. The
 * rating bar listener and the text watcher keep ratingScore and feedbackContent current. The
 * submit click checks that a rating exists and that the session is valid, then sends both values
 * joined by "|" through BizFeedBackRequest. On success the screen closes; on failure it stays
 * open.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizFeedBackRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

public class EvaActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleTextView;
    private SimpleRatingBar ratingBar;
    private EditText inputEditText;
    private TextView limitTextView;

    private View backView;
    private View submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);//标题
        ratingBar = findViewById(R.id.m_eva_star);
        inputEditText = findViewById(R.id.m_input_et);
        limitTextView = findViewById(R.id.m_limit_tv);

        backView = findViewById(R.id.m_back_iv);
        submitView = findViewById(R.id.m_eva_tv);

        // Both clicks go through handleClick, which dispatches on the view id.
        backView.setOnClickListener(view -> onBackClick(view));
        submitView.setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * Null until the rating bar first reports a change, which is how handleClick detects that no
     * rating was given.
     */
    String ratingScore;
    /**
     * Starts empty, so a submission without typing sends the score followed by a bare separator,
     * e.g. "4.0|".
     */
    String feedbackContent = "";

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_eva_tv) {
            if (StringUtil.isEmpty(ratingScore)) {
                ToastUtils.showToast(this, getString(R.string.请给满意度打分));
                return;
            }

            // Without a valid session the user is sent to login and nothing is sent; the rating
            // and text stay in their fields.
            if (!UserInfoStore.getInstance().hasValidSession()) {
                PreLoginActivity.start2(EvaActivity.this);
                return;
            }

            // Progress stays up until a submitFeedback callback dismisses it.
            showProgress(getString(R.string.提交中));
            submitFeedback();
        }
    }

    private void onSubmitClick(View view) {
        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        initViews();

        Utils.setStatusBar(this, rootLayout);

        titleTextView.setText(R.string.满意度测评);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                feedbackContent = inputEditText.getText().toString();
                // The counter shows the current length over 200, e.g. 37 characters shows
                // "37/200".
                limitTextView.setText(feedbackContent.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
                // Converts the float to text, e.g. 3.5 becomes "3.5", and this value is placed
                // before the "|" on submit.
                ratingScore = v + "";

            }
        });
    }

    /**
     * 提交满意度反馈
     */
    private void submitFeedback() {
        // Rating and comment are packed into one field as score|text, e.g. "5.0|good"; the title
        // and type come from string resources.
        new BizFeedBackRequest(this).start(getString(R.string.满意度测评), getString(R.string.满意度), ratingScore + "|" + feedbackContent, "", "", new BizCallBackListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ToastUtils.showToast(EvaActivity.this, getString(R.string.满意度测评已提交));
                finish();
            }

            // The activity stays open with its inputs intact, so the user can submit again.
            @Override
            public void onFailed(String msg) {
                ToastUtils.showToast(EvaActivity.this, getString(R.string.满意度提交失败));
                dismissProgress();
            }
        });
    }

}
