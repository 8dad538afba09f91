package com.mg.pptzj.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Result text that types streamed text out a few characters at a time. setSend(true) marks a
 * request as under way; text handed to setTypingText is queued and printed wordCountPerPrint
 * characters per tick. When the queue runs dry after setSend(false), the stream listener's
 * onClose is called.
 */
public class StreamEditText extends AppCompatEditText {
    private static final long PRINT_INTERVAL_MS = 30;

    private final StringBuilder queuedText = new StringBuilder();
    private int wordCountPerPrint = 1;
    private boolean send = false;
    private boolean typing = false;
    private OnStreamListener onStreamListener;

    private final Runnable printTask = new Runnable() {
        @Override
        public void run() {
            printNext();
        }
    };

    public interface OnStreamListener {
        void onClose();
    }

    public StreamEditText(Context context) {
        super(context);
    }

    public StreamEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Queues text to be typed after what is already shown and queued.
     */
    public void setTypingText(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        queuedText.append(text);
        if (!typing) {
            typing = true;
            post(printTask);
        }
    }

    private void printNext() {
        if (queuedText.length() == 0) {
            typing = false;
            if (!send && onStreamListener != null) {
                onStreamListener.onClose();
            }
            return;
        }
        int count = Math.min(wordCountPerPrint, queuedText.length());
        append(queuedText.substring(0, count));
        queuedText.delete(0, count);
        postDelayed(printTask, PRINT_INTERVAL_MS);
    }

    /**
     * True while queued text is being typed out.
     */
    public boolean isStreaming() {
        return typing;
    }

    /**
     * True while a request is under way and nothing is being typed yet.
     */
    public boolean isPending() {
        return send && !typing;
    }

    public void setSend(boolean send) {
        boolean wasSend = this.send;
        this.send = send;
        if (wasSend && !send && !typing && onStreamListener != null) {
            onStreamListener.onClose();
        }
    }

    public void setWordCountPerPrint(int wordCountPerPrint) {
        this.wordCountPerPrint = wordCountPerPrint;
    }

    public void setOnStreamListener(OnStreamListener onStreamListener) {
        this.onStreamListener = onStreamListener;
    }

    /**
     * Stops typing, drops the queued text and clears the shown text.
     */
    public void reset() {
        removeCallbacks(printTask);
        queuedText.setLength(0);
        typing = false;
        setText("");
    }
}
