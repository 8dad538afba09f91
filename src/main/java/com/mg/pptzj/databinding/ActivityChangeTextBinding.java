/*
 * Binds the activity_change_text layout to typed fields: a ScrollView, an EditText input, several
 * TextView labels and three LinearLayout containers under a LinearLayout root. The path into an
 * instance is always inflate, then bind, then the private constructor, unless the caller already
 * holds the inflated view and calls bind itself. bind resolves each of the ten required IDs in
 * order and stops at the first missing one. The constructor only runs once every view has been
 * found. Each field is final and points into the single view tree passed to bind.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

/**
 * 修改文本
 */

public final class ActivityChangeTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout changeLayout;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView complicatedText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView simpleText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LinearLayout photoFetchLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public static ActivityChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent supplies layout params for the root while attaching is deferred. When
        // attachToParent is true, addView attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeTextBinding bind(@NonNull View rootView) {
        // Lookups go in a fixed order, from m_change_ll down to scroll_view. The first ID not
        // found throws a NullPointerException naming its resource, so with several missing views
        // only the earliest in this sequence is reported.
        LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, R.id.m_change_ll);
        if (changeLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_change_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView changeText = ViewBindings.findChildViewById(rootView, R.id.m_change_tv);
        if (changeText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_change_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView complicatedText = ViewBindings.findChildViewById(rootView, R.id.m_complicated_tv);
        if (complicatedText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_complicated_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView copyText = ViewBindings.findChildViewById(rootView, R.id.m_copy_tv);
        if (copyText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_copy_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, R.id.m_delete_ll);
        if (deleteLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_delete_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The variable's type drives the generic cast. If m_input_et is not an EditText in the
        // layout, this line throws ClassCastException instead of reaching the null check.
        EditText inputText = ViewBindings.findChildViewById(rootView, R.id.m_input_et);
        if (inputText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_input_et);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView simpleText = ViewBindings.findChildViewById(rootView, R.id.m_simple_tv);
        if (simpleText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_simple_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView sizeText = ViewBindings.findChildViewById(rootView, R.id.m_size_tv);
        if (sizeText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_size_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout photoFetchLayout = ViewBindings.findChildViewById(rootView, R.id.photo_fetch_ll);
        if (photoFetchLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.photo_fetch_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The search covers views below rootView, so scroll_view can be nested at any depth but
        // cannot be the root itself.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.scroll_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
        // lookups have already succeeded.
        return new ActivityChangeTextBinding((LinearLayout) rootView, changeLayout, changeText, complicatedText,
                copyText, deleteLayout, inputText, simpleText, sizeText, photoFetchLayout, scrollView);
    }

    /**
     * The constructor is private and only stores views that bind has already checked as non-null.
     * Adding a field means updating the lookup sequence, this parameter list and the call in bind
     * together.
     */
    private ActivityChangeTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout changeLayout,
                                      @NonNull TextView changeText, @NonNull TextView complicatedText,
                                      @NonNull TextView copyText, @NonNull LinearLayout deleteLayout,
                                      @NonNull EditText inputText, @NonNull TextView simpleText,
                                      @NonNull TextView sizeText, @NonNull LinearLayout photoFetchLayout,
                                      @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.changeLayout = changeLayout;
        this.changeText = changeText;
        this.complicatedText = complicatedText;
        this.copyText = copyText;
        this.deleteLayout = deleteLayout;
        this.inputText = inputText;
        this.simpleText = simpleText;
        this.sizeText = sizeText;
        this.photoFetchLayout = photoFetchLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, typed as LinearLayout instead of plain View.
        return rootView;
    }
}
