/*
 * Inflates or wraps the home theme layout and binds three labels, a theme edit field, a gradient
 * action view and a RecyclerView as final fields. Both inflate overloads delegate to bind, which
 * finds each child by id in a fixed order. Construction only happens once all six are found;
 * otherwise bind throws naming the missing id. getRoot then returns the LinearLayout those
 * children were located under.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class LayoutHomeThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView pagerTv;

  @NonNull
  public final EditText themeEt;

  @NonNull
  public final GradientView themePptTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static LayoutHomeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so root is the layout's top view. Attachment to
   * parent is done separately, and it requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, then breaks on null. If m_theme_et is missing,
    // the three label lookups succeed, the fourth breaks, and the exception names m_theme_et,
    // without ever looking up m_theme_ppt_tv or recycler_view.
    missingId: {
      id = R.id.m_language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.m_more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.m_pager_tv;
      TextView pagerTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerTv == null) {
        break missingId;
      }

      id = R.id.m_theme_et;
      EditText themeEt = ViewBindings.findChildViewById(rootView, id);
      if (themeEt == null) {
        break missingId;
      }

      id = R.id.m_theme_ppt_tv;
      GradientView themePptTv = ViewBindings.findChildViewById(rootView, id);
      if (themePptTv == null) {
        break missingId;
      }

      // recycler_view is required like the rest. A layout lacking it makes bind throw even though
      // the other five views exist.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view NullPointerException.
      return new LayoutHomeThemeBinding((LinearLayout) rootView, languageTv, moreTv, pagerTv,
          themeEt, themePptTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutHomeThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView languageTv,
      @NonNull TextView moreTv, @NonNull TextView pagerTv, @NonNull EditText themeEt,
      @NonNull GradientView themePptTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.languageTv = languageTv;
    this.moreTv = moreTv;
    this.pagerTv = pagerTv;
    this.themeEt = themeEt;
    this.themePptTv = themePptTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
