/*
 * Keeps typed references for the activity_extract_copy layout: a MagicIndicator, a TextView and a
 * ViewPager inside a ConstraintLayout root. inflate creates the view tree and hands it to bind.
 * bind resolves the three ids in order and fails fast with a NullPointerException that names the
 * first missing one. The holder it returns never changes.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExtractCopyBinding implements ViewBinding {
    /**
     * getRoot exposes this. It comes from casting the view passed to bind, so that view must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView typeTv;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtractCopyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. A true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_extract_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityExtractCopyBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull MagicIndicator magicIndicator, @NonNull TextView typeTv,
                                       @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.magicIndicator = magicIndicator;
        this.typeTv = typeTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExtractCopyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each found view is checked before the next id is tried, so id always names the
            // lookup that failed when the block is left early.
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.type_tv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The layout id is vp while the field is viewPager. Renaming the field leaves this
            // lookup on R.id.vp.
            id = R.id.vp;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all three views exist; the cast here is the step that checks the
            // root's type.
            return new ActivityExtractCopyBinding((ConstraintLayout) rootView, magicIndicator, typeTv, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
