/*
 * Popup built on PopupBase.BasePopup whose content layout can be chosen by resource ID, falling
 * back to popup_copy_clear.
 */
package com.mg.pptzj.aiui.popup;

import android.content.Context;

import com.mg.app.R;

public final class CustomLayoutPopups {

    public static final class CustomLayoutPopupView extends PopupBase.BasePopup<CustomLayoutPopupView> {

        public CustomLayoutPopupView(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }

        /**
         * Takes any layout resource ID and passes it straight to setContentView.
         */
        public CustomLayoutPopupView(Context context, int contentViewId) {
            super(context);
            setContentView(contentViewId);
        }
    }
}
