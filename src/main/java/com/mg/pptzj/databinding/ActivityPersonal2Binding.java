/*
 * Binds activity_personal2, a LinearLayout root holding a name TextView and a ListView. Each
 * inflate overload builds the view tree and calls bind. Bind fetches the text view and then the
 * list, and throws a NullPointerException naming the first missing id. Otherwise the private
 * constructor stores all three views in final fields.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityPersonal2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ListView personalLv;

    /**
     * Only bind calls this, passing views already checked for null in order: text view, then list
     * view.
     */
    private ActivityPersonal2Binding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
            @NonNull ListView mPersonalLv) {
        this.rootView = rootView;
        this.nameTv = mNameTv;
        this.personalLv = mPersonalLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView afterwards requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonal2Binding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the missing view.
        int id;
        missingId:
        {
            id = R.id.m_name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.m_personal_lv;
            ListView personalLv = ViewBindings.findChildViewById(rootView, id);
            if (personalLv == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a non-LinearLayout root fails
            // with ClassCastException, not the missing-view error.
            return new ActivityPersonal2Binding((LinearLayout) rootView, nameTv, personalLv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
