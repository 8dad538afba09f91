/*
 * Screen where the user types a PPT topic and starts an AI outline generation. Tapping submit
 * checks that the text is not blank, refreshes the user info, then checks the ad flag or VIP
 * status and asks Utils.writeRequestHelp for permission. When that succeeds, a rewarded video
 * plays, and earning the reward (or ad error 10001) opens ResultShowActivity with the text saved
 * at submit time. The delete button asks for confirmation before clearing the input. The text box
 * scrolls inside its parent, and a counter shows the current length out of 500.
 */
package com.mg.pptzj.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bl.baseutils.utils.ToastUtils;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.BaseActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.reward.manager.ad.AdManager;
import com.mg.reward.manager.ad.AdLoaderBase;
import com.mg.pptzj.manager.UserInfoManager;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.network.interfaces.OnWriteRequestHelpListener;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * AI大纲
 */

public class AiOutlinePPTActivity extends BaseActivity {

    private ChineseNumberEditText inputEditText;
    private LinearLayout tipLayout;
    private TextView sizeTv, prohibitTv;
    private View submitView, deleteView, placeholderView;

    /**
     * Filled only on submit and read later by openResultPage, so the result page gets the text
     * from the moment of submit, even if the box is edited while the ad plays.
     */
    String contentText = "";

    /**
     * The three click wrappers all send the view to handleClick first and then report the click to
     * the Gravity tracking helper.
     */
    private void onTipClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindViews() {
        inputEditText = findViewById(R.id.m_input_et);
        sizeTv = findViewById(R.id.m_size_tv);
        tipLayout = findViewById(R.id.tip_ll);
        prohibitTv = findViewById(R.id.prohibit_tv);
        submitView = findViewById(R.id.submit_tv);
        deleteView = findViewById(R.id.m_delete_ll);
        submitView.setOnClickListener(view -> onSubmitClick(view));
        deleteView.setOnClickListener(view -> onDeleteClick(view));
        tipLayout.setOnClickListener(view -> onTipClick(view));
    }

    /**
     * Runs only after a successful user-info refresh, so the VIP check sees fresh data. Either the
     * ad flag or VIP status lets the user go on; otherwise the user is sent to the VIP center.
     */
    private void checkVipAndGenerate() {
        if (AdManager.getInstance().showAd || VipManager.getInstance().isVip()) {
            Utils.writeRequestHelp(1, new OnWriteRequestHelpListener() {
                @Override
                public void onFailure(int code) {
                    // Only failure codes 3 and 5 give feedback; any other code is ignored silently
                    // and nothing opens.
                    if (code == 3) {
                        showToastRes(R.string.today_trial_procedure);
                    } else if (code == 5) {
                        showToastRes(R.string.trial_procedure);
                        startActivity(new Intent(AiOutlinePPTActivity.this, VipCenterActivity.class));
                    }
                }

                @Override
                public void onSuccess(int type) {
                    //激励视频
                    AdManager.getInstance().showRewardVideo(
                            AiOutlinePPTActivity.this,
                            "Reward_Android_ThemePPT_Outline_Start",
                            "Reward_Android_Tool_AIOutline_Start", //工具
                            new AdLoaderBase.AdEventListener() {
                                @Override
                                public void onError(String msg, int errorType) {
                                    // Error type 10001 still opens the result page, just as a
                                    // rewarded view would; any other ad error stops the flow with
                                    // no message.
                                    if (errorType == 10001) {
                                        openResultPage();
                                    }
                                }

                                @Override
                                public void onRewardEarned() {
                                    openResultPage();
                                }
                            });
                }
            });
        } else {
            // Neither the ad flag nor VIP is set: show a members-only notice and open the VIP
            // center.
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
        }
    }

    private void handleClick(View view) {
        int id = view.getId();

        if (id == R.id.tip_ll) { //开通会员
            startActivity(new Intent(this, VipCenterActivity.class));
        } else if (id == R.id.submit_tv) {//提交
            contentText = inputEditText.getText().toString();
            // Text that is only whitespace counts as empty, so no request is made and only a
            // prompt is shown.
            if (StringUtil.isEmptyTrim(contentText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
            } else {
                showLoadingTip(getString(R.string.请稍后));
                // A loading tip covers the refresh; both callbacks hide it before the destroyed
                // check, so it is dismissed even when the screen has already closed.
                UserInfoManager.getInstance().refreshUserInfo(this, new BizCallBackListener() {
                    @Override
                    public void onFailed(String errMsg) {
                        hideLoadingTip();
                        if (isActivityDestroyed()) return;
                        showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(String respData) {
                        hideLoadingTip();
                        if (isActivityDestroyed()) return;
                        checkVipAndGenerate();
                    }
                });
            }
        } else if (id == R.id.m_delete_ll) { //清空
            Utils.showTip(AiOutlinePPTActivity.this, "是否要清空文本？", "取消", "清空", new OnItemsClickListener() {
                @Override
                public void onItemsClick(int pos) {
                    // Index 1 is the second button, "清空"; "取消" at index 0 leaves the text alone.
                    if (pos == 1) {
                        // This hint differs from the topic example set in initView, so after
                        // clearing, the box shows the general paste-or-type hint.
                        inputEditText.setHint("粘贴或输入你的文本\n\n");
                        inputEditText.setText("");
                    }
                }
            });
        }
    }

    /**
     * Builds the request with prompt id "259" and the saved text as the only entry in conditions;
     * content is left empty.
     */
    private void openResultPage() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = "259";
        List<String> list = new ArrayList<>();
        list.add(contentText);
        paramsInfos.conditions = list;

        Intent intent = new Intent(AiOutlinePPTActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "AI大纲");
        startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();

        initRootView(findViewById(R.id.m_root_ll));
        setTitleText("AI大纲");

        inputEditText.setHint("输入PPT主题，如：大学生心理健康与压力管理\n\n");
        inputEditText.setMaxLength(500);
        inputEditText.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int len) {
                // The counter uses the length reported by ChineseNumberEditText, shown as, e.g.,
                // "12/500".
                sizeTv.setText(len + "/500");
            }
        });
        // While the text box can scroll vertically, the parent is told not to take the touch
        // stream, so dragging scrolls the text and not the outer layout; releasing the finger lets
        // the parent intercept again.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.m_input_et)) {
                    if (Utils.canVerticalScroll(inputEditText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the touch to the EditText's own handling, such as cursor
                // placement and selection.
                return false;
            }
        });

        // The VIP tip row is hidden here, so its click branch in handleClick runs only if
        // something shows the row again.
        tipLayout.setVisibility(View.GONE);
        // The prohibit notice appears only when the app channel is exactly "oppo".
        if("oppo".equals(Utils.getAppChannel())){
            prohibitTv.setVisibility(View.VISIBLE);
        }else{
            prohibitTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_outline;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave event is sent after the base class has finished its own teardown.
        UmengUtil.useEvent("", "离开AI大纲");
    }

}
