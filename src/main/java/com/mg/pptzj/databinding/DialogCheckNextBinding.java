/*
 * Connects the dialog_check_next layout to typed fields for a check box, a clickable LinearLayout
 * and a text view. inflate creates the tree and passes its root to bind. bind resolves each child
 * by id and stops at the first one not found. On success, the private constructor stores the root
 * and the three children, and callers use these fields instead of searching the tree themselves.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class DialogCheckNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkNextBtn;

  @NonNull
  public final TextView compileContent;

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
    // When attachToParent is true, a null parent fails on addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.checkBoxId;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checknextbtn;
      LinearLayout checknextbtn = ViewBindings.findChildViewById(rootView, id);
      if (checknextbtn == null) {
        break missingId;
      }

      id = R.id.compileContent;
      TextView compileContent = ViewBindings.findChildViewById(rootView, id);
      if (compileContent == null) {
        break missingId;
      }

      // Views are passed in lookup order, which matches the constructor's parameter order.
      return new DialogCheckNextBinding((LinearLayout) rootView, checkBox, checknextbtn,
          compileContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCheckNextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxId,
      @NonNull LinearLayout checknextbtn, @NonNull TextView compileContent) {
    this.rootView = rootView;
    // The parameters checkBoxId and checknextbtn are stored under the fields checkBox and
    // checkNextBtn. Callers use the field names.
    this.checkBox = checkBoxId;
    this.checkNextBtn = checknextbtn;
    this.compileContent = compileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
