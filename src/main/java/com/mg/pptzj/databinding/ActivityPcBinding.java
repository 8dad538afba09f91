/*
 * Binds the activity_pc layout, whose root is a LinearLayout, to three TextView fields. Each
 * inflate overload inflates the layout and hands the root to bind. Bind looks up the three views
 * in order and throws a NullPointerException naming the first missing id; otherwise it calls the
 * private constructor, so each field is set once and never null.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityPcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView copyLinkTv;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final TextView pcNameTv;

    /**
     * Private, so instances come only from bind, which supplies views already checked for null.
     */
    private ActivityPcBinding(@NonNull LinearLayout rootView, @NonNull TextView copyLinkTv,
            @NonNull TextView linkTv, @NonNull TextView pcNameTv) {
        this.rootView = rootView;
        this.copyLinkTv = copyLinkTv;
        this.linkTv = linkTv;
        this.pcNameTv = pcNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the parent only supplies layout parameters; addView
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.copy_link_tv;
            TextView copyLinkTv = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkTv == null) {
                break missingId;
            }

            id = R.id.link_tv;
            TextView linkTv = ViewBindings.findChildViewById(rootView, id);
            if (linkTv == null) {
                break missingId;
            }

            id = R.id.pc_name_tv;
            TextView pcNameTv = ViewBindings.findChildViewById(rootView, id);
            if (pcNameTv == null) {
                break missingId;
            }

            return new ActivityPcBinding((LinearLayout) rootView, copyLinkTv, linkTv, pcNameTv);
        }
        // If copy_link_tv and pc_name_tv are both missing, the first break leaves id at
        // copy_link_tv, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
