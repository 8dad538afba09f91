package com.mg.pptzj.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input that reports its character count on every change, for the "n/max" counters beside
 * it, and can cap the count with setMaxLength.
 */
public class ChineseNumberEditText extends AppCompatEditText {
    private OnEditListener onEditListener;

    /**
     * Both methods get the current character count; a listener overrides the one it needs.
     */
    public interface OnEditListener {
        default void onEdit(int length) {
        }

        default void onLengthChanged(int length) {
        }
    }

    public ChineseNumberEditText(Context context) {
        super(context);
        init();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditListener != null) {
                    onEditListener.onEdit(s.length());
                    onEditListener.onLengthChanged(s.length());
                }
            }
        });
    }

    /**
     * Replaces the input filters with a single length limit.
     */
    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }
}
