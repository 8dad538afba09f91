/*
 * Binds the activity_creater2 layout, rooted at a ConstraintLayout, to two LinearLayout containers
 * and a text view. inflate builds the tree and passes it to bind. bind requires all three children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityCreater2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buildSetupLl;

  /**
   * Filled from the view with id layout. ActivityCreater3Binding looks up the same id, and also
   * the same m_create_tv id used for createTv.
   */
  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final TextView createTv;

  private ActivityCreater2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buildSetupLl, @NonNull LinearLayout layoutLl,
      @NonNull TextView createTv) {
    this.rootView = rootView;
    this.buildSetupLl = buildSetupLl;
    this.layoutLl = layoutLl;
    this.createTv = createTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreater2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root. A true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_creater2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreater2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If both build_setup_ll and layout are
    // absent, the message names build_setup_ll, because the block exits at the first null.
    missingId: {
      id = R.id.build_setup_ll;
      LinearLayout buildSetupLl = ViewBindings.findChildViewById(rootView, id);
      if (buildSetupLl == null) {
        break missingId;
      }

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

      return new ActivityCreater2Binding((ConstraintLayout) rootView, buildSetupLl, layoutLl,
          createTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
