/*
 * Keeps the single RecyclerView of the activity_favorite_records layout, with a LinearLayout root.
 * inflate builds the tree and bind either returns the holder or throws a NullPointerException
 * naming records_list when that id is absent.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

/**
 * <p>
 * 收藏记录
 */
public final class ActivityFavoriteRecordsBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument, so the layout's top view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only the list is held. Its adapter and layout manager are not set here and must be supplied
     * by the caller.
     */
    @NonNull
    public final RecyclerView recordsList;

    @NonNull
    public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteRecordsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityFavoriteRecordsBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView recordsList) {
        this.rootLayout = rootView;
        this.recordsList = recordsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFavoriteRecordsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is just one lookup, so a failure always reports records_list.
            id = R.id.records_list;
            RecyclerView recordsList = ViewBindings.findChildViewById(rootView, id);
            if (recordsList == null) {
                break missingId;
            }

            // The cast happens only after the list is found. A wrong root type therefore shows up
            // as ClassCastException, not as a missing-view error.
            return new ActivityFavoriteRecordsBinding((LinearLayout) rootView, recordsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
