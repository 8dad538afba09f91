/*
 * Binds the layout_home_doc layout, a LinearLayout root, to fourteen typed child views: six
 * LinearLayouts, three ImageViews, two TextViews, a SegmentTabLayout, a SwitchButton and a
 * GradientView. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and then call bind. bind searches the root for each child by ID in a fixed order.
 * It either builds the binding from all fourteen or throws, naming the first ID that was absent.
 * The fields are final and set once in the private constructor, so a binding keeps referring to
 * the views it was built from.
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

import com.bl.baseutils.widget.GradientView;
import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.suke.widget.SwitchButton;

public final class LayoutHomeDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout addLl2;

  @NonNull
  public final ImageView fileCoverIv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final LinearLayout languageEnLl;

  @NonNull
  public final LinearLayout languageSetLl;

  @NonNull
  public final LinearLayout languageZhLl;

  /**
   * docTab, inputBtn and inputLl come from IDs with an m_ prefix (m_doc_tab, m_input_btn,
   * m_input_ll), so these field names differ from the layout IDs.
   */
  @NonNull
  public final SegmentTabLayout docTab;

  @NonNull
  public final SwitchButton inputBtn;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final ImageView selectEnIv;

  @NonNull
  public final ImageView selectZhIv;

  @NonNull
  public final GradientView submitGv;

  @NonNull
  public final TextView tipTv;

  /**
   * Only bind calls this constructor, and only after all fourteen lookups have succeeded, so no
   * field is set to null.
   */
  private LayoutHomeDocBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLl,
      @NonNull LinearLayout addLl2, @NonNull ImageView fileCoverIv, @NonNull TextView fileNameTv,
      @NonNull LinearLayout languageEnLl, @NonNull LinearLayout languageSetLl,
      @NonNull LinearLayout languageZhLl, @NonNull SegmentTabLayout mDocTab,
      @NonNull SwitchButton mInputBtn, @NonNull LinearLayout mInputLl, @NonNull ImageView selectEnIv,
      @NonNull ImageView selectZhIv, @NonNull GradientView submitGv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.addLl2 = addLl2;
    this.fileCoverIv = fileCoverIv;
    this.fileNameTv = fileNameTv;
    this.languageEnLl = languageEnLl;
    this.languageSetLl = languageSetLl;
    this.languageZhLl = languageZhLl;
    this.docTab = mDocTab;
    this.inputBtn = mInputBtn;
    this.inputLl = mInputLl;
    this.selectEnIv = selectEnIv;
    this.selectZhIv = selectZhIv;
    this.submitGv = submitGv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeDocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only supplies layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.layout_home_doc, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeDocBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each of the fourteen lookups, so after a break it holds the ID of the first
    // absent child; later IDs are never searched.
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_ll2;
      LinearLayout addLl2 = ViewBindings.findChildViewById(rootView, id);
      if (addLl2 == null) {
        break missingId;
      }

      id = R.id.file_cover_iv;
      ImageView fileCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (fileCoverIv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.language_en_ll;
      LinearLayout languageEnLl = ViewBindings.findChildViewById(rootView, id);
      if (languageEnLl == null) {
        break missingId;
      }

      id = R.id.language_set_ll;
      LinearLayout languageSetLl = ViewBindings.findChildViewById(rootView, id);
      if (languageSetLl == null) {
        break missingId;
      }

      id = R.id.language_zh_ll;
      LinearLayout languageZhLl = ViewBindings.findChildViewById(rootView, id);
      if (languageZhLl == null) {
        break missingId;
      }

      // The declared type must match the view in the layout; findChildViewById is generic, so a
      // view of another class fails with ClassCastException at this assignment.
      id = R.id.m_doc_tab;
      SegmentTabLayout docTab = ViewBindings.findChildViewById(rootView, id);
      if (docTab == null) {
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

      id = R.id.select_en_iv;
      ImageView selectEnIv = ViewBindings.findChildViewById(rootView, id);
      if (selectEnIv == null) {
        break missingId;
      }

      id = R.id.select_zh_iv;
      ImageView selectZhIv = ViewBindings.findChildViewById(rootView, id);
      if (selectZhIv == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached with all fourteen views found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new LayoutHomeDocBinding((LinearLayout) rootView, addLl, addLl2, fileCoverIv,
          fileNameTv, languageEnLl, languageSetLl, languageZhLl, docTab, inputBtn, inputLl,
          selectEnIv, selectZhIv, submitGv, tipTv);
    }
    // Example: with every view present except submit_gv, the checks up to select_zh_iv pass and
    // the break comes at submit_gv. id is then R.id.submit_gv, the message ends in id/submit_gv,
    // and tip_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
