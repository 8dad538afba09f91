/*
 * Streams a PPT outline from the server, lets the user edit it, then hands it to template choice
 * or straight to the preview. initView reads the input through the overridable readInput, sets up
 * the list and the result launcher, and calls startStream, which picks a StreamManager stream by
 * inputKind and records the EventSource and its listener. Only the current listener's callbacks
 * change the screen. handleEvent keeps outlineId and types out text, and onClose loads the outline
 * tree into outlineAdapter. The next button saves edits first when the adapter reports changes,
 * then goNext leaves.
 */
package com.mg.pptzj.aiui.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.mg.app.R;
import com.mg.pptzj.aiui.adapter.rv.PPTOutlineRVAdapter;
import com.mg.pptzj.databinding.ActivityPptOutlineStreamBinding;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.NetRequestUtil;
import com.mg.pptzj.network.bean.BaseNetListBean;
import com.mg.pptzj.network.bean.ParamsInfos;
import com.mg.pptzj.network.bean.PptOutlineItemBean;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.utils.GsonUtils;
import com.mg.pptzj.utils.Logger;
import com.mg.pptzj.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import okhttp3.sse.EventSource;

/**
 * PPT大纲生成页：流式生成大纲 → 编辑 → 选择模板（TemplateActivity）或直接生成（已选模板）
 * <p>
 * The input kind follows the extras: "YearEndSpecial" (ParamsInfos), "key" (document URL),
 * "LongText" (+ "isOriginal"), "CustomOutlineText" / "Custom_Outline" / "CustomOutlineMarkdown",
 * otherwise "MainIdea" as the theme. Stream events are JSON with "code" (200 is success),
 * "message" and "data"; data.outLineId names the outline and data.result is a chunk of its text.
 * When the stream closes, the outline is read back as a tree with queryOutLine ("15052") and
 * shown for editing; edits are saved with editOutline ("1060") before going on.
 */
public class PPTOutlineStreamActivity extends BaseVBActivity<ActivityPptOutlineStreamBinding> {

    /**
     * Each kind selects a different StreamManager stream in startStream; readInput sets exactly
     * one of them.
     */
    protected static final int KIND_THEME = 0;
    protected static final int KIND_DOCUMENT = 1;
    protected static final int KIND_LONG_TEXT = 2;
    protected static final int KIND_OUTLINE = 3;
    protected static final int KIND_YEAR_END = 4;

    /**
     * Defaults to the theme kind, which readInput also falls back to when no other extra matches.
     */
    protected int inputKind = KIND_THEME;
    /** The theme, the text, the outline or the document URL, as the kind says. */
    protected String content;
    /**
     * Sent as "isInputAll" on every request; for themes and outlines it switches to the
     * integration stream.
     */
    protected boolean inputAll;
    /** Long text: keep the original structure. */
    protected boolean original;
    /** Outline: Markdown instead of a multi-level list. */
    protected boolean markdown;
    /**
     * Read only for the year-end kind, whose five fields become request parameters.
     */
    protected ParamsInfos yearEnd;
    /**
     * Also used by goNext as the PPT title; when it is empty, the first outline row's title is
     * used instead.
     */
    protected String mainIdea;
    protected String language;
    protected String sheet;
    protected String reporter;

    /**
     * Set only when the screen was opened with a chosen template; a non-empty id sends goNext
     * straight to the preview.
     */
    private String templateId;
    private String templateName;
    private String templateCover;
    private String templateLabelCode;

    /**
     * Reset at each start and filled from stream events; onClose and onNextClick both treat an
     * empty id as not ready.
     */
    private String outlineId;
    /**
     * Kept so regenerating, an error event and onDestroy can cancel the running stream.
     */
    private EventSource eventSource;
    /** The listener of the running stream; callbacks of a cancelled or failed stream are dropped. */
    private OnChatListener streamListener;
    /**
     * Holds the outline tree after queryOutline; its modified flag decides whether next saves
     * first.
     */
    private PPTOutlineRVAdapter outlineAdapter;
    /**
     * Must be registered in initView, before the activity starts, for the result callback to be
     * delivered.
     */
    private ActivityResultLauncher<Intent> templateLauncher;

    @Override
    protected void initView() {
        // Runs before anything reads the input fields, since startStream at the end builds its
        // request from them.
        readInput(getIntent());
        templateId = getIntent().getStringExtra("TemplateId");
        templateName = getIntent().getStringExtra("TemplateName");
        templateCover = getIntent().getStringExtra("TemplateCover");
        templateLabelCode = getIntent().getStringExtra("TemplateLabelCode");

        outlineAdapter = new PPTOutlineRVAdapter();
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getViewBinding().recyclerView.setAdapter(outlineAdapter);

        // The template screen returns RESULT_OK once a PPT is on its way; the outline is done then.
        templateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result leaves this screen open with its outline, so the user can pick
            // again.
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        });

        getViewBinding().tvNext.setOnClickListener(this::onNextClick);
        getViewBinding().tvRegenerate.setOnClickListener(this::onRegenerateClick);

        startStream();
    }

    /**
     * Extras are checked in a fixed order and the first one present wins. Example: an intent with
     * both "LongText" and "CustomOutlineText" is handled as long text. DocumentReadingActivity
     * replaces this method with its own extra names.
     */
    protected void readInput(Intent intent) {
        mainIdea = intent.getStringExtra("MainIdea");
        language = intent.getStringExtra("Language");
        sheet = intent.getStringExtra("Sheet");
        reporter = intent.getStringExtra("PEPORTER");
        inputAll = intent.getBooleanExtra("isInputAll", false);

        // The older home screen sends either outline form under "Custom_Outline"; a Markdown one
        // starts with '#', as that screen checks before sending it.
        String legacyOutline = intent.getStringExtra("Custom_Outline");
        if (intent.getSerializableExtra("YearEndSpecial") != null) {
            inputKind = KIND_YEAR_END;
            yearEnd = (ParamsInfos) intent.getSerializableExtra("YearEndSpecial");
        } else if (intent.getStringExtra("key") != null) {
            inputKind = KIND_DOCUMENT;
            content = intent.getStringExtra("key");
        } else if (intent.getStringExtra("LongText") != null) {
            inputKind = KIND_LONG_TEXT;
            content = intent.getStringExtra("LongText");
            original = intent.getBooleanExtra("isOriginal", false);
        } else if (intent.getStringExtra("CustomOutlineText") != null) {
            inputKind = KIND_OUTLINE;
            content = intent.getStringExtra("CustomOutlineText");
        } else if (legacyOutline != null) {
            inputKind = KIND_OUTLINE;
            content = legacyOutline;
            // Example: "# Title" is sent as Markdown (outlineMode "2"), while "1. Title" is sent
            // as a list (outlineMode "1").
            markdown = legacyOutline.startsWith("#");
        } else if (intent.getStringExtra("CustomOutlineMarkdown") != null) {
            inputKind = KIND_OUTLINE;
            content = intent.getStringExtra("CustomOutlineMarkdown");
            markdown = true;
        } else {
            inputKind = KIND_THEME;
            // May be null when no "MainIdea" extra came, in which case startStream sends no
            // content.
            content = mainIdea;
        }
    }

    // ----------------------------------------------------------------
    // 流式生成大纲
    // ----------------------------------------------------------------

    private void startStream() {
        // Cleared so that the id of a previous run cannot be used by onClose or the next button.
        outlineId = null;
        showStreaming();

        HashMap<String, Object> map = new HashMap<>();
        // Null fields are left out of the request rather than sent as null.
        if (content != null) map.put("content", content);
        if (language != null) map.put("language", language);
        if (sheet != null) map.put("sheet", sheet);
        if (reporter != null) map.put("reporter", reporter);
        map.put("isInputAll", inputAll);

        StreamManager manager = StreamManager.getInstance();
        OnChatListener listener = getChatListener();
        // Recorded before the stream opens, so even the first event passes the listener check.
        streamListener = listener;
        switch (inputKind) {
            case KIND_DOCUMENT:
                // Document input names the file plugin; the URL travels as the content.
                map.put("plugins", new String[]{"ChatFile"});
                eventSource = manager.outlinePluginStream(map, listener);
                break;
            case KIND_LONG_TEXT:
                // Original mode keeps the source text's structure; otherwise the text is
                // summarised into an outline.
                eventSource = original ? manager.getStreamOutlineIntegrationByOriginal(map, listener)
                        : manager.getStreamOutlineByLongText(map, listener);
                break;
            case KIND_OUTLINE:
                map.put("outlineMode", markdown ? "2" : "1");
                eventSource = inputAll ? manager.getStreamOutlineByOutlineIntegration(map, listener)
                        : manager.getStreamOutlineByOutline(map, listener);
                break;
            case KIND_YEAR_END:
                // The five year-end answers are sent as separate parameters next to the common
                // ones.
                map.put("job", yearEnd.job);
                map.put("achievement", yearEnd.achievement);
                map.put("challenge", yearEnd.challenge);
                map.put("experience", yearEnd.experience);
                map.put("prospect", yearEnd.prospect);
                eventSource = manager.getStreamOutlineYearEnd(map, listener);
                break;
            default:
                eventSource = inputAll ? manager.getStreamOutlineIntegration(map, listener)
                        : manager.getStreamOutline(map, listener);
                break;
        }
    }

    private OnChatListener getChatListener() {
        // A new listener per stream gives each run its own identity for the streamListener check.
        return new OnChatListener() {
            @Override
            public void onSuccess(EventSource source, String messageId, String chatId, String data) {
                // Events arrive on the stream's thread.
                runOnUiThread(() -> {
                    // Drops events from a cancelled or failed stream and from a closing screen.
                    if (streamListener != this || isFinishing()) return;
                    handleEvent(data);
                });
            }

            @Override
            public void onFailed(String code, List<String> illegalTexts, String msg) {
                runOnUiThread(() -> {
                    if (streamListener != this || isFinishing()) return;
                    // A non-empty list means the text was rejected for sensitive words; only the
                    // first word is shown.
                    if (illegalTexts != null && !illegalTexts.isEmpty()) {
                        showFailed(String.format("请检查敏感词[%s]", illegalTexts.get(0)));
                    } else {
                        showFailed(msg);
                    }
                });
            }

            @Override
            public void onFailed() {
                if (streamListener != this || isFinishing()) return;
                showFailed(getString(R.string.生成失败_请稍后重试));
            }

            @Override
            public void onClose() {
                if (streamListener != this || isFinishing()) return;
                // Ends the sending state whether or not an outline id arrived.
                getViewBinding().resultTv.setSend(false);
                if (StringUtil.isEmpty(outlineId)) {
                    showFailed(getString(R.string.生成失败_请稍后重试));
                    return;
                }
                // The outline is read back once the streamed text has been typed out.
                if (getViewBinding().resultTv.isStreaming()) {
                    getViewBinding().resultTv.setOnStreamListener(() -> queryOutline());
                } else {
                    queryOutline();
                }
            }
        };
    }

    /**
     * Malformed JSON is only logged; the stream continues.
     */
    private void handleEvent(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // Any code other than "200" cancels the stream and shows the message; showFailed
            // clears the listener, so the later close event is dropped.
            if (!"200".equals(json.optString("code"))) {
                if (eventSource != null) eventSource.cancel();
                showFailed(json.optString("message"));
                return;
            }
            JSONObject body = json.optJSONObject("data");
            if (body == null) return;
            // Overwritten only by a non-empty value. Example: if the first event carries the id
            // and later ones omit it, the first id is kept.
            if (StringUtil.isNotEmpty(body.optString("outLineId"))) {
                outlineId = body.optString("outLineId");
            }
            String text = body.optString("result");
            // The first non-empty chunk hides the loading view; every chunk goes to the typing
            // view.
            if (StringUtil.isNotEmpty(text)) {
                getViewBinding().loadingLl.setVisibility(View.GONE);
                getViewBinding().resultTv.setTypingText(text);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 查询大纲结构
     */
    private void queryOutline() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the id that the stream supplied.
        map.put("outlineId", outlineId);
        StreamManager.getInstance().queryOutline(map, new BizCallBackListener() {
            @Override
            public void onSuccess(String json) {
                if (isFinishing()) return;
                Type type = new TypeToken<BaseNetListBean<PptOutlineItemBean>>() {
                }.getType();
                BaseNetListBean<PptOutlineItemBean> bean = GsonUtils.buildGson().fromJson(json, type);
                // A reply without a 200 code or without any record counts as failure; the server
                // message is shown when a bean could be parsed, otherwise a generic one.
                if (bean == null || bean.getCode() != 200 || bean.getData() == null
                        || bean.getData().getRecord() == null || bean.getData().getRecord().isEmpty()) {
                    showFailed(bean != null ? bean.getMessage() : getString(R.string.生成失败_请稍后重试));
                    return;
                }
                outlineAdapter.setList(bean.getData().getRecord());
                // A freshly loaded outline counts as unchanged, so next skips the save until
                // isModified reports true.
                outlineAdapter.setModified(false);
                showOutline();
            }

            @Override
            public void onFailed(String msg) {
                if (isFinishing()) return;
                showFailed(msg);
            }
        });
    }

    // ----------------------------------------------------------------
    // 页面状态
    // ----------------------------------------------------------------

    private void showStreaming() {
        // Resets the typing view and removes any deferred outline query left from the previous
        // run.
        getViewBinding().resultTv.reset();
        getViewBinding().resultTv.setSend(true);
        getViewBinding().resultTv.setOnStreamListener(null);
        getViewBinding().loadingLl.setVisibility(View.VISIBLE);
        getViewBinding().resultMarkdownLl.setVisibility(View.VISIBLE);
        getViewBinding().resultTv.setVisibility(View.VISIBLE);
        // The outline list and both buttons are hidden while streaming, so next and regenerate
        // cannot be tapped mid-stream.
        getViewBinding().resultLl.setVisibility(View.GONE);
        getViewBinding().recyclerView.setVisibility(View.GONE);
        getViewBinding().tvNext.setVisibility(View.GONE);
        getViewBinding().tvRegenerate.setVisibility(View.GONE);
    }

    private void showOutline() {
        getViewBinding().loadingLl.setVisibility(View.GONE);
        getViewBinding().resultMarkdownLl.setVisibility(View.GONE);
        getViewBinding().resultLl.setVisibility(View.VISIBLE);
        getViewBinding().recyclerView.setVisibility(View.VISIBLE);
        getViewBinding().tvNext.setVisibility(View.VISIBLE);
        getViewBinding().tvRegenerate.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the run: clearing the listener makes every later callback of this stream a no-op, and
     * regenerate is shown to allow a retry.
     */
    private void showFailed(String msg) {
        streamListener = null;
        getViewBinding().resultTv.setSend(false);
        getViewBinding().loadingLl.setVisibility(View.GONE);
        getViewBinding().tvRegenerate.setVisibility(View.VISIBLE);
        if (StringUtil.isNotEmpty(msg)) {
            showToast(msg);
        }
    }

    // ----------------------------------------------------------------
    // 重新生成 / 下一步
    // ----------------------------------------------------------------

    private void onRegenerateClick(View view) {
        // Cancels the old stream before starting a new one; startStream replaces the listener, so
        // any late old events are dropped.
        if (eventSource != null) {
            eventSource.cancel();
        }
        startStream();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onNextClick(View view) {
        // Next needs both the stream's id and a loaded tree; either missing means generation has
        // not finished.
        if (StringUtil.isEmpty(outlineId) || outlineAdapter.getData().isEmpty()) {
            showToast(getString(R.string.请耐心等待));
        } else if (outlineAdapter.isModified()) {
            saveOutline();
        } else {
            goNext();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 保存修改后的大纲
     */
    private void saveOutline() {
        // The loading view blocks the screen until the save callback hides it.
        showLoading(getString(R.string.请稍后));
        HashMap<String, Object> map = new HashMap<>();
        map.put("outlineId", outlineId);
        // The whole edited tree is sent, not only the changed rows.
        map.put("outline", outlineAdapter.getData());
        NetRequestUtil.writeRequest(this, "1060", GsonUtils.beanToJson(map), 0, new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                // Hidden before the finishing check, so the loading view is dismissed even if the
                // screen is closing.
                hideLoading();
                if (isFinishing()) return;
                // Clears the flag so that coming back from the template screen does not save again
                // unless the outline changes.
                outlineAdapter.setModified(false);
                goNext();
            }

            @Override
            public void onFailed(String msg) {
                hideLoading();
                if (StringUtil.isNotEmpty(msg)) showToast(msg);
            }

            @Override
            public void onFailed(String code, List<String> illegalTexts) {
                hideLoading();
                // Without sensitive words in this failure, no message is shown.
                if (illegalTexts != null && !illegalTexts.isEmpty()) {
                    showToast(String.format("请检查敏感词[%s]", illegalTexts.get(0)));
                }
            }
        });
    }

    private void goNext() {
        // The title of the cover row names the PPT when no theme was given.
        String title = mainIdea;
        if (StringUtil.isEmpty(title)) {
            // Safe to index: onNextClick ensures the list is non-empty before either path reaches
            // here.
            title = outlineAdapter.getData().get(0).getTitle();
        }
        if (StringUtil.isNotEmpty(templateId)) {
            // Opened from a template preview: the template is chosen already.
            Intent intent = new Intent(this, PPTPreviewActivity.class);
            intent.putExtra("MainIdea", title);
            intent.putExtra("TemplateId", templateId);
            intent.putExtra("TemplateName", templateName);
            intent.putExtra("TemplateCover", templateCover);
            intent.putExtra("TemplateLabelCode", templateLabelCode);
            intent.putExtra("OutlineId", outlineId);
            intent.putExtra("Language", language);
            intent.putExtra("PEPORTER", reporter);
            intent.putExtra("Sheet", sheet);
            startActivity(intent);
            // The preview path closes this screen at once; the template path keeps it open until
            // the launcher sees RESULT_OK.
            finish();
        } else {
            Intent intent = new Intent(this, TemplateActivity.class);
            intent.putExtra("OutlineId", outlineId);
            intent.putExtra("MainIdea", title);
            intent.putExtra("Language", language);
            intent.putExtra("PEPORTER", reporter);
            intent.putExtra("Sheet", sheet);
            templateLauncher.launch(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream; callbacks still in flight find the screen finishing and do nothing.
        if (eventSource != null) {
            eventSource.cancel();
        }
    }
}
