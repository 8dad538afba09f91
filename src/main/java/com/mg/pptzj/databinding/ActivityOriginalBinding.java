/*
 * Wraps the views of the activity_original layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind. Bind looks up fifteen child
 * views in a fixed order and stops at the first one that is absent. If all are found, it passes
 * them with the root into the private constructor. Every field is final and set once there, so a
 * binding never exists half filled. A missing view surfaces at once as a NullPointerException
 * naming its resource id, not later as a null field.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;
import com.mg.pptzj.widget.CustomSeekBar;

public final class ActivityOriginalBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView advancedSetupTv;

    @NonNull
    public final LinearLayout copyExtractionLl;

    @NonNull
    public final TextView mAiOriginalTv;

    @NonNull
    public final LinearLayout mDeleteLl;

    @NonNull
    public final RecyclerView mExampleRv;

    @NonNull
    public final FrameLayout mHignOriginalLl;

    @NonNull
    public final TextView mHignOriginalTv;

    @NonNull
    public final ChineseNumberEditText mInputEt;

    @NonNull
    public final TextView mSizeTv;

    @NonNull
    public final ImageView originalExtraDel;

    @NonNull
    public final RecyclerView originalExtraFunction;

    @NonNull
    public final RecyclerView originalExtraFunction2;

    @NonNull
    public final LinearLayout photoFetchLl;

    @NonNull
    public final CustomSeekBar rewriteIntensitySeekBar;

    @NonNull
    public final TextView showRewriteIntensity;

    /**
     * Private, so bind is the only way to get an instance; bind passes the views in the same order
     * as the fields are declared, and each is stored unchanged.
     */
    private ActivityOriginalBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView advancedSetupTv, @NonNull LinearLayout copyExtractionLl,
                                    @NonNull TextView mAiOriginalTv, @NonNull LinearLayout mDeleteLl,
                                    @NonNull RecyclerView mExampleRv, @NonNull FrameLayout mHignOriginalLl,
                                    @NonNull TextView mHignOriginalTv, @NonNull ChineseNumberEditText mInputEt,
                                    @NonNull TextView mSizeTv, @NonNull ImageView originalExtraDel,
                                    @NonNull RecyclerView originalExtraFunction,
                                    @NonNull RecyclerView originalExtraFunction2,
                                    @NonNull LinearLayout photoFetchLl,
                                    @NonNull CustomSeekBar rewriteIntensitySeekBar,
                                    @NonNull TextView showRewriteIntensity) {
        this.rootView = rootView;
        this.advancedSetupTv = advancedSetupTv;
        this.copyExtractionLl = copyExtractionLl;
        this.mAiOriginalTv = mAiOriginalTv;
        this.mDeleteLl = mDeleteLl;
        this.mExampleRv = mExampleRv;
        this.mHignOriginalLl = mHignOriginalLl;
        this.mHignOriginalTv = mHignOriginalTv;
        this.mInputEt = mInputEt;
        this.mSizeTv = mSizeTv;
        this.originalExtraDel = originalExtraDel;
        this.originalExtraFunction = originalExtraFunction;
        this.originalExtraFunction2 = originalExtraFunction2;
        this.photoFetchLl = photoFetchLl;
        this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
        this.showRewriteIntensity = showRewriteIntensity;
    }

    /**
     * Returns the exact view bind was given, so repeated calls yield the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from
     * any container.
     */
    @NonNull
    public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is fixed to false in the inflater call so the parent only supplies layout parameters,
     * and attaching is done afterwards by addView; passing attachToParent as true therefore
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_original, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so a missing view still throws even though the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, not only one created by inflate. The final cast
     * needs a ConstraintLayout root and throws ClassCastException otherwise, but only after every
     * lookup has succeeded.
     */
    @NonNull
    public static ActivityOriginalBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds exactly the id that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, and only a
        // complete run reaches the return inside it.
        missingId:
        {
            // Lookups run in field order, so when several views are absent the error reports the
            // earliest one, advanced_setup_tv ahead of copy_extraction_ll and so on.
            id = R.id.advanced_setup_tv;
            TextView advancedSetupTv = ViewBindings.findChildViewById(rootView, id);
            if (advancedSetupTv == null) {
                break missingId;
            }

            id = R.id.copy_extraction_ll;
            LinearLayout copyExtractionLl = ViewBindings.findChildViewById(rootView, id);
            if (copyExtractionLl == null) {
                break missingId;
            }

            id = R.id.m_ai_original_tv;
            TextView mAiOriginalTv = ViewBindings.findChildViewById(rootView, id);
            if (mAiOriginalTv == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
            if (mDeleteLl == null) {
                break missingId;
            }

            id = R.id.m_example_rv;
            RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
            if (mExampleRv == null) {
                break missingId;
            }

            id = R.id.m_hign_original_ll;
            FrameLayout mHignOriginalLl = ViewBindings.findChildViewById(rootView, id);
            if (mHignOriginalLl == null) {
                break missingId;
            }

            id = R.id.m_hign_original_tv;
            TextView mHignOriginalTv = ViewBindings.findChildViewById(rootView, id);
            if (mHignOriginalTv == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            // The generic result of findChildViewById is assigned straight to the custom widget
            // type; a view with this id but another class throws ClassCastException here rather
            // than breaking out.
            ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
            if (mInputEt == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (mSizeTv == null) {
                break missingId;
            }

            id = R.id.original_extra_del;
            ImageView originalExtraDel = ViewBindings.findChildViewById(rootView, id);
            if (originalExtraDel == null) {
                break missingId;
            }

            id = R.id.original_extra_function;
            RecyclerView originalExtraFunction = ViewBindings.findChildViewById(rootView, id);
            if (originalExtraFunction == null) {
                break missingId;
            }

            id = R.id.original_extra_function2;
            RecyclerView originalExtraFunction2 = ViewBindings.findChildViewById(rootView, id);
            if (originalExtraFunction2 == null) {
                break missingId;
            }

            id = R.id.photo_fetch_ll;
            LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
            if (photoFetchLl == null) {
                break missingId;
            }

            id = R.id.rewrite_intensity_seek_bar;
            CustomSeekBar rewriteIntensitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rewriteIntensitySeekBar == null) {
                break missingId;
            }

            id = R.id.show_rewrite_intensity;
            TextView showRewriteIntensity = ViewBindings.findChildViewById(rootView, id);
            if (showRewriteIntensity == null) {
                break missingId;
            }

            return new ActivityOriginalBinding((ConstraintLayout) rootView, advancedSetupTv,
                    copyExtractionLl, mAiOriginalTv, mDeleteLl, mExampleRv, mHignOriginalLl,
                    mHignOriginalTv, mInputEt, mSizeTv, originalExtraDel, originalExtraFunction,
                    originalExtraFunction2, photoFetchLl, rewriteIntensitySeekBar,
                    showRewriteIntensity);
        }
        // Converts the numeric id into its full resource name for the message; an id unknown to
        // these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only m_size_tv is missing, the eight lookups before it succeed, id stays
        // at m_size_tv, and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
