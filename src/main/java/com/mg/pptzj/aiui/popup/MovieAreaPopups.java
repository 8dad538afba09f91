/*
 * Defines a popup that shows the popup_movie_area layout, inheriting its behaviour from the
 * generic PopupBase.BasePopup.
 */
package com.mg.pptzj.aiui.popup;

import android.content.Context;

import com.mg.app.R;

public final class MovieAreaPopups {

    public static final class MovieAreaPopupView extends PopupBase.BasePopup<MovieAreaPopupView> {
        public MovieAreaPopupView(Context context) {
            super(context);
            setContentView(R.layout.popup_movie_area);
        }
    }
}
