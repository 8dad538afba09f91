/*
 * Shows one of two notices chosen by noticeType. Type 1 is a fixed conduct statement with a plain
 * confirm button. Any other type is a violation warning whose wording depends on violationCount.
 * Both setters must run before the dialog is first shown, because onCreate reads the fields once
 * while building the views.
 */
package com.mg.pptzj.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.mg.app.R;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.utils.Utils;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    ImageView closeIcon;
    Context context;
    ImageView noticeIcon;
    /**
     * 1 selects the conduct notice, 2 also makes confirm open customer service, and other values
     * get the warning layout but confirm only closes.
     */
    int noticeType;
    LinearLayout sureLayout;
    TextView sureText;
    ImageView speakIcon;
    TextView tipText;
    int violationCount;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_ll) {
            int noticeType = this.noticeType;
            // Only type 2 calls goService with 0. The dialog is dismissed after every confirm tap.
            if (noticeType == 2) {
                Utils.goService(0, this.context);
            }
            dismiss();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        this.closeIcon = findViewById(R.id.m_close_iv);
        this.speakIcon = findViewById(R.id.m_speak_iv);
        this.noticeIcon = findViewById(R.id.m_notice_iv);
        this.tipText = findViewById(R.id.m_tip_tv);
        this.sureText = findViewById(R.id.m_sure_tv);
        this.sureLayout = findViewById(R.id.m_sure_ll);
        if (this.noticeType == 1) {
            // The speaker icon appears only on the violation warning.
            this.speakIcon.setVisibility(View.GONE);
            this.noticeIcon.setImageResource(R.mipmap.icon_notice);
            this.tipText.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            this.sureText.setText("确定");
        } else {
            this.speakIcon.setVisibility(View.VISIBLE);
            this.noticeIcon.setImageResource(R.mipmap.icon_speak_tip);
            // Below the ban threshold the text names that threshold, for example a count of 1 with
            // a threshold of 3. At or above it, for example a count of 3, the text asks the user
            // to contact support to be unbanned.
            if (this.violationCount < GrayControlManager.getInstance().getBanNum()) {
                this.tipText.setText("您的账号存在违规，请注意违规" + GrayControlManager.getInstance().getBanNum() + "次后账号即将封禁。");
            } else {
                this.tipText.setText("您的账号存在违规，请联系客服解封");
            }
            this.sureText.setText("联系客服");
        }
        this.sureLayout.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }
}
