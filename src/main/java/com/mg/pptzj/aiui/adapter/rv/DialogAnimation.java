package com.mg.pptzj.aiui.adapter.rv;

import com.mg.app.R;

/**
 * Window animation styles handed to the BaseDialog2 builders (setAnimation / setAnimStyle).
 */
public final class DialogAnimation {

    /** Slides in from the bottom, for dialogs shown at Gravity.BOTTOM. */
    public static final int BOTTOM = R.style.BottomAnimStyle;

    /** Scales in, for centred dialogs. */
    public static final int SCALE = R.style.ScaleAnimStyle;
}
