/*
 * Wraps the system ClipboardManager. copy and copyToClipboard place plain text on the clipboard.
 * init and updateFrom read the current first item into a cached string, which getContent and
 * getClipText return until the next read.
 */
package com.mg.pptzj.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard and reads the text currently on it.
 */
public class ClipboardHelper {

    private static ClipboardHelper instance;
    /**
     * Cached text of the last read. It is empty until init runs, or when the clipboard held
     * nothing readable.
     */
    private String content = "";

    private ClipboardHelper() {
    }

    public static synchronized ClipboardHelper getInstance() {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        return instance;
    }

    public void copy(Context context, String text) {
        copyToClipboard(context, text);
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Reads the clipboard's first item as text; getContent and getClipText return it.
     */
    public void init(Context context) {
        // Cleared first, so a read that finds no manager, no clip or no items leaves an empty
        // string rather than the previous text.
        content = "";
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null && manager.hasPrimaryClip()) {
            ClipData clip = manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText also turns URI or intent items into text, so a clip that is not
                // text still yields a string.
                CharSequence text = clip.getItemAt(0).coerceToText(context);
                content = text == null ? "" : text.toString();
            }
        }
    }

    public void updateFrom(Context context) {
        init(context);
    }

    public String getContent() {
        return content;
    }

    public String getClipText() {
        return content;
    }
}
