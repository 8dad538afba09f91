// Stand-in for the SimpleRatingBar widget (com.iarcuschin.simpleratingbar.SimpleRatingBar): draws a
// row of stars, filled up to the rating, and lets the user set the rating by touching a star; each
// change is reported to the listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;
    private static final int STAR_SIZE_DP = 32;
    private static final int STAR_SPACING_DP = 4;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    /**
     * No public setRating or getRating exists here, unlike the library, so the rating changes only
     * by touch.
     */
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes reach only the View superclass; none of the library's srb_ attributes
        // (star count, size, colours, step size) are read, so these stay fixed.
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(255, 193, 7));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.rgb(255, 193, 7));
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private float starSize() {
        float spacing = STAR_SPACING_DP * density;
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (NUMBER_OF_STARS - 1);
        float byWidth = available / NUMBER_OF_STARS;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(STAR_SIZE_DP * density);
        int spacing = Math.round(STAR_SPACING_DP * density);
        int width = star * NUMBER_OF_STARS + spacing * (NUMBER_OF_STARS - 1) + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float spacing = STAR_SPACING_DP * density;
        float top = getPaddingTop();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float centerX = left + size / 2f;
        float centerY = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 2 + point * Math.PI / 5;
            float radius = point % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY - (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float spacing = STAR_SPACING_DP * density;
                float x = event.getX() - getPaddingLeft();
                // A touch anywhere on a star (or the gap after it) rates up to that star.
                int touched = size + spacing > 0 ? (int) (x / (size + spacing)) + 1 : 0;
                // Touch gives whole-star ratings from 1 to 5 only; the library can also give
                // fractional ratings through its step size.
                setRatingFromUser(Math.max(1, Math.min(NUMBER_OF_STARS, touched)));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void setRatingFromUser(float newRating) {
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, true);
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
