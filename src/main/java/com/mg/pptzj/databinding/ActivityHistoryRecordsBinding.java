/*
 * Wraps the activity_history_records layout in a holder for its views. Inflating passes the tree
 * to bind, which finds the required SlideRecyclerView by id and pairs it with the LinearLayout
 * root. If the view is absent, bind throws an exception that names the id.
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

import com.mg.app.R;
import com.mg.pptzj.widget.SlideRecyclerView;

public final class ActivityHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView advancedOriginalRecordsList;

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path after the block can report exactly this id.
      id = R.id.advanced_original_records_list;
      SlideRecyclerView advancedOriginalRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (advancedOriginalRecordsList == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityHistoryRecordsBinding((LinearLayout) rootView, advancedOriginalRecordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView advancedOriginalRecordsList) {
    this.rootView = rootView;
    this.advancedOriginalRecordsList = advancedOriginalRecordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
