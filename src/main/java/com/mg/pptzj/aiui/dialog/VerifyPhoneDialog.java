/*
 * Lets the user bind a phone number after checking it with an SMS code. Tapping the code button
 * validates the number and requests a code; the request callbacks pass their results to a Handler,
 * which shows toasts and, on success, starts a countdown that keeps the button disabled. Tapping
 * bind compares the entered code with the code the server returned and the number it was sent to,
 * then stores the number in UserInfoStore and starts the update request. serverCode, codePhone and
 * secondsLeft are shared by the click handler, the request callbacks and the countdown task.
 */
package com.mg.pptzj.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.PhoneUtils;
import com.bl.baseutils.utils.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.network.BizSMSRequest;
import com.mg.pptzj.network.BizUpdateUserInfoRequest;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.Utils;

public class VerifyPhoneDialog extends Dialog implements View.OnClickListener {

    Context context;
    EditText phoneEdit, codeEdit;
    TextView codeButton, cancelButton, bindButton;

    /**
     * serverCode holds the code returned by the SMS request so that bind can compare against it
     * locally; it stays null until a request succeeds.
     */
    String phone, code, serverCode;
    /**
     * Records the number that serverCode was sent to, so the code cannot be used after the number
     * field is edited.
     */
    private String codePhone;
    /**
     * Seconds left in the countdown; it is reset to countdownTotal in onCreate and again when the
     * countdown ends.
     */
    private int secondsLeft;
    private final int countdownTotal = 60;
    private static final int MSG_CODE_SENT = 0; // 验证码发送
    private static final int MSG_TOAST = 1; //Toast弹框

    public VerifyPhoneDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void sendSmsCode() {
        // Captures the number now, because the phone field is overwritten on every tap and can
        // change before the callback returns.
        final String sentPhone = phone;
        new BizSMSRequest(context).start(new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                serverCode = data;
                codePhone = sentPhone;
                // Results go through the handler, so toasts and button updates run on the looper
                // of the thread that created the dialog.
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }

            @Override
            public void onFailed(String msg) {
                Message sendMsg = new Message();
                sendMsg.what = MSG_TOAST;
                sendMsg.obj = msg;
                handler.sendMessage(sendMsg);
            }
        }, phone);
    }

    private void bindPhone() {
        //更新本地实体类
        UserInfoStore.getInstance().telephone = phone;
        //调用接口
        new BizUpdateUserInfoRequest(context).start(new BizUpdateUserInfoRequest.BizUpdateUserInfoListener() {
            @Override
            public void onSuccess(String data) {
                UserInfoStore.getInstance().saveUserInfo();
                // The success toast is posted after dismiss, and it is shown with context rather
                // than the dialog.
                dismiss();
                Message msg = new Message();
                msg.what = MSG_TOAST;
                msg.obj = "认证成功!";
                handler.sendMessage(msg);
            }
            @Override
            public void onFailed(String msg) {
                Message sendMsg = new Message();
                sendMsg.what = MSG_TOAST;
                sendMsg.obj = msg;
                handler.sendMessage(sendMsg);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TOAST:
                    String contentStr = (String) msg.obj;
                    ToastUtils.show(context, contentStr);
                    break;
                case MSG_CODE_SENT:
                    ToastUtils.show(context, "验证码已发送!");
                    startCountdown();
                    break;
            }
        }
    };

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before the check, so starting from 60 the button reads 59s, 58s and so on
            // down to 0s, one second apart. The next run reaches -1, resets the count to 60 and
            // re-enables the button, about 61 seconds after startCountdown.
            secondsLeft--;
            if (secondsLeft >= 0) {
                codeButton.setText("获取验证码(" + String.valueOf(secondsLeft) + "s)");
                codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                codeButton.setText("获取验证码");
                secondsLeft = countdownTotal;
                codeButton.setClickable(true);
                codeButton.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        }
    };

    /**
     * Disables the button and shows the full count (60s) at once; the first tick comes one second
     * later.
     */
    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText("获取验证码(" + String.valueOf(secondsLeft) + "s)");
        codeButton.setTextColor(context.getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.m_code_tv){
            phone = phoneEdit.getText().toString();
            if(StringUtil.isEmpty(phone)){
                ToastUtils.show(context,"请输入手机号!");
            } else if(!PhoneUtils.isValidPhone(phone)){
                ToastUtils.show(context,"手机号格式不正确!");
            } else {
                sendSmsCode();
            }
        }else if(viewId == R.id.m_cancle_tv){
            this.dismiss();
        }else if(viewId == R.id.m_bind_tv){
            phone = phoneEdit.getText().toString();
            code = codeEdit.getText().toString();
            if(TextUtils.isEmpty(phone)) {
                ToastUtils.show(context,"请输入手机号!");
            } else if(!PhoneUtils.isValidPhone(phone)){
                ToastUtils.show(context,"手机号格式不正确!");
            } else if (TextUtils.isEmpty(code)){
                ToastUtils.show(context,"请输入验证码!");
            } else if (!code.equals(serverCode) || !phone.equals(codePhone)){
                ToastUtils.show(context,"验证码不正确!");
            } else {
                bindPhone();
            }
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone);
        // Sets the window width to the screen width minus Utils.dip2px(context, 80), leaving a
        // side margin, and lets the height wrap the content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context,80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        codeButton = findViewById(R.id.m_code_tv);
        cancelButton = findViewById(R.id.m_cancle_tv);
        bindButton = findViewById(R.id.m_bind_tv);

        // The countdown value is set here rather than at its declaration; startCountdown relies on
        // it to show 60s the first time.
        secondsLeft = countdownTotal;
        codeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }
}
