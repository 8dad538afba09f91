/*
 * Keeps typed references for the activity_feedback2 layout, which has a ConstraintLayout root. It
 * holds image views, text tags, two EditTexts and a GridViewForScrollView, plus a nested
 * CommonTitle4Binding for an included title layout. inflate builds the tree and calls bind. bind
 * resolves the eleven child ids in a fixed order, binds the included title as soon as its view is
 * found, and throws with the first missing id's resource name. The constructor's parameter order
 * must match bind's final call, because many arguments share a type.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GridViewForScrollView;
import com.mg.app.R;

/**
 * <p>
 * 反馈
 */
public final class ActivityFeedback2Binding implements ViewBinding {
    /**
     * getRoot returns this. The cast in bind requires a ConstraintLayout as the layout's top view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView contentIv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView firstTag;

    /**
     * A nested binding for the included layout, not a View. Callers reach the title's own views
     * through it.
     */
    @NonNull
    public final CommonTitle4Binding includeTitle;

    /**
     * Five TextView fields and two EditText fields share types, so their constructor order is the
     * only thing keeping each field on its view.
     */
    @NonNull
    public final TextView commitTv;

    @NonNull
    public final EditText feedbackEt;

    @NonNull
    public final EditText mobileEt;

    @NonNull
    public final GridViewForScrollView picGv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView secondTag;

    @NonNull
    public final TextView thirdTag;

    @NonNull
    public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root that the caller places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedback2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameters are matched by position against bind's final call; the m-prefixed names play no
     * part.
     */
    private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentIv,
                                     @NonNull TextView descriptionTv, @NonNull TextView firstTag,
                                     @NonNull CommonTitle4Binding includeTitle, @NonNull TextView mCommitTv,
                                     @NonNull EditText mFeedbackEt, @NonNull EditText mMobileEt,
                                     @NonNull GridViewForScrollView mPicGv, @NonNull ImageView mPicIv,
                                     @NonNull TextView secondTag, @NonNull TextView thirdTag) {
        this.rootLayout = rootView;
        this.contentIv = contentIv;
        this.descriptionTv = descriptionTv;
        this.firstTag = firstTag;
        this.includeTitle = includeTitle;
        this.commitTv = mCommitTv;
        this.feedbackEt = mFeedbackEt;
        this.mobileEt = mMobileEt;
        this.picGv = mPicGv;
        this.picIv = mPicIv;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFeedback2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the lookup in progress. If m_mobile_et is missing, every earlier
            // lookup succeeds and the message names m_mobile_et.
            id = R.id.content_iv;
            ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.first_tag;
            TextView firstTag = ViewBindings.findChildViewById(rootView, id);
            if (firstTag == null) {
                break missingId;
            }

            id = R.id.include_title;
            // The include id finds the included layout's root view. It is only read as a plain
            // View, which is then handed to that layout's own binding.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // This runs before the later lookups. Any error raised inside the nested bind surfaces
            // before the ids after include_title are checked.
            CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

            id = R.id.m_commit_tv;
            TextView commitTv = ViewBindings.findChildViewById(rootView, id);
            if (commitTv == null) {
                break missingId;
            }

            id = R.id.m_feedback_et;
            EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEt == null) {
                break missingId;
            }

            id = R.id.m_mobile_et;
            EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
            if (mobileEt == null) {
                break missingId;
            }

            id = R.id.m_pic_gv;
            GridViewForScrollView picGv = ViewBindings.findChildViewById(rootView, id);
            if (picGv == null) {
                break missingId;
            }

            id = R.id.m_pic_iv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.second_tag;
            TextView secondTag = ViewBindings.findChildViewById(rootView, id);
            if (secondTag == null) {
                break missingId;
            }

            id = R.id.third_tag;
            TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
            if (thirdTag == null) {
                break missingId;
            }

            // Reached once all eleven views are found; the cast to ConstraintLayout is the last
            // step that can fail.
            return new ActivityFeedback2Binding((ConstraintLayout) rootView, contentIv, descriptionTv, firstTag,
                    binding_includeTitle, commitTv, feedbackEt, mobileEt, picGv, picIv, secondTag, thirdTag);
        }
        // Only a break reaches here, so id is the first required view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
