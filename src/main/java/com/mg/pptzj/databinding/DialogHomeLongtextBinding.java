/*
 * Binds the dialog_home_longtext layout, a ConstraintLayout root with ten children. They are a
 * ChineseNumberEditText input, a SwitchButton, a SegmentTabLayout, an image view, three
 * LinearLayouts and three text views. inflate builds the tree from the layout, and bind finds the
 * children by ID before creating the holder. The third-party widgets are looked up the same way as
 * platform widgets, so the layout must declare each ID with the class its field expects.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;
import com.suke.widget.SwitchButton;

public final class DialogHomeLongtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChineseNumberEditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final SwitchButton mInputBtn;

  @NonNull
  public final LinearLayout mInputLl;

  @NonNull
  public final TextView tvLookOut;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final SegmentTabLayout uploadSl;

  /**
   * Receives the root and ten children in declaration order. It is private, so every instance
   * comes from bind with all views present.
   */
  private DialogHomeLongtextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChineseNumberEditText etInput, @NonNull ImageView ivClose, @NonNull LinearLayout ll,
      @NonNull LinearLayout mDeleteLl, @NonNull SwitchButton mInputBtn,
      @NonNull LinearLayout mInputLl, @NonNull TextView tvLookOut, @NonNull TextView tvSize,
      @NonNull TextView tvStart, @NonNull SegmentTabLayout uploadSl) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ll = ll;
    this.mDeleteLl = mDeleteLl;
    this.mInputBtn = mInputBtn;
    this.mInputLl = mInputLl;
    this.tvLookOut = tvLookOut;
    this.tvSize = tvSize;
    this.tvStart = tvStart;
    this.uploadSl = uploadSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLongtextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_home_longtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLongtextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // the layout gives et_input a different view class, a ClassCastException is thrown here
      // instead of the missing-view error.
      ChineseNumberEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton mInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (mInputBtn == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout mInputLl = ViewBindings.findChildViewById(rootView, id);
      if (mInputLl == null) {
        break missingId;
      }

      id = R.id.tv_look_out;
      TextView tvLookOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOut == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.upload_sl;
      // The same cast on assignment applies to this third-party tab widget. Only a null result,
      // not a wrong type, leads to the break.
      SegmentTabLayout uploadSl = ViewBindings.findChildViewById(rootView, id);
      if (uploadSl == null) {
        break missingId;
      }

      // Reached only when all ten views were found, so no field is null. The ConstraintLayout cast
      // fails if bind was given a view that is not this layout's root.
      return new DialogHomeLongtextBinding((ConstraintLayout) rootView, etInput, ivClose, ll,
          mDeleteLl, mInputBtn, mInputLl, tvLookOut, tvSize, tvStart, uploadSl);
    }
    // id still holds the last assigned ID, which is the one that failed. With upload_sl missing,
    // nine lookups pass and the message ends in id/upload_sl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
