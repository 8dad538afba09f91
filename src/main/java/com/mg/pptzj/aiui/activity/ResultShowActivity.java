/*
 * Shows the outcome of an AI text generation, either passed in ready-made or streamed from the
 * server, and lets the user save it to local history, copy it, export it or turn it into a PPT.
 * initView reads the intent extras and, when a key and parameters are present, defers sendRequest.
 * sendRequest picks a StreamManager stream by key and hands it the single shared chat listener.
 * Each streamed message goes through handleStreamResult on the main thread and is typed into the
 * StreamEditText, or shown as an error or a flagged-text notice. The isStale flag, set by those
 * notices and cleared by a good chunk, blocks save, copy and export. autoScroll and isAtBottom
 * decide whether new text pulls the scroll view to the bottom.
 */
package com.mg.pptzj.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;
import com.mg.pptzj.network.interfaces.UploadCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bl.baseutils.utils.ToastUtils;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.app.BaseApplication;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.dialog.CommonTipsDialog;
import com.mg.pptzj.aiui.dialog.DialogHelper;
import com.mg.pptzj.db.AppDatabase;
import com.mg.history.db.dao.HistoryRecordsDao;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.StreamRequest;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.HistoryRecords;
import com.mg.pptzj.network.bean.IllegalBean;
import com.mg.pptzj.network.bean.ListPptTemplateItemBean;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.bean.StreamChatInfoV2;
import com.mg.pptzj.network.bean.StreamChatStrInfo;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.network.interfaces.OnItemsClickListener;
import com.mg.pptzj.utils.AigcTextExecutor;
import com.mg.pptzj.utils.FileUtil;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.UmengUtil;
import com.mg.pptzj.utils.Utils;
import com.mg.pptzj.widget.StreamEditText;

import okhttp3.sse.EventSource;

import com.mg.pptzj.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Result screen. It also takes the login and upload callbacks, and relies on the base activity for
 * runDelayed, runOnMainThread, showToast and stopRequests.
 */
public class ResultShowActivity extends BaseAILoadActivity implements BaseLoginCallback, UploadCallback {
    private LinearLayout rootLayout;
    private TextView titleText;
    StreamEditText resultText;
    TextView sizeText;
    private ScrollView nestedScrollView;
    private LinearLayout scrollChildLayout;
    private LottieAnimationView animationView;
    private LinearLayout originalLayout;
    private TextView originalText;
    private TextView originalityText;
    private LinearLayout levelLayout;
    private LinearLayout originalityLayout;
    private LinearLayout tipLayout;
    private TextView exportText;
    private LinearLayout copyLayout;
    private TextView copyText;
    private LinearLayout createPptLayout;
    private View backView;
    private View saveView;
    private View rightView;

    /**
     * Set by onScrollChanged when the view is within 100 px of its maximum scroll; onScrollTouch
     * copies it into autoScroll when a finger lifts.
     */
    private boolean isAtBottom = true;
    /**
     * While true, each text change during streaming scrolls to the bottom; touching the scroll
     * view turns it off until the finger lifts near the bottom.
     */
    private boolean autoScroll = true;

    private String promptId;
    String resultStr;
    private String fromSource;
    private String keyValue;
    /**
     * Request parameters from the "key_index" extra; sendRequest turns them into a map, and
     * highlightText and computeRateText read their content field.
     */
    private ParamsInfos paramsInfos;
    /**
     * Only checked in the stream-close listener to decide whether highlightText runs on the
     * finished text.
     */
    private boolean highlightEnabled = false;
    /**
     * Created lazily by getChatListener and reused for every stream this activity starts, so one
     * listener instance serves all requests.
     */
    private OnChatListener chatListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_show;
    }

    /**
     * Binds views and the immersive status bar, then loads the extras. It wires typing-driven
     * scrolling and touch handling, and starts the stream request only when both the key and the
     * params extras are present.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
        titleText.setText("创作结果");

        // These extras decide the mode: a non-empty "result" is shown at once, while "key" plus
        // "key_index" make the screen stream a new result.
        fromSource = getIntent().getStringExtra("from");
        promptId = getIntent().getStringExtra("promptId");
        resultStr = getIntent().getStringExtra("result");
        keyValue = getIntent().getStringExtra("key");
        paramsInfos = (ParamsInfos) getIntent().getSerializableExtra("key_index");

        // For promptId 11372 the export button gives way to the create-PPT button, and the copy
        // button is restyled to match.
        if (promptId != null && promptId.equals("11372")) {
            exportText.setVisibility(View.GONE);
            createPptLayout.setVisibility(View.VISIBLE);
            copyLayout.setBackgroundResource(R.drawable.rect_999999_r22);
            copyText.setTextColor(getColor(R.color.title_color));
        }

        // A prefilled result needs no loading animation and no export button; the character label
        // reads "共N字" with N the string length, for example 120 characters gives "共120字".
        if (!StringUtil.isEmpty(resultStr)) {
            resultText.setText(resultStr);
            sizeText.setText("共" + resultStr.length() + "字");
            animationView.setVisibility(View.GONE);
            exportText.setVisibility(View.GONE);
        }

        // Starts loading the Lottie asset through Lottie's factory, which caches compositions by
        // asset name; the returned task itself is not kept.
        LottieCompositionFactory.fromAsset(this, "lanse.json");

        resultText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change refreshes the character count. Only while the widget is
                // streaming or has pending text does it also drive auto-scroll, so manual edits do
                // not jump the view.
                if (resultText != null) {
                    if (resultText.isStreaming() || resultText.isPending()) {
                        refreshScroll();
                    }
                    int currentLength = resultText.getText().toString().length();
                    sizeText.setText("共" + currentLength + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Lets the result text scroll by itself inside the outer ScrollView.
        resultText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_result_tv) {
                    boolean canScrollVertically = Utils.canVerticalScroll(resultText);
                    // While the text can scroll internally, the parent is told not to intercept,
                    // so drags move the text rather than the page. The hold is released on
                    // ACTION_UP, and returning false keeps the EditText's own touch handling.
                    if (canScrollVertically) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // 结束拦截，允许ScrollView处理触摸事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
                return false;
            }
        });

        // Each scroll change recomputes isAtBottom, which later decides whether auto-scroll
        // resumes.
        nestedScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 在到底时设置为true
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        nestedScrollView.setOnTouchListener((view, motionEvent) -> onScrollTouch(view, motionEvent));

        // Both the key and the params are needed: sendRequest switches on the key and serialises
        // the params. Without either, nothing is requested and the screen shows only what the
        // intent supplied.
        if (StringUtil.isEmpty(keyValue) || paramsInfos == null) {
            Logger.log("mKey or mParams is null??");
        } else {
            // Deferred through runDelayed by 1000 ms rather than called directly from initView.
            runDelayed(this::sendRequest, 1000);
        }
        // Configures how the typing widget prints text; it is set after the listeners are
        // attached.
        resultText.setWordCountPerPrint(2);
    }

    @Override
    protected void initData() {

    }

    /**
     * Touch state machine for the outer scroll view. A press or drag stops auto-scroll so the user
     * can read earlier text. Lifting or cancelling sets autoScroll to isAtBottom, so following
     * resumes only if the user left the view near the end. The event is then passed to the
     * activity's onTouchEvent, whose result is returned.
     */
    private boolean onScrollTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                autoScroll = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                autoScroll = isAtBottom;
                break;
            case MotionEvent.ACTION_UP:
                autoScroll = isAtBottom;
                break;
        }
        return onTouchEvent(motionEvent);
    }

    /**
     * Looks up every view by id and routes all six clickable views to their handlers; initView
     * calls it before anything touches these fields.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        resultText = findViewById(R.id.m_result_tv);
        sizeText = findViewById(R.id.size_tv);
        nestedScrollView = findViewById(R.id.nested_scrollview);
        scrollChildLayout = findViewById(R.id.scrollview_child);
        animationView = findViewById(R.id.animation_view);
        originalLayout = findViewById(R.id.m_original_ll);
        originalText = findViewById(R.id.m_original_tv);
        originalityText = findViewById(R.id.m_originality_tv);
        levelLayout = findViewById(R.id.m_level_ll);
        originalityLayout = findViewById(R.id.m_originality_ll);
        tipLayout = findViewById(R.id.m_tip_ll);
        exportText = findViewById(R.id.export_tv);
        copyLayout = findViewById(R.id.m_copy_ll);
        copyText = findViewById(R.id.m_copy_tv);
        createPptLayout = findViewById(R.id.m_create_ppt_ll);
        backView = findViewById(R.id.m_back_iv);
        saveView = findViewById(R.id.save_tv);
        rightView = findViewById(R.id.m_right_tv);

        backView.setOnClickListener(this::onBackClick);
        copyLayout.setOnClickListener(this::onCopyClick);
        saveView.setOnClickListener(this::onSaveClick);
        rightView.setOnClickListener(this::onRightClick);
        exportText.setOnClickListener(this::onExportClick);
        createPptLayout.setOnClickListener(this::onCreatePptClick);
    }

    /**
     * Shows an error-style message in place of the result. It marks the content stale so save,
     * copy and export refuse it, stops the loading animation, types the text in red and scrolls to
     * the end. The count label here has no "共" prefix. It returns early once the activity is
     * finishing.
     */
    @SuppressLint("SetTextI18n")
    private void showResultText(String text) {
        if (isFinishing()) {
            return;
        }
        isStale = true;
        hideLoadingOnUi();
        String displayStr = text;
        resultText.setTypingText(displayStr);
        resultText.setTextColor(getResources().getColor(R.color.red));
        int currentLength = resultText.getText().toString().length();
        sizeText.setText(currentLength + "字");
        scrollToBottom();
    }

    @SuppressLint("SetTextI18n")
    private void showErrorMessage(String errorMsg) {
        // Callers may be on any thread, so the UI work is posted to the main thread.
        runOnUiThread(() -> showResultText(errorMsg));
    }

    /**
     * Makes the loading animation visible in place of the tip row, and restarts it from frame 0
     * only when it is not already playing, so repeated calls do not reset a running animation.
     */
    private void showAnimation() {
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.GONE);
            if (!animationView.isAnimating()) {
                animationView.setProgress(0);
                animationView.playAnimation();
            }
        }
    }

    /**
     * Reverses showAnimation: it cancels playback if running, then hides the animation and brings
     * back the tip row.
     */
    private void hideAnimation() {
        if (animationView != null) {
            if (animationView.isAnimating()) {
                Logger.log("currentThread = " + Thread.currentThread().getName());
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the six click handlers routes to handleClick and then reports the click to the
     * GravityEngine tracker.
     */
    private void onCreatePptClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExportClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSaveClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRightClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dispatches on view id. Save, copy and export each refuse while text is still being typed,
     * when isStale is set, or when the text is empty. Create-PPT checks only streaming and
     * emptiness, and the right-hand title view does nothing.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.save_tv) {
            // Save also refuses pending text, so only a fully typed result is stored.
            if (resultText.isStreaming() || resultText.isPending()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            if (isStale) {
                ToastUtils.showToast(this, "请重新生成文案!");
                return;
            }
            String content = resultText.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToast("文案不能为空，请重新生成文案!");
                return;
            }
            // The history lookup and insert both return futures from the Room-style DAO;
            // saveRecord chooses between them once the duplicate count is known.
            HistoryRecordsDao dao = AppDatabase.getInstance().historyRecordsDao();
            // The record is saved only if no record with identical text exists. The follow-up
            // step runs directly on the thread that completes the count.
            Futures.transformAsync(
                    dao.countByRecord(content),
                    count -> saveRecord(content, dao, count),
                    MoreExecutors.directExecutor()
            );
        } else if (id == R.id.m_back_iv) {
            // Back goes through onBackPressed, so stopRequests and the delayed user-info refresh
            // apply here too.
            onBackPressed();
        } else if (id == R.id.m_copy_ll) {
            // Copy checks only isStreaming, not isPending, before reading the text.
            if (resultText.isStreaming()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            if (isStale) {
                ToastUtils.showToast(this, "请重新生成文案!");
                return;
            }
            if (StringUtil.isEmpty(resultText.getText().toString())) {
                showToast("当前文案为空，请重新生成文案！");
                return;
            }
            UmengUtil.saveEvent(fromSource + ",复制结果");
            ClipboardHelper.getInstance().copy(this, resultText.getText().toString());
        } else if (id == R.id.m_create_ppt_ll) {
            if (resultText.isStreaming()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            if(StringUtil.isEmpty(resultText.getText().toString())){
                showToast("请输入您想要输入的内容");
                return;
            }
            // Sends the whole current text, not a selection, as the PPT source.
            createPpt(resultText.getText().toString());
        } else if (id == R.id.m_right_tv) {
        } else if (id == R.id.export_tv) {
            if (resultText.isStreaming() || resultText.isPending()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // The content is captured here, so the exported file holds the text as it was at click
            // time even if the view changes before the request returns.
            String content = resultText.getText().toString();
            if (StringUtil.isEmpty(content) || isStale) {
                ToastUtils.showToast(this, "请重新生成文案!");
                return;
            }
            UmengUtil.saveEvent(fromSource + ",导出结果");
            // The export first runs a request through AigcTextExecutor; the text file is written
            // only on its success, and a failure shows the server's message after "导出失败: ".
            AigcTextExecutor.getInstance().executeAigcTextRequest(new BizCallBackListener() {
                @Override
                public void onFailed(String s) {
                    ToastUtils.showToast(ResultShowActivity.this, "导出失败: " + s);
                }

                @Override
                public void onSuccess(String response) {
                    FileUtil.exportTxt(content, ResultShowActivity.this);
                }
            });
        }
    }

    private void onSaveSuccess() {
        showToast("保存成功!");
    }

    private void showAlreadySaved() {
        showToast("您已保存过该文案，无需再次保存");
    }

    /**
     * Continuation of the save future. A positive count means identical text is already stored: it
     * shows the already-saved toast and returns a completed future of -1L. Otherwise it builds a
     * HistoryRecords with only the record text, queues the success toast on the UI thread and
     * returns the DAO insert future. It may run on a background thread, hence the runOnUiThread
     * calls.
     */
    private ListenableFuture saveRecord(String record, HistoryRecordsDao dao, Integer count) throws Exception {
        if (count > 0) {
            runOnUiThread(this::showAlreadySaved);
            return Futures.immediateFuture(-1L);
        } else {
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.record = record;
            runOnUiThread(this::onSaveSuccess);
            return dao.insert(historyRecords);
        }
    }

    /**
     * Both loading overrides ignore their argument and only toggle the Lottie animation, posted to
     * the main thread because stream callbacks can call them from elsewhere.
     */
    @Override
    public void showLoading(String title) {
        showLoadingOnUi();
    }

    private void showLoadingOnUi() {
        runOnMainThread(this::showAnimation);
    }

    @Override
    public void hideLoading() {
        hideLoadingOnUi();
    }

    private void hideLoadingOnUi() {
        runOnMainThread(this::hideAnimation);
    }

    /**
     * Static so the delayed runnable in onBackPressed holds no reference to the activity. It asks
     * VipStatusManager to update with an empty string and a null callback.
     */
    private static void refreshUserInfo() {
        VipStatusManager.getInstance(BaseApplication.getInstance()).update("", null);
    }

    /**
     * Converts paramsInfos to a generic map by serialising it to JSON with Gson and parsing it
     * back. It then starts one of four StreamManager streams chosen by the key, adding extra
     * fields for some keys: 1012 also sets content and isNewFormat, 1038 sets isNewFormat. A key
     * outside the four cases starts nothing and never calls getChatListener, so no loading
     * animation appears either.
     */
    private void sendRequest() {
        HashMap<String, Object> info = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(paramsInfos);
        HashMap<String, Object> map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        String key = keyValue;
        switch (key) {
            case "1012":
                // Gson's default map parsing turns numbers into doubles, which is why content is
                // put back from the original object.
                map.put("content", paramsInfos.content);
                map.put("isNewFormat", true);
                StreamManager.getInstance().bdStream(map, getChatListener());
                break;
            case "1019":
                StreamManager.getInstance().pseudoMaxBdStream(map, getChatListener());
                break;
            case "1020":
                StreamManager.getInstance().pseudoBdStream(map, getChatListener());
                break;
            case "1038":
                map.put("isNewFormat", true);
                StreamManager.getInstance().magicChatStream(map, getChatListener());
                break;
        }
    }

    /**
     * The fullScroll is posted so it runs after the new text has been laid out. The cursor is also
     * moved to the end of the text so the EditText does not scroll back to an earlier selection.
     */
    private void scrollToBottom() {
        Logger.log("scrollToBottom");
        if (resultText != null && nestedScrollView != null) {
            nestedScrollView.post(this::scrollToBottomNow);
            int length = resultText.getText().toString().length();
            resultText.setSelection(length);
        }
    }

    private void scrollToBottomNow() {
        if (nestedScrollView != null) {
            nestedScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Handles one stream message on the main thread. It is parsed as StreamChatInfoV2, and a
     * parsed but unsuccessful message takes the error path. Codes 200302 and 200303 get membership
     * prompts, flagged text goes to showIllegalTexts, and anything else becomes a red error
     * message. A successful or unparsable-as-V2 message types data.result, or falls back to the
     * StreamChatStrInfo shape. Any exception while handling shows "解析响应失败".
     */
    private void handleStreamResult(EventSource eventSource, String id, String result) {
        try {
            StreamChatInfoV2 streamResult = GsonUtils.jsonToBean(result, StreamChatInfoV2.class);
            if (streamResult != null && !streamResult.isSuccess()) {
                // For 200302 a VIP is offered the VIP center (page 1 via Utils.goVipCenter) and a
                // non-VIP is offered VipCenterActivity on the second button. Processing does not
                // return here, so the checks below still run for the same message.
                if ("200302".equals(streamResult.code)) {
                    if (VipManager.getInstance().isVip()) {
                        DialogHelper.showConfirmDialog(this, "提示", "剩余积分不足，可选择购买加油包生成完整作品", "购买加油包", "取消", new CommonTipsDialog.DialogCallback() {
                            @Override
                            public void onDialogConfirm() {
                                Utils.goVipCenter(ResultShowActivity.this, 1);
                            }

                            @Override
                            public void onDialogCancel() {

                            }
                        });
                    } else {
                        DialogHelper.showTwoButtonDialog(this, "提示", "剩余积分不足，可选择开通会员生成完整作品", "取消", "开通会员", new OnItemsClickListener(){

                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    startActivity(new Intent(ResultShowActivity.this, VipCenterActivity.class));
                                }
                            }
                        });
                    }
                }
                // For 200303 a non-VIP is sent to the VIP center and this screen closes. A VIP
                // sees nothing, and either way the message goes no further.
                if ("200303".equals(streamResult.code)) {
                    if (!VipManager.getInstance().isVip()) {
                        showToast("开通会员后可生成完整作品");
                        startActivity(new Intent(ResultShowActivity.this, VipCenterActivity.class));
                        finish();
                    }
                    return;
                }
                // When msg itself contains "illegalTexts", msg is parsed again as an IllegalBean
                // JSON object, and its result string becomes the prefix of the notice.
                if (streamResult.msg != null && streamResult.msg.contains("illegalTexts")) {
                    IllegalBean illegalBean = GsonUtils.jsonToBean(streamResult.msg, IllegalBean.class);
                    List<String> texts = illegalBean.getIllegalTexts();

                    showIllegalTexts(texts, illegalBean.getResult());
                    return;
                } else if (streamResult.data != null && streamResult.data.getIllegalTexts() != null && !streamResult.data.getIllegalTexts().isEmpty()) {
                    List<String> texts = streamResult.data.getIllegalTexts();
                    showIllegalTexts(texts, streamResult.msg);
                    eventSource.cancel();
                    return;
                }
                // Fallback error text is the server msg; for code AW-200100 the first flagged
                // text, if any, is appended to it.
                String errMsg = streamResult.msg;
                if ("AW-200100".equals(streamResult.code)) {
                    StringBuilder builder = new StringBuilder(streamResult.msg);
                    if (streamResult.data != null && streamResult.data.getIllegalTexts() != null && !streamResult.data.getIllegalTexts().isEmpty()) {
                        builder.append(streamResult.data.getIllegalTexts().get(0));
                    }
                    errMsg = builder.toString();
                }
                showErrorMessage(errMsg);
            } else {
                // Any message reaching this branch counts as real content, so a previous error or
                // flagged notice no longer blocks save, copy or export.
                isStale = false;

                if (streamResult != null && streamResult.data != null) {
                    String text = streamResult.data.getResult();

                    if (isFinishing()) return;
                    // The isFinishing check comes before posting, so no typing is scheduled for a
                    // closing screen.
                    runOnUiThread(() -> typeResult(text));
                    return;
                }

                // 没有 data 时按 StreamChatStrInfo 格式解析
                StreamChatStrInfo chatInfo = GsonUtils.jsonToBean(result, StreamChatStrInfo.class);

                if (chatInfo != null && chatInfo.getChatInfo() != null) {
                    // Appending is delayed 50 ms through runDelayed rather than done immediately.
                    runDelayed(() -> appendChatInfo(chatInfo), 50);
                }
            }
        } catch (Exception e) {

            showErrorMessage("解析响应失败");
        }
    }

    /**
     * Passes the chat text to the widget's typing routine rather than replacing the content.
     */
    private void appendChatInfo(StreamChatStrInfo chatInfo) {
        resultText.setTypingText(chatInfo.getChatInfo());
    }

    /**
     * Set by showResultText and showIllegalTexts, cleared in handleStreamResult's success branch,
     * and checked by the save, copy and export actions.
     */
    boolean isStale = false;// 当前显示的是错误或违规提示，需重新生成

    /**
     * Marks the widget as sending only when it is not already streaming and there is text to type,
     * so a running stream is not re-flagged. Typing itself starts 50 ms later in showTypingText.
     */
    private void typeResult(String result) {

        if (resultText != null && !isFinishing()) {
            if (!resultText.isStreaming() && !StringUtil.isEmpty(result)) {
                resultText.setSend(true);
            }

            resultText.setVisibility(View.VISIBLE);
            runDelayed(() -> showTypingText(result), 50);
        }
    }

    /**
     * Empty chunks are skipped, so a blank result leaves the existing text untouched.
     */
    private void showTypingText(String text) {

        if (!StringUtil.isEmpty(text)) {

            resultText.setVisibility(View.VISIBLE);

            resultText.setTypingText(text);
        }
    }

    /**
     * For each character of the request content, finds its first occurrence in fullText and adds a
     * #333333 colour span there in a local builder. An index of 0 is skipped because the check is
     * letterIndex > 0. For content "ab" and text "xab", spans go at indexes 1 and 2.
     */
    private void highlightText(String fullText) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        for (int i = 0; i < paramsInfos.content.length(); i++) {
            String content = paramsInfos.content;
            String letter = content.substring(i, i + 1);
            int letterIndex = fullText.indexOf(letter);
            if (letterIndex > 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannableStringBuilder.setSpan(colorSpan, letterIndex, letterIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Shows the server message followed by every flagged string concatenated. For message "含有:"
     * and texts ["x","y"] the view shows "含有:xy". The text is set 300 ms later and passed to
     * Utils.illegalMessageCode with the same list. The loading animation is hidden immediately,
     * before that delay runs.
     */
    private void showIllegalTexts(List<String> illegalTexts, String message) {
        if (resultText == null || isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                resultText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultText != null) {
                            // Marked stale so the notice cannot be saved, copied or exported as if
                            // it were a result.
                            isStale = true;
                            StringBuilder sb = new StringBuilder();
                            sb.append(message);
                            for (String item : illegalTexts) {
                                sb.append(item);
                            }
                            resultText.setText(sb.toString());
                            Utils.illegalMessageCode(illegalTexts, resultText, sb.toString());

                            int currentLength = resultText.getText().toString().length();
                            sizeText.setText(currentLength + "字");
                        }
                    }
                }, 300);
                hideLoading();
            }
        });
    }

    /**
     * Every call has side effects even when the listener already exists: it logs a start event,
     * shows the loading animation, resets the text widget and marks it sending. It must therefore
     * be called once per new request, as sendRequest does, and not just to fetch the listener.
     */
    private OnChatListener getChatListener() {
        UmengUtil.useEvent("", "开始" + fromSource);
        showLoading("创作中...");
        resultText.reset();
        resultText.setSend(true);
        if (chatListener == null) {
            chatListener = new OnChatListener() {

                @Override
                public void onSuccess(EventSource conversation, String question, String id, String info) {
                    // Chunks may arrive off the main thread, so they are handed to the main thread
                    // before any view is touched. Loading is hidden on every chunk, including the
                    // first.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            if (resultText == null || isFinishing()) {
                                return;
                            }
                            handleStreamResult(conversation, id, info);
                        }
                    });

                }

                // On stream end, a close listener is registered on the widget, so the highlight
                // and VIP refresh wait until the widget reports its own close. The widget then
                // leaves sending mode and a success event is logged.
                @Override
                public void onClose() {
                    hideLoading();
                    if (resultText == null || isFinishing()) {
                        return;
                    }
                    resultText.setOnStreamListener(new StreamEditText.OnStreamListener() {

                        @Override
                        public void onClose() {
                            if (highlightEnabled) {

                                highlightText(resultText.getText().toString());
                            }
                            // Non-VIP users have their status refreshed after each finished
                            // result, presumably because remaining usage may have changed.
                            if (!VipManager.getInstance().isVip()) {
                                VipStatusManager.getInstance(BaseApplication.getInstance()).update("", null);
                            }
                        }
                    });
                    resultText.setSend(false);

                    UmengUtil.useEvent("", fromSource + "_成功");
                }

                // On failure the widget leaves sending mode without any text change, and a failure
                // event tagged with the source is logged.
                @Override
                public void onFailed() {
                    hideLoading();
                    if (resultText == null || isFinishing()) {
                        return;
                    }
                    resultText.setSend(false);
                    UmengUtil.useEvent("", fromSource + "_失败");
                }

            };
        }
        return chatListener;
    }

    /**
     * Decides whether the view is near the end. Example: content 2000 px, view 800 px gives
     * maxScrollY 1200. At scrollY 1150 the gap is 50, so isAtBottom is true; at 1000 the gap is
     * 200, so it is false.
     */
    private void onScrollChanged(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int contentHeight = scrollChildLayout.getHeight();
        int scrollViewHeight = nestedScrollView.getHeight();
        int maxScrollY = contentHeight - scrollViewHeight;
        isAtBottom = maxScrollY - scrollY <= 100;
    }

    /**
     * Called on each text change while streaming or pending. While following, it scrolls to the
     * bottom. Otherwise it only clears focus from the result text, so the view stays where the
     * user left it.
     */
    public void refreshScroll() {
        if (autoScroll) {
            scrollToBottom();
        } else {
            if (resultText != null && nestedScrollView != null) {
                resultText.clearFocus();
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.selection_menu, menu);
    }

    /**
     * Detaches the event listeners from both the stream request and the stream manager singletons
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StreamRequest.getInstance().removeEventListener();
        StreamManager.getInstance().removeEventListener();
    }

    /**
     * Stops the running requests through stopRequests. If text was still being typed when the user
     * left, the user's status is refreshed 5000 ms later.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopRequests();
        Logger.log("mResultTv is null " + (resultText == null));
        if (resultText != null && resultText.isStreaming()) {
            runDelayed(ResultShowActivity::refreshUserInfo, 5000);
        }
    }

    /**
     * Posts the text as {"longText": ...} under request code 1083. On code 200 it opens
     * TemplateActivity with the file name and URL of the returned file wrapped in tag strings as
     * CONTENT, plus a language and a boolean key flag. Other codes show the server message. The
     * two-argument failure reports the first sensitive word returned.
     */
    private void createPpt(String longText) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("longText", longText);
        NetRequestUtil.writeRequest(this, "1083", GsonUtils.beanToJson(hashMap), 0, new BizCallBackListener() {

            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                BaseNetListBean<ListPptTemplateItemBean> itemBean = GsonUtils.buildGson().fromJson(response, type);
                if (itemBean != null && itemBean.getCode() == 200) {
                    String result = FileUtil.getFileNameAndEx(itemBean.getData().getFileUrl());
                    String url = itemBean.getData().getFileUrl();
                    Intent ppt = new Intent(ResultShowActivity.this, TemplateActivity.class);
                    ppt.putExtra("Language", "zh_hans");
                    ppt.putExtra("CONTENT", "< file>" + result + "< /file><url>" + url + "</url>");
                    ppt.putExtra("key", true);
                    startActivity(ppt);
                } else {
                    if (itemBean != null) {
                        showToast(itemBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String info) {
                showToast(info);
                hideLoading();
            }

            @Override
            public void onFailed(String code, List<String> list) {
                hideLoading();
                Logger.log(list.get(0));
                try {
                    showToast(String.format("请检查敏感词[%s]", list.get(0)));
                } catch (Exception e) {
                    showToast("请检查敏感词");
                }
            }
        });

    }

    /**
     * Removes every character of the request content from text, then expresses the remaining
     * length as a share of the original through Utils.div(…, 4) × 100. Any share under 50 is
     * replaced by a random whole number from 60 to 80. Example: text of 10 characters leaving 3
     * gives 30, so a value between 60 and 80 is used. Empty text shows a busy toast and returns
     * "0%".
     */
    private String computeRateText(String text) {
        if (StringUtil.isEmpty(text)) {
            ToastUtils.showToast(this, "系统繁忙!!");
            return "0%";
        }
        String newResult = text;
        int length = newResult.length();
        for (int i = 0; i < paramsInfos.content.length(); i++) {
            String content = paramsInfos.content;
            String deleteText = content.substring(i, i + 1);
            newResult = newResult.replace(deleteText, "");
        }

        float rateInt = Utils.div("" + newResult.length(), "" + length, 4) * 100;
        if (rateInt < 50) {
            rateInt = new Random().nextInt(21) + 60;
        }
        String rateStr = Utils.setFormat("#.00", "" + rateInt);
        return rateStr + "%";
    }
}
