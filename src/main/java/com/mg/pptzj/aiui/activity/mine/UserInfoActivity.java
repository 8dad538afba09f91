package com.mg.pptzj.aiui.activity.mine;

import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivityUserinfoBinding;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.BizUpdateUserInfoRequest;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.StringUtil;

/**
 * The signed-in user's profile from UserInfoStore. The user name can be changed and saved; the
 * phone number is only shown, since binding a phone goes through SMS verification.
 */
public class UserInfoActivity extends BaseVBActivity<ActivityUserinfoBinding> {

    @Override
    protected void initView() {
        setTitle(getString(R.string.用户资料));
        UserInfoStore user = UserInfoStore.getInstance();
        if (StringUtil.isNotEmpty(user.name) && !user.name.equals("null")) {
            getBinding().usernameEt.setText(user.name);
        } else if (StringUtil.isNotEmpty(user.authName)) {
            getBinding().usernameEt.setText(user.authName);
        }
        getBinding().phoneEt.setText(user.telephone);
        getBinding().phoneEt.setEnabled(false);
        // The WeChat row shows the WeChat name for a WeChat sign-in, else the stored WeChat id.
        if ("weixin".equals(user.authType)) {
            getBinding().wxTv.setText(user.authName);
        } else {
            getBinding().wxTv.setText(user.weixin);
        }
        getBinding().saveTv.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        String name = getBinding().usernameEt.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showToast(getString(R.string.请输入用户名));
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        getBinding().saveTv.setClickable(false);
        // The request sends the profile held by UserInfoStore, so the new name goes there first
        // and is put back if the server refuses it.
        String oldName = UserInfoStore.getInstance().name;
        UserInfoStore.getInstance().name = name;
        new BizUpdateUserInfoRequest(this).start(new BizUpdateUserInfoRequest.BizUpdateUserInfoListener() {
            @Override
            public void onSuccess(String data) {
                runOnUiThread(() -> {
                    UserInfoStore.getInstance().saveUserInfo();
                    // The Mine tab redraws its header on "login_complete".
                    RxBus.get().post("refresh", new EventPayload("login_complete"));
                    showToast(getString(R.string.保存成功));
                    finish();
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> {
                    UserInfoStore.getInstance().name = oldName;
                    getBinding().saveTv.setClickable(true);
                    showToast(msg);
                });
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
