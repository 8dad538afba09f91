/*
 * Defines a popup that shows the popup_copy_clear layout, inheriting its behaviour from the
 * generic PopupBase.BasePopup.
 */
package com.mg.pptzj.aiui.popup;

import android.content.Context;

import com.mg.app.R;

public final class CopyClearPopups {

    public static final class CopyClearPopupView extends PopupBase.BasePopup<CopyClearPopupView> {
        public CopyClearPopupView(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }
    }
}
