/*
 * Binds the activity_creater3 layout, rooted at a LinearLayout, to a container, a create text and
 * an example RecyclerView. inflate passes the new tree to bind. bind finds the three children in
 * order and throws a NullPointerException naming the first absent id.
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

import com.mg.app.R;

public final class ActivityCreater3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id layout, the same id that ActivityCreater2Binding uses, though here the root is
   * a LinearLayout rather than a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final TextView createTv;

  /**
   * bind only finds the RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView exampleRv;

  private ActivityCreater3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLl,
      @NonNull TextView createTv, @NonNull RecyclerView exampleRv) {
    this.rootView = rootView;
    this.layoutLl = layoutLl;
    this.createTv = createTv;
    this.exampleRv = exampleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the root afterwards. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_creater3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreater3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup exits here with id naming that view. For example, if layout is found but
    // m_create_tv is not, the message reports m_create_tv and m_example_rv is never checked.
    missingId: {
      id = R.id.layout;
      LinearLayout layoutLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityCreater3Binding((LinearLayout) rootView, layoutLl, createTv, exampleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
