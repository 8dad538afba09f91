package com.mg.pptzj.aiui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Holder of the popup base class.
 */
public final class PopupBase {

    /**
     * A PopupWindow sized to its content, focusable so that a touch outside closes it, whose
     * content is given as a layout id.
     */
    public static class BasePopup<B extends BasePopup<?>> extends PopupWindow {

        private final Context context;

        public BasePopup(Context context) {
            super(context);
            this.context = context;
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setOutsideTouchable(true);
        }

        public void setContentView(int layoutId) {
            setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        }
    }
}
