/*
 * Inflates or wraps the home outline layout and binds sixteen child views as final fields. These
 * are two edit fields, each with clear, paste and statement views, plus body and no-body option
 * rows with their icons, a markdown row, an outline row, a tab strip and a submit view. Both
 * inflate overloads end in bind, which requires every one of these views before it calls the
 * private constructor. Any single missing id aborts the whole binding with a NullPointerException
 * naming that id. Once built, the fields and root never change.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;

public final class LayoutHomeOutlinetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final ImageView bodyIv;

  @NonNull
  public final LinearLayout bodyLl;

  @NonNull
  public final LinearLayout markdownLl;

  @NonNull
  public final ImageView nobodyIv;

  @NonNull
  public final LinearLayout nobodyLl;

  @NonNull
  public final LinearLayout outlineLl;

  @NonNull
  public final SegmentTabLayout outlineTab;

  @NonNull
  public final GradientView submitGv;

  @NonNull
  public final TextView clear1;

  @NonNull
  public final TextView clear2;

  @NonNull
  public final TextView paste1;

  @NonNull
  public final TextView paste2;

  @NonNull
  public final GradientView statement1;

  @NonNull
  public final GradientView statement2;

  @NonNull
  public static LayoutHomeOutlinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not parent, and only
   * then adds it when asked. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static LayoutHomeOutlinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_outlinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOutlinetBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share one id variable and one exit. If et_input1 is present but
    // et_input2 is absent, the second lookup breaks out, and the message reports et_input2 even
    // when later views are missing too.
    missingId: {
      id = R.id.et_input1;
      EditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.et_input2;
      EditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      // The m_ prefix is dropped in the field names, so m_body_iv is bodyIv and m_nobody_ll is
      // nobodyLl.
      id = R.id.m_body_iv;
      ImageView bodyIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIv == null) {
        break missingId;
      }

      id = R.id.m_body_ll;
      LinearLayout bodyLl = ViewBindings.findChildViewById(rootView, id);
      if (bodyLl == null) {
        break missingId;
      }

      id = R.id.m_markdown_ll;
      LinearLayout markdownLl = ViewBindings.findChildViewById(rootView, id);
      if (markdownLl == null) {
        break missingId;
      }

      id = R.id.m_nobody_iv;
      ImageView nobodyIv = ViewBindings.findChildViewById(rootView, id);
      if (nobodyIv == null) {
        break missingId;
      }

      id = R.id.m_nobody_ll;
      LinearLayout nobodyLl = ViewBindings.findChildViewById(rootView, id);
      if (nobodyLl == null) {
        break missingId;
      }

      id = R.id.m_outline_ll;
      LinearLayout outlineLl = ViewBindings.findChildViewById(rootView, id);
      if (outlineLl == null) {
        break missingId;
      }

      id = R.id.m_outline_tab;
      SegmentTabLayout outlineTab = ViewBindings.findChildViewById(rootView, id);
      if (outlineTab == null) {
        break missingId;
      }

      // Each lookup searches only rootView's child views, so a submit_gv that exists in another
      // inflated layout never satisfies this one.
      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.tv_clear1;
      TextView clear1 = ViewBindings.findChildViewById(rootView, id);
      if (clear1 == null) {
        break missingId;
      }

      id = R.id.tv_clear2;
      TextView clear2 = ViewBindings.findChildViewById(rootView, id);
      if (clear2 == null) {
        break missingId;
      }

      id = R.id.tv_paste1;
      TextView paste1 = ViewBindings.findChildViewById(rootView, id);
      if (paste1 == null) {
        break missingId;
      }

      id = R.id.tv_paste2;
      TextView paste2 = ViewBindings.findChildViewById(rootView, id);
      if (paste2 == null) {
        break missingId;
      }

      // The local types must match the layout. statement1 and statement2 are read as GradientView
      // despite their tv_ ids, so a view of another class at these ids throws ClassCastException
      // here rather than causing a break.
      id = R.id.tv_statement1;
      GradientView statement1 = ViewBindings.findChildViewById(rootView, id);
      if (statement1 == null) {
        break missingId;
      }

      id = R.id.tv_statement2;
      GradientView statement2 = ViewBindings.findChildViewById(rootView, id);
      if (statement2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Every parameter is a distinct
      // name, but several share a type, for example four TextViews and three GradientViews, so a
      // swap here would still compile.
      return new LayoutHomeOutlinetBinding((LinearLayout) rootView, etInput1, etInput2, bodyIv,
          bodyLl, markdownLl, nobodyIv, nobodyLl, outlineLl, outlineTab, submitGv, clear1, clear2,
          paste1, paste2, statement1, statement2);
    }
    // The error path names the id of the first view that was null, taken from id as the block left
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutHomeOutlinetBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput1,
      @NonNull EditText etInput2, @NonNull ImageView bodyIv, @NonNull LinearLayout bodyLl,
      @NonNull LinearLayout markdownLl, @NonNull ImageView nobodyIv, @NonNull LinearLayout nobodyLl,
      @NonNull LinearLayout outlineLl, @NonNull SegmentTabLayout outlineTab,
      @NonNull GradientView submitGv, @NonNull TextView clear1, @NonNull TextView clear2,
      @NonNull TextView paste1, @NonNull TextView paste2, @NonNull GradientView statement1,
      @NonNull GradientView statement2) {
    this.rootView = rootView;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.bodyIv = bodyIv;
    this.bodyLl = bodyLl;
    this.markdownLl = markdownLl;
    this.nobodyIv = nobodyIv;
    this.nobodyLl = nobodyLl;
    this.outlineLl = outlineLl;
    this.outlineTab = outlineTab;
    this.submitGv = submitGv;
    this.clear1 = clear1;
    this.clear2 = clear2;
    this.paste1 = paste1;
    this.paste2 = paste2;
    this.statement1 = statement1;
    this.statement2 = statement2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
