/*
 * Shows a chat conversation as a list whose rows are picked by each message's role, and plays
 * assistant replies with a typewriter effect. Callers queue reply strings through addAndType,
 * which scrolls to the row and starts typeText once that row's holder is bound. typeText then adds
 * one character every TYPING_DELAY_MS to the item's stored content and redraws the row, moving
 * through the queued strings in order. The fields typing, currentIndex, typingRun and sendEnabled
 * are shared by these calls, by reset and by the holders' bind. typeListener must be set before
 * typing starts, because it is called without a null check.
 */
package com.mg.pptzj.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.glide.GlideImageLoader2;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.R;
import com.mg.pptzj.manager.ClipboardHelper;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.network.bean.StreamInfo;
import com.mg.pptzj.network.interfaces.OnChatListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.StringUtil;
import com.mg.pptzj.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

import com.mg.pptzj.network.interfaces.UploadCallback;
import com.mg.pptzj.manager.LoginManager.BaseLoginCallback;
import android.util.TypedValue;

public class ChatRVAdapter2 extends AppAdapter<StreamInfo> implements UploadCallback, BaseLoginCallback {

    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_ASSISTANT = 0;
    private static final int TYPE_USER = 1;
    public static final long TYPING_DELAY_MS = 50;


    /**
     * Queue of strings to type, in order; currentIndex points at the one in progress and only
     * moves forward until reset clears both.
     */
    private List<String> texts = new ArrayList<>();
    private volatile int currentIndex = 0;

    private volatile boolean typing = false;
    /**
     * Counts runs: each typing runnable keeps the value it started with and stops once reset has
     * raised it, so stale callbacks stop changing rows.
     */
    private volatile int typingRun = 0;
    /**
     * Starts false and becomes true only through setSendEnabled or reset; while it is false, the
     * bottom menu is hidden and addAndType will not start a new run after the first string.
     */
    private volatile boolean sendEnabled = false;
    TypeAnimListener typeListener;
    /**
     * Holds the last fully typed string, so a queued string equal to it is skipped instead of
     * typed again.
     */
    private String lastPlayedText = null;
    private OnChatListener chatListener;

    private void postScrollBottom() {
        EventPayload payload = new EventPayload("SCROLL_BOTTOM");
        RxBus.get().post("refresh", payload);
    }

    /**
     * Returns null when there is no RecyclerView, the row is not attached, or the row is not an
     * assistant text row; callers then update only the stored item.
     */
    private TextView findContentView(int position) {
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof ChatLeftTextHolder ? ((ChatLeftTextHolder) holder).contentView : null;
    }

    /**
     * 打一行字
     */
    final synchronized void typeText(int position, final TextView textView) {
        // Lets only one run go at a time; a text queued during a run is picked up later by
        // advance, not by a second runnable.
        if (typing) {
            return;
        }
        typing = true;
        typeListener.onStart();
        // 打字机效果代码
        postDelayed(new Runnable() {
            int charIndex = 0;
            String currentText = texts.get(currentIndex);
            int runId = typingRun;

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // After reset this runnable returns without calling advance, so neither listener
                // gets onStop for the cancelled run.
                if (runId != typingRun) {
                    return;
                }
                // Example: if "Hi" was just typed and "Hi" is queued next, it is skipped and the
                // next string is taken straight away.
                if (StringUtil.isEmpty(currentText) || currentText.equals(lastPlayedText)) {
                    advance();
                } else if (charIndex < currentText.length() && position < getItemCount()) {
                    TextView view = findContentView(position);
                    // The text is built from the stored content, not from the view, so typing goes
                    // on while the row is off screen; the view update is simply skipped.
                    String text = getItem(position).getContent() + currentText.charAt(charIndex);
                    int index1 = text.indexOf("```");
                    // A fence at index 0 is not styled. Example: "ab```x" gives index1 = 2 and
                    // lastIndexOf = 2, so index2 becomes 6 and "```x" is coloured, with the fence
                    // kept.
                    if (index1 > 0) {
                        int index2 = text.lastIndexOf("```");
                        if (index1 == index2) {
                            index2 = text.length();
                        }
                        List<TextColorSizeHelper.SpanInfo> infoList = new ArrayList<>();
                        final String codeText = text.substring(index1, index2);
                        infoList.add(new TextColorSizeHelper.SpanInfo(codeText, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getContext().getResources().getDisplayMetrics()), Color.parseColor("#43B478"), new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                ClipboardHelper.getInstance().copy(getContext(), codeText);
                                showToast("复制成功");
                            }
                        }, false, false));
                        if (view != null) {
                            view.setText(TextColorSizeHelper.getTextSpan(getContext(), text, infoList));
                        }
                    } else if (view != null) {
                        view.setText(text);
                    }
                    getItem(position).setContent(text);
                    charIndex++;

                    // 每50ms打印一个字符
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // 当前字符串打印完成，切换到下一个字符串
                    lastPlayedText = currentText;
                    advance();
                }
                // Runs on every tick, including the one that ends a run, so the list keeps
                // following the newest characters.
                postScrollBottom();
            }

            private void advance() {
                // If more strings are queued, it continues with the next one from its first
                // character. Otherwise typing ends: the final text is stored only if the position
                // still exists and its row still shows this text view, and then both listeners are told.
                if (currentIndex < texts.size() - 1) {
                    currentIndex++;
                    charIndex = 0;
                    currentText = texts.get(currentIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    typing = false;
                    if (position < getItemCount() && findContentView(position) == textView) {
                        getItem(position).setContent(textView.getText().toString());
                    }
                    if (null != chatListener) {
                        chatListener.onClose();
                    }
                    typeListener.onStop();
                }
            }
        }, TYPING_DELAY_MS);
    }

    @Override
    public int getItemViewType(int position) {
        StreamInfo info = getItem(position);
        if ("user".equals(info.getRole())) {
            return TYPE_USER;
        } else if ("assistant".equals(info.getRole())) {
            return TYPE_ASSISTANT;
        }
        return TYPE_UNKNOWN;
    }

    public ChatRVAdapter2(@NonNull Context context) {
        super(context);
    }

    public void setSendEnabled(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    /**
     * Raising typingRun cancels any pending runnable; sendEnabled is set to true, so the next
     * addAndType may start typing again.
     */
    public void reset() {
        typingRun++;
        texts.clear();
        currentIndex = 0;
        typing = false;
        sendEnabled = true;
        lastPlayedText = null;
    }

    public void setTypeListener(TypeAnimListener listener) {
        this.typeListener = listener;
    }

    public void setChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    public void resetAll() {
        // Runs the interface's default resetAll first, then clears this adapter's typing state.
        UploadCallback.super.resetAll();
        reset();
    }


    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    public synchronized void addAndType(String text, final int position) {
        texts.add(text);
        // && binds before ||, so the text is only queued if a run is active, or if earlier strings
        // were already taken and sending is disabled.
        if (typing || currentIndex != 0 && !sendEnabled) {

        } else {
            // The scroll and the holder lookup are posted one after the other, so the lookup runs
            // only after the scroll request has been handled; only assistant text rows start
            // typing.
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(position);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
                            if (holder instanceof ChatLeftTextHolder) {
                                typeText(position, ((ChatLeftTextHolder) holder).contentView);
                            } else if (holder instanceof ChatRightTextHolder) {

                            } else if (!(holder instanceof ChatLeftAnimHolder)) {

                            }
                        }
                    });
                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ASSISTANT: {
                return new ChatLeftTextHolder();
            }
            case TYPE_USER: {
                return new ChatRightTextHolder();
            }
            default:
                return new ChatLeftAnimHolder();
        }
    }


    public boolean isTyping() {
        return typing;
    }

    public interface TypeAnimListener {
        void onStart();

        void onStop();
    }

    /**
     * 左侧文本
     */
    final class ChatLeftTextHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Not private, because findContentView and addAndType read it from the adapter.
         */
        final TextView contentView = findViewById(R.id.content_tv);
        private final LinearLayout menuLayout = findViewById(R.id.menu_ll);

        private ChatLeftTextHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(int position) {
            StreamInfo info = getItem(position);
            int index1 = info.getContent().indexOf("```");
            // Example: "see ```code```" gives index1 = 4 and index2 = 11; the substring "```code"
            // loses its fences, so "see code" is shown with "code" coloured and clickable to copy.
            if (index1 > 0) { //代码分词返回
                int index2 = info.getContent().lastIndexOf("```");
                if (index1 == index2) {//代码没有结束标志
                    index2 = info.getContent().length();
                }
                List<TextColorSizeHelper.SpanInfo> infoList = new ArrayList<>();
                final String codeText = info.getContent().substring(index1, index2).replaceAll("```", "");
                //删除',```'然后添加到分割内容
                infoList.add(new TextColorSizeHelper.SpanInfo(codeText, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getContext().getResources().getDisplayMetrics()), Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ClipboardHelper.getInstance().copy(getContext(), codeText);
                        showToast("复制成功");
                    }
                }, false, false));
                contentView.setText(TextColorSizeHelper.getTextSpan(getContext(), info.getContent().replaceAll("```", ""), infoList));
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(info.getContent());
            }
            // The copy/action menu shows only when no run is active and sending is disabled, so it
            // stays hidden while text is still being typed.
            if (!sendEnabled && !typing) {
                menuLayout.setVisibility(View.VISIBLE);
            } else {
                menuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 右侧文本
     */
    final class ChatRightTextHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView headView = findViewById(R.id.head_iv);

        private ChatRightTextHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);
            contentView.setText(item.getContent());
            // The avatar comes from the stored user photo, with a grey placeholder while it loads
            // or if it is missing.
            GlideImageLoader2.with(getContext())
                    .placeholder(R.mipmap.icon_head_gray)
                    .load(UserInfoStore.getInstance().photo)
                    .into(headView);
        }
    }

    /**
     * 左侧动画
     */
    final class ChatLeftAnimHolder extends BaseRVAdapter<BaseRVAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView animView = findViewById(R.id.anim_iv);
        /**
         * The drawable of anim_iv must be an AnimationDrawable, or this cast throws when the
         * holder is built.
         */
        private final AnimationDrawable animation = ((AnimationDrawable) animView.getDrawable());


        private ChatLeftAnimHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            // Stopping, then selecting frame 0 before starting, makes a recycled holder play from
            // the first frame.
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

}
