/*
 * Keeps typed references to the four views of the activity_eva layout: a SimpleRatingBar, a
 * GradientView, an EditText and a TextView under a LinearLayout root. Inflation always goes
 * through bind. bind finds each view by id in a fixed order and either returns a filled immutable
 * holder or throws NullPointerException naming the first id it could not find. Callers work with
 * the public final fields and getRoot, never with the views' ids.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.app.R;

public final class ActivityEvaBinding implements ViewBinding {
    /**
     * Returned from getRoot. bind fills it by casting the root view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SimpleRatingBar evaStar;

    @NonNull
    public final GradientView evaTv;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView limitTv;

    @NonNull
    public static ActivityEvaBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent and not attached; the caller adds it wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here and any attaching happens by hand below. A null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_eva, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityEvaBinding(@NonNull LinearLayout rootView, @NonNull SimpleRatingBar mEvaStar,
                               @NonNull GradientView mEvaTv, @NonNull EditText mInputEt, @NonNull TextView mLimitTv) {
        this.rootLayout = rootView;
        this.evaStar = mEvaStar;
        this.evaTv = mEvaTv;
        this.inputEt = mInputEt;
        this.limitTv = mLimitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityEvaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in declaration order and id tracks the current one. A layout missing
            // both m_eva_tv and m_limit_tv reports only m_eva_tv, the earlier of the two.
            id = R.id.m_eva_star;
            SimpleRatingBar evaStar = ViewBindings.findChildViewById(rootView, id);
            if (evaStar == null) {
                break missingId;
            }

            id = R.id.m_eva_tv;
            GradientView evaTv = ViewBindings.findChildViewById(rootView, id);
            if (evaTv == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            EditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_limit_tv;
            TextView limitTv = ViewBindings.findChildViewById(rootView, id);
            if (limitTv == null) {
                break missingId;
            }

            // Reached only once every lookup above returned a view. Each typed assignment from
            // findChildViewById fails with ClassCastException if the view under that id has
            // another class.
            return new ActivityEvaBinding((LinearLayout) rootView, evaStar, evaTv, inputEt, limitTv);
        }
        // The message carries the resource name of the id that broke out of the block, not a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
