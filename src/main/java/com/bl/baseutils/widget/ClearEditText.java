/*
 * Shows the clear icon in the end compound slot only while the field has focus and holds text. A
 * text watcher and focus changes switch the icon on and off through one method. A touch released
 * over the icon area empties the field, which hides the icon again through the watcher.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end. The icon shows while the field has focus and text; a
 * tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon that is put in the end slot and taken out again; the hit test reads its bounds.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In relative order the drawables are start, top, end, bottom, so index 2 is the end one.
        // An end icon from the layout becomes the clear icon and follows the same show rule.
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // Sized to 1.2 times the text size: 40 px text gives a 48×48 icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Runs once at construction to set the starting state.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are put back as they were; only the end slot
        // changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a released touch counts, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The touch area is the icon width plus the compound drawable padding.
            int iconWidth = clearDrawable.getBounds().width() + getCompoundDrawablePadding();
            // In RTL the end is on the left, so the test measures from the start padding. In LTR
            // with width 500, end padding 20 and icon area 56, any x of 424 or more counts.
            boolean onIcon = rtl
                    ? event.getX() <= getPaddingStart() + iconWidth
                    : event.getX() >= getWidth() - getPaddingEnd() - iconWidth;
            if (onIcon) {
                // Returning true consumes the touch, so the view does not handle it as a normal
                // tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
