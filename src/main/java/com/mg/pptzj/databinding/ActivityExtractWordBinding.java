/*
 * Keeps typed references to the ten views of the activity_extract_word layout under a LinearLayout
 * root. These include a ChineseNumberEditText, a ListViewForScrollView and a ScrollView, next to
 * plain layouts and text views. Both inflate paths feed bind. bind looks up nine child ids in a
 * fixed order, stops at the first absent one and reports it by resource name; otherwise it passes
 * everything to the private constructor. Constructor parameters and bind's final call must stay in
 * the same order, since several arguments share a type.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.ListViewForScrollView;
import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

/**
 * <p>
 * 提取文字
 */
public final class ActivityExtractWordBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind's cast requires the layout's top view to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Three fields share the LinearLayout type, so a swapped constructor argument would compile
     * and silently wire the wrong view.
     */
    @NonNull
    public final LinearLayout compareLl;

    @NonNull
    public final ListViewForScrollView compareLv;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final LinearLayout deleteLl;

    @NonNull
    public final TextView extractTv;

    @NonNull
    public final ChineseNumberEditText inputEt;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final LinearLayout photoFetchLl;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Produces an unattached root; the caller is responsible for placing it.
     */
    @NonNull
    public static ActivityExtractWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtractWordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the inflated layout root itself.
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_extract_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The m-prefixed parameter names differ from the field names, but only position matters: the
     * arguments in bind line up one by one with these parameters.
     */
    private ActivityExtractWordBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout mCompareLl, @NonNull ListViewForScrollView mCompareLv,
                                       @NonNull TextView mCopyTv, @NonNull LinearLayout mDeleteLl,
                                       @NonNull TextView mExtractTv, @NonNull ChineseNumberEditText mInputEt,
                                       @NonNull TextView mSizeTv, @NonNull LinearLayout photoFetchLl,
                                       @NonNull ScrollView scrollView) {
        this.rootLayout = rootView;
        this.compareLl = mCompareLl;
        this.compareLv = mCompareLv;
        this.copyTv = mCopyTv;
        this.deleteLl = mDeleteLl;
        this.extractTv = mExtractTv;
        this.inputEt = mInputEt;
        this.sizeTv = mSizeTv;
        this.photoFetchLl = photoFetchLl;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExtractWordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before every lookup, so a break leaves it on the first missing
            // view. With m_copy_tv absent, the two compare lookups succeed and the error names
            // m_copy_tv.
            id = R.id.m_compare_ll;
            LinearLayout compareLl = ViewBindings.findChildViewById(rootView, id);
            if (compareLl == null) {
                break missingId;
            }

            id = R.id.m_compare_lv;
            ListViewForScrollView compareLv = ViewBindings.findChildViewById(rootView, id);
            if (compareLv == null) {
                break missingId;
            }

            id = R.id.m_copy_tv;
            TextView copyTv = ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
            if (deleteLl == null) {
                break missingId;
            }

            id = R.id.m_extract_tv;
            TextView extractTv = ViewBindings.findChildViewById(rootView, id);
            if (extractTv == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            // The assignment casts whatever view carries m_input_et to ChineseNumberEditText. A
            // plain EditText under that id throws ClassCastException rather than the missing-view
            // error.
            ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.photo_fetch_ll;
            LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
            if (photoFetchLl == null) {
                break missingId;
            }

            // The ScrollView is fetched like any other child by its id. It is not the root, which
            // stays the LinearLayout passed in.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Argument order must follow the constructor exactly; compareLl, deleteLl and
            // photoFetchLl are all LinearLayouts, and copyTv, extractTv and sizeTv are all
            // TextViews.
            return new ActivityExtractWordBinding((LinearLayout) rootView, compareLl, compareLv, copyTv,
                    deleteLl, extractTv, inputEt, sizeTv, photoFetchLl, scrollView);
        }
        // Reached only by a break, so id is the resource that findChildViewById returned null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
