/*
 * Inflates or wraps the home long-text layout and binds its input field, switch, tab strip,
 * containers, submit view and size label as final fields. Both inflate overloads funnel into bind,
 * which looks up eight children in a fixed order and builds the binding only when all are present.
 * If one is absent, bind skips the constructor and throws with that view's resource name. Callers
 * read the public fields directly after creation, and getRoot returns the LinearLayout the
 * children were found under.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;
import com.suke.widget.SwitchButton;

public final class LayoutHomeLongtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseNumberEditText etInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final SwitchButton inputBtn;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final SegmentTabLayout longtxtTab;

  @NonNull
  public final GradientView submitGv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public static LayoutHomeLongtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that root is the layout's own top view, which bind needs.
   * When attachToParent is true it is added to parent afterwards, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutHomeLongtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_longtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLongtextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and the block exits at the first null. With both m_input_btn
    // and tv_size absent, the exception names m_input_btn, and tv_size is never looked up.
    missingId: {
      id = R.id.et_input;
      ChineseNumberEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The view with id ll is stored in the field container, and the m_ prefixed ids are stored
      // without the prefix. Field names therefore differ from ids, so trace a view by the id used
      // here.
      id = R.id.ll;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.m_longtxt_tab;
      SegmentTabLayout longtxtTab = ViewBindings.findChildViewById(rootView, id);
      if (longtxtTab == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws ClassCastException
      // after all eight lookups have succeeded.
      return new LayoutHomeLongtextBinding((LinearLayout) rootView, etInput, container, deleteLl,
          inputBtn, inputLl, longtxtTab, submitGv, sizeTv);
    }
    // This is reached only through a break. getResourceName expands the failing int id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutHomeLongtextBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseNumberEditText etInput, @NonNull LinearLayout container,
      @NonNull LinearLayout deleteLl, @NonNull SwitchButton inputBtn,
      @NonNull LinearLayout inputLl, @NonNull SegmentTabLayout longtxtTab,
      @NonNull GradientView submitGv, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.container = container;
    this.deleteLl = deleteLl;
    this.inputBtn = inputBtn;
    this.inputLl = inputLl;
    this.longtxtTab = longtxtTab;
    this.submitGv = submitGv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
