/*
 * Builds a SpannableString from the whole text and, for each SpanInfo, lays spans over the
 * matching part: size and colour always, and bold, click and underline when asked. Parts that are
 * empty or not found in the text are skipped, and a null list returns the text unstyled. SpanInfos
 * that hit the same range stack their spans rather than replace earlier ones.
 */
package com.mg.pptzj.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Styles parts of a text: each SpanInfo gives a part (its first occurrence is styled) with a size,
 * a colour, an optional click action, bold and underline.
 */
public class TextColorSizeHelper {

    /**
     * Holds the settings for one part, fixed at construction. The size is in pixels and the colour
     * is an ARGB int.
     */
    public static class SpanInfo {
        final String text;
        final int textSizePx;
        final int color;
        final ClickableSpan clickableSpan;
        final boolean bold;
        final boolean underline;

        public SpanInfo(String text, int textSizePx, int color, ClickableSpan clickableSpan, boolean bold, boolean underline) {
            this.text = text;
            this.textSizePx = textSizePx;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    public static SpannableString getTextSpan(Context context, String text, List<SpanInfo> infos) {
        SpannableString spannable = new SpannableString(text);
        if (infos == null) {
            return spannable;
        }
        for (SpanInfo info : infos) {
            if (StringUtil.isEmpty(info.text)) {
                continue;
            }
            // indexOf finds only the first match, so a part that appears twice is styled once.
            int start = text.indexOf(info.text);
            if (start < 0) {
                continue;
            }
            int end = start + info.text.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the part
            // unstyled.
            spannable.setSpan(new AbsoluteSizeSpan(info.textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (info.bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.clickableSpan != null) {
                // The caller's span is wrapped so that drawing uses this part's colour and
                // underline flag instead of the default link look, while clicks still reach the
                // caller's span. Clicks only fire if the TextView has a movement method such as
                // LinkMovementMethod.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        info.clickableSpan.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(info.color);
                        ds.setUnderlineText(info.underline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (info.underline) {
                spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
