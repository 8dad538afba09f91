/*
 * Binds the fragment_extract_copy_link layout, whose root is a ScrollView, to ten typed child
 * fields: two EditTexts, three GradientViews, two TextViews and three layout containers. Callers
 * get an instance from an inflate overload, which inflates and optionally attaches the layout, or
 * from bind on an existing root. Bind checks the children one by one in a fixed order and builds
 * the binding only if all of them are found. Otherwise it throws, naming the first absent ID.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class FragmentExtractCopyLinkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout clearLinkLayout;

  @NonNull
  public final LinearLayout clearTextLayout;

  @NonNull
  public final ConstraintLayout exampleLayout;

  @NonNull
  public final GradientView extractText;

  @NonNull
  public final GradientView labelText;

  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final EditText resultEditText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final GradientView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; the only caller is bind, which passes the views in this parameter order after
   * confirming each is non-null.
   */
  private FragmentExtractCopyLinkBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout clearLinkLayout, @NonNull LinearLayout clearTextLayout,
      @NonNull ConstraintLayout exampleLayout, @NonNull GradientView extractText,
      @NonNull GradientView labelText, @NonNull EditText linkEditText,
      @NonNull EditText resultEditText, @NonNull TextView subtitleText,
      @NonNull GradientView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clearLinkLayout = clearLinkLayout;
    this.clearTextLayout = clearTextLayout;
    this.exampleLayout = exampleLayout;
    this.extractText = extractText;
    this.labelText = labelText;
    this.linkEditText = linkEditText;
    this.resultEditText = resultEditText;
    this.subtitleText = subtitleText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so it has only the layout params written in its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the ScrollView root that bind expects; when
    // attachToParent is true the root is added afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extract_copy_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null, so the code after
    // the block knows which child was missing.
    missingId: {
      // Field names do not follow the IDs directly, for example clearLinkLayout is found under
      // m_clear_link_ll and clearTextLayout under m_clear_txt_ll, so keep both in step when
      // editing the layout.
      id = R.id.m_clear_link_ll;
      LinearLayout clearLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLinkLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout clearTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearTextLayout == null) {
        break missingId;
      }

      id = R.id.m_example_ll;
      ConstraintLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      // The generic lookup infers GradientView from the assignment, so a view of another type
      // under m_extract_tv throws ClassCastException here.
      GradientView extractText = ViewBindings.findChildViewById(rootView, id);
      if (extractText == null) {
        break missingId;
      }

      id = R.id.m_label_tv;
      GradientView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.m_link_et;
      EditText linkEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEditText = ViewBindings.findChildViewById(rootView, id);
      if (resultEditText == null) {
        break missingId;
      }

      id = R.id.m_subtitle_tv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // This field is found under the plain ID title, not one with the m_ prefix like the other
      // lookups.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentExtractCopyLinkBinding((ScrollView) rootView, clearLinkLayout,
          clearTextLayout, exampleLayout, extractText, labelText, linkEditText, resultEditText,
          subtitleText, sureText, titleText);
    }
    // getResourceName gives the full name of the failed ID, so the message names the first missing
    // child, such as m_link_et when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
