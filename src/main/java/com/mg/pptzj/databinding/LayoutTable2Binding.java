/*
 * Wraps the layout_table2 resource and exposes its LinearLayout root plus four children: two
 * TextViews, an ImageView and a plain View. inflate builds the view tree and hands it to bind.
 * bind resolves each child by id in a fixed order and stops at the first one that is absent. A
 * successful bind passes every reference to the private constructor, which only stores them.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class LayoutTable2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final View space;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The root itself, not the parent, then goes to bind.
    View root = inflater.inflate(R.layout.layout_table2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTable2Binding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView starIv, @NonNull View space, @NonNull TextView valueTv) {
    this.root = rootView;
    this.nameTv = nameTv;
    this.starIv = starIv;
    this.space = space;
    this.valueTv = valueTv;
  }

  @NonNull
  public static LayoutTable2Binding bind(@NonNull View rootView) {
    // id records which lookup is in progress. A break therefore carries the failing id to the
    // error message below the block. The lookup order is m_name_tv, m_star_iv, space, value_tv. If
    // several are missing, the earliest in that order is the one named.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new LayoutTable2Binding((LinearLayout) rootView, nameTv, starIv, space, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
