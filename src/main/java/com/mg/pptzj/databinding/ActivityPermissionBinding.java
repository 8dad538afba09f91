/*
 * Binds the activity_permission layout, exposing its LinearLayout root a second time as the field
 * layout, alongside one ListView. Inflate delegates to bind, which casts the root first. Bind then
 * requires the m_permission_lv child and throws a NullPointerException with its resource name if
 * it is absent.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ListView permissionLv;

    /**
     * bind passes the same object as both rootView and layout, so getRoot() and layout refer to
     * one view.
     */
    private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull ListView mPermissionLv) {
        this.rootView = rootView;
        this.layout = layout;
        this.permissionLv = mPermissionLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching by addView needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root needs no lookup because it is the view passed in; this cast runs first, so
            // a non-LinearLayout root throws ClassCastException before the list is searched.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.m_permission_lv;
            ListView permissionLv = ViewBindings.findChildViewById(rootView, id);
            if (permissionLv == null) {
                break missingId;
            }

            return new ActivityPermissionBinding(layout, layout, permissionLv);
        }
        // Only the list lookup can break, so the message names m_permission_lv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
