/*
 * Binds the activity_bind_mobile layout to typed fields: two GradientView buttons, two EditText
 * inputs and a TextView under a LinearLayout root. Callers get an instance from either inflate
 * overload, which inflates and then delegates to bind, or by calling bind on an existing view.
 * bind resolves every view before the private constructor runs. The resulting fields are final, so
 * a binding always refers to the one view tree it was built from.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

/**
 * 绑定手机号
 */

public final class ActivityBindMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView bindButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final GradientView skipButton;

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up the parent's layout
        // params. The explicit addView then attaches it, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindMobileBinding bind(@NonNull View rootView) {
        // The five lookups run in a fixed order, from m_bind_tv to m_skip_tv. If, say, both
        // m_code_et and m_phone_et are missing, only m_code_et is reported, because the first
        // failure throws.
        GradientView bindButton = ViewBindings.findChildViewById(rootView, R.id.m_bind_tv);
        if (bindButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_bind_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        EditText codeInput = ViewBindings.findChildViewById(rootView, R.id.m_code_et);
        if (codeInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_code_et);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView codeText = ViewBindings.findChildViewById(rootView, R.id.m_code_tv);
        if (codeText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_code_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        EditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.m_phone_et);
        if (phoneInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_phone_et);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        GradientView skipButton = ViewBindings.findChildViewById(rootView, R.id.m_skip_tv);
        if (skipButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_skip_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new ActivityBindMobileBinding((LinearLayout) rootView, bindButton, codeInput, codeText,
                phoneInput, skipButton);
    }

    /**
     * The constructor is private, so the only way to get an instance is through bind, which has
     * already rejected any missing view.
     */
    private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull GradientView bindButton,
                                      @NonNull EditText codeInput, @NonNull TextView codeText,
                                      @NonNull EditText phoneInput, @NonNull GradientView skipButton) {
        this.rootView = rootView;
        this.bindButton = bindButton;
        this.codeInput = codeInput;
        this.codeText = codeText;
        this.phoneInput = phoneInput;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
