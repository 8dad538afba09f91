/*
 * Binds the activity_ai_draw_curses layout: two RecyclerViews, a title TextView and a
 * GradientView, all required, under a LinearLayout root. Callers either inflate through one of the
 * overloads or call bind on a view they already have. Both paths end in bind, which collects the
 * four views by id and builds the binding in one step, so a returned instance never holds a
 * missing view.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ActivityAiDrawCursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final TextView rvTitleTv;

  @NonNull
  public final GradientView saveTv;

  /**
   * Parameters follow the order in which bind finds the views: left_rv, right_rv, rv_title_tv,
   * save_tv. The two RecyclerViews share a type, so swapping them here would still compile.
   */
  private ActivityAiDrawCursesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView leftRv,
      @NonNull RecyclerView rightRv, @NonNull TextView rvTitleTv, @NonNull GradientView saveTv) {
    this.rootView = rootView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
    this.rvTitleTv = rvTitleTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDrawCursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawCursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached afterwards, so bind
    // always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_ai_draw_curses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawCursesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.rv_title_tv;
      TextView rvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      GradientView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, rather than the
      // NullPointerException used for missing children.
      return new ActivityAiDrawCursesBinding((LinearLayout) rootView, leftRv, rightRv, rvTitleTv,
          saveTv);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
