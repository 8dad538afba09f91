/*
 * Keeps direct references to the views of the activity_document_summary layout, so callers reach
 * its three text views without repeated lookups. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and throws on the first one it can't find. Otherwise it builds an
 * immutable holder whose root is the layout's top FrameLayout.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

/**
 * <p>
 * 文档总结
 */
public final class ActivityDocumentSummaryBinding implements ViewBinding {
    /**
     * getRoot returns this. bind casts the view it receives, so a root that is not a FrameLayout
     * fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView cancelOrUpdateTv;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final TextView updateTv;

    @NonNull
    public static ActivityDocumentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place getRoot() in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it; attaching is
        // left to the next step. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_document_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityDocumentSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelOrUpdateTv,
                                           @NonNull TextView submitTv, @NonNull TextView updateTv) {
        this.rootLayout = rootView;
        this.cancelOrUpdateTv = cancelOrUpdateTv;
        this.submitTv = submitTv;
        this.updateTv = updateTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDocumentSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the lookup in progress, so after a break it names the first missing
            // view. For example, if submit_tv is absent, cancel_or_update_tv is found, id becomes
            // R.id.submit_tv, and the message names that entry.
            id = R.id.cancel_or_update_tv;
            TextView cancelOrUpdateTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrUpdateTv == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            TextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.update_tv;
            TextView updateTv = ViewBindings.findChildViewById(rootView, id);
            if (updateTv == null) {
                break missingId;
            }

            return new ActivityDocumentSummaryBinding((FrameLayout) rootView, cancelOrUpdateTv, submitTv, updateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
