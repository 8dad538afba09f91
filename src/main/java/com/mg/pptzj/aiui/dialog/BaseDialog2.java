package com.mg.pptzj.aiui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.mg.app.R;

/**
 * The dialog that DialogBuilder makes: a content layout placed in a window with a gravity, an
 * animation style and a width, and click listeners bound by view id.
 */
public class BaseDialog2 extends AppCompatDialog {

    public BaseDialog2(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * Told which dialog and which view were clicked.
     */
    public interface OnConfirmListener<V extends View> {
        void onClick(BaseDialog2 dialog, V view);
    }

    /**
     * Builds a BaseDialog2. The content layout is inflated at once, so its views can be looked up
     * with findViewById before show; the dialog itself is made on the first show or getDialog.
     */
    public static class DialogBuilder<B extends DialogBuilder<?>> implements View.OnClickListener {

        private final Context context;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int widthPercent;
        private int marginDp = -1;
        private BaseDialog2 dialog;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder<B> setContentLayout(int layoutId) {
            // A throwaway parent keeps the layout params of the layout's root.
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return this;
        }

        public DialogBuilder<B> setLayout(int layoutId) {
            return setContentLayout(layoutId);
        }

        public DialogBuilder<B> setLayoutId(int layoutId) {
            return setContentLayout(layoutId);
        }

        public DialogBuilder<B> setLayoutRes(int layoutId) {
            return setContentLayout(layoutId);
        }

        public DialogBuilder<B> setContentView(int layoutId) {
            return setContentLayout(layoutId);
        }

        public DialogBuilder<B> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * @param animStyle a window animation style, such as DialogAnimation.BOTTOM
         */
        public DialogBuilder<B> setAnimation(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public DialogBuilder<B> setAnimStyle(int animStyle) {
            return setAnimation(animStyle);
        }

        public DialogBuilder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public DialogBuilder<B> setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return this;
        }

        public DialogBuilder<B> setCancelableOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        /**
         * The window is this share of the screen width wide.
         */
        public DialogBuilder<B> setWidthPercent(int percent) {
            this.widthPercent = percent;
            return this;
        }

        /**
         * The window spans the screen width less this margin on each side.
         */
        public DialogBuilder<B> setMarginDp(int marginDp) {
            this.marginDp = marginDp;
            return this;
        }

        /**
         * A click on the view with this id calls listener with the dialog and the view.
         */
        public DialogBuilder<B> addClickListener(int viewId, OnConfirmListener<View> listener) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(getDialog(), v));
            }
            return this;
        }

        public DialogBuilder<B> setClickListener(int viewId, OnConfirmListener<View> listener) {
            return addClickListener(viewId, listener);
        }

        public DialogBuilder<B> setOnClickListener(int viewId, OnConfirmListener<View> listener) {
            return addClickListener(viewId, listener);
        }

        public DialogBuilder<B> setOnDialogClick(int viewId, OnConfirmListener<View> listener) {
            return addClickListener(viewId, listener);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return contentView == null ? null : contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        /**
         * The activity behind the context, or null when there is none.
         */
        public Activity getActivity() {
            Context ctx = context;
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof Activity) {
                    return (Activity) ctx;
                }
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            return null;
        }

        public String getString(int resId) {
            return context.getString(resId);
        }

        /**
         * The dialog, made from the settings so far on the first call.
         */
        public BaseDialog2 getDialog() {
            if (dialog == null) {
                dialog = new BaseDialog2(context);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(gravity);
                    if (animStyle != 0) {
                        window.setWindowAnimations(animStyle);
                    }
                    window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        private int getWindowWidth() {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            if (widthPercent > 0) {
                return screenWidth * widthPercent / 100;
            }
            if (marginDp >= 0) {
                float density = context.getResources().getDisplayMetrics().density;
                return screenWidth - 2 * (int) (marginDp * density + 0.5f);
            }
            // Dialogs at the top or bottom edge span the screen; the others fit their content.
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            return vertical == Gravity.BOTTOM || vertical == Gravity.TOP
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        public void show() {
            getDialog().show();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Subclasses that set this builder as a view's click listener handle the click here.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The same builder under its other name.
     */
    public static class Builder<B extends DialogBuilder<?>> extends DialogBuilder<B> {

        public Builder(Context context) {
            super(context);
        }
    }
}
