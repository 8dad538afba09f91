/*
 * Centres the text and, when the layout sets no background, paints a rounded left-to-right
 * gradient behind white text.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A centred text on a rounded, left-to-right gradient background, used for the app's action
 * buttons. A background set in the layout is kept.
 */
public class GradientView extends AppCompatTextView {

    private static final int START_COLOR = Color.parseColor("#5B8CFF");
    private static final int END_COLOR = Color.parseColor("#8A5CFF");

    public GradientView(Context context) {
        super(context);
        init();
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        // A background from the layout is kept, and then the text colour is not changed either.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{START_COLOR, END_COLOR});
            // 100 dp is converted to pixels with the view's density, for example 300 px at density
            // 3.
            background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            setBackground(background);
            // White text is set only with the gradient background, so the text stays readable on
            // it.
            setTextColor(Color.WHITE);
        }
    }
}
