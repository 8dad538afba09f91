/*
 * Draws a full rim circle and a 270-degree bar arc that turns at a steady rate. onSizeChanged fits
 * the circle into the padded view, and each onDraw moves the angle on by the time since the last
 * frame, then asks for another frame while the view is visible. Because the angle follows elapsed
 * uptime rather than frame count, the speed holds when frames are dropped. Colours and widths live
 * in fields and are copied into the two Paint objects by updatePaints. A setter must call
 * updatePaints, updateBounds and invalidate in that order, as setBarWidth does.
 */
package com.mg.pptzj.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mg.app.R;

/**
 * A spinning progress arc over a rim circle, styled by the ProgressWheel attributes (bar and rim
 * colour and width, circle radius, spin speed in turns per second).
 */
public class ProgressWheel extends View {

    /**
     * Sweep of the bar in degrees, so a quarter of the circle is always a gap.
     */
    private static final int ARC_LENGTH = 270;

    private int barColor = 0xAA000000;
    /**
     * The alpha byte is 0, so the rim is invisible unless the XML sets a colour.
     */
    private int rimColor = 0x00FFFFFF;
    private int barWidth;
    private int rimWidth;
    private int circleRadius;
    private boolean fillRadius;
    /**
     * Degrees per second; 230 is about 0.64 turns per second.
     */
    private float spinSpeed = 230f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private float angle;
    private long lastTimeMillis;

    public ProgressWheel(Context context) {
        super(context);
        init(null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        barWidth = dp(4);
        rimWidth = dp(4);
        circleRadius = dp(28);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
            barColor = a.getColor(R.styleable.ProgressWheel_matProg_barColor, barColor);
            rimColor = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, rimColor);
            barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, barWidth);
            rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, rimWidth);
            circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, circleRadius);
            fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false);
            // The attribute is in turns per second, so the default is divided by 360 before being
            // passed in and multiplied back. An absent attribute gives 230 again; a value of 0.5
            // gives 180 degrees per second.
            spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed / 360f) * 360f;
            a.recycle();
        }
        // Must run after attribute parsing, since the paints copy the fields set above.
        updatePaints();
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updatePaints() {
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        updatePaints();
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        // Strokes are centred on the path, so the circle is inset by half the thicker stroke to
        // keep it inside the view. With widths 4 and 6, the inset is 3.
        int inset = Math.max(barWidth, rimWidth) / 2;
        int left = getPaddingLeft() + inset;
        int top = getPaddingTop() + inset;
        int right = w - getPaddingRight() - inset;
        int bottom = h - getPaddingBottom() - inset;
        // The smaller side wins, keeping the circle round in a non-square view.
        int diameter = Math.min(right - left, bottom - top);
        if (!fillRadius) {
            // Without fillRadius the circle is also capped by the radius attribute. For example, a
            // radius of 84 px and a bar of 12 px cap the diameter at 156 px.
            diameter = Math.min(diameter, circleRadius * 2 - barWidth);
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        // The square is centred in the padded area on both axes.
        circleBounds.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A start of 360 with a sweep of 360 draws the whole rim.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        // Zero marks the first frame after the view becomes visible. The advance is skipped then,
        // so time spent hidden does not make the arc jump.
        if (lastTimeMillis != 0) {
            // For example, 16 ms at 230 degrees per second adds 3.68 degrees; the modulo keeps the
            // angle within 0 to 360.
            angle = (angle + (now - lastTimeMillis) * spinSpeed / 1000f) % 360f;
        }
        lastTimeMillis = now;
        // Arcs start at the 3 o'clock position, so subtracting 90 makes angle 0 begin at the top.
        canvas.drawArc(circleBounds, angle - 90, ARC_LENGTH, false, barPaint);
        if (getVisibility() == VISIBLE) {
            // Each frame schedules the next one, and the loop stops once the view's own visibility
            // is no longer VISIBLE.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarts timing, so the next onDraw only records the time.
            lastTimeMillis = 0;
        }
    }
}
