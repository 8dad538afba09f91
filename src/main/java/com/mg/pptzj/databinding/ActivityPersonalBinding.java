/*
 * Binds activity_personal, a LinearLayout root with three ListView children found by the ids
 * m_device_lv, m_personal_lv and m_use_lv. Both inflate overloads end in bind, which looks the
 * lists up in that order. Bind throws a NullPointerException naming the first missing id;
 * otherwise it builds the binding through the private constructor.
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

public final class ActivityPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView deviceLv;

    @NonNull
    public final ListView personalLv;

    @NonNull
    public final ListView useLv;

    /**
     * All three arguments are ListView, so swapped positions would still compile; bind passes
     * device, personal and use lists in that order, matching the fields.
     */
    private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ListView mDeviceLv,
            @NonNull ListView mPersonalLv, @NonNull ListView mUseLv) {
        this.rootView = rootView;
        this.deviceLv = mDeviceLv;
        this.personalLv = mPersonalLv;
        this.useLv = mUseLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching by addView afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the missing id.
        int id;
        missingId:
        {
            id = R.id.m_device_lv;
            ListView deviceLv = ViewBindings.findChildViewById(rootView, id);
            if (deviceLv == null) {
                break missingId;
            }

            id = R.id.m_personal_lv;
            ListView personalLv = ViewBindings.findChildViewById(rootView, id);
            if (personalLv == null) {
                break missingId;
            }

            id = R.id.m_use_lv;
            ListView useLv = ViewBindings.findChildViewById(rootView, id);
            if (useLv == null) {
                break missingId;
            }

            return new ActivityPersonalBinding((LinearLayout) rootView, deviceLv, personalLv,
                    useLv);
        }
        // For example, if only m_use_lv is missing, the first two lookups succeed, id ends as
        // m_use_lv, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
