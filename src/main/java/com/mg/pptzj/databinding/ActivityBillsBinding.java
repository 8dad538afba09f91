/*
 * Binds the activity_bills layout to typed fields: a LinearLayout root, a ListViewForScrollView
 * and an empty-state LinearLayout found by ID. Both inflate overloads end in bind, and bind also
 * works on a view the caller already has.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.ListViewForScrollView;
import com.mg.app.R;

/**
 * 账单
 */

public final class ActivityBillsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListViewForScrollView billList;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_bills, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillsBinding bind(@NonNull View rootView) {
        // Each required child is looked up below rootView in turn. The first one not found stops
        // binding with a NullPointerException naming that ID's resource, so later IDs are never
        // checked.
        ListViewForScrollView billList = ViewBindings.findChildViewById(rootView, R.id.m_bill_lv);
        if (billList == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_bill_lv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.m_empty_ll);
        if (emptyLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.m_empty_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityBillsBinding((LinearLayout) rootView, billList, emptyLayout);
    }

    private ActivityBillsBinding(@NonNull LinearLayout rootView, @NonNull ListViewForScrollView billList,
                                 @NonNull LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.billList = billList;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
