/*
 * Wraps the popup_home_set_language layout so callers reach its LinearLayout root and two
 * TextViews as typed fields rather than repeated id lookups. Both inflate overloads end in bind,
 * which resolves each child once and builds the holder. Because the constructor is private, bind
 * is the only way to get an instance.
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

import com.mg.app.R;

public final class PopupHomeSetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView language1;

  @NonNull
  public final TextView language2;

  private PopupHomeSetLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView language1, @NonNull TextView language2) {
    this.rootView = rootView;
    this.language1 = language1;
    this.language2 = language2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater take layout params from parent without
    // adding the view. The explicit addView then does the attach, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_home_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSetLanguageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.m_language_1;
      TextView language1 = ViewBindings.findChildViewById(rootView, id);
      if (language1 == null) {
        break missingId;
      }

      // If m_language_1 resolves but m_language_2 does not, id still holds R.id.m_language_2 at
      // the break, so the exception names that second view.
      id = R.id.m_language_2;
      TextView language2 = ViewBindings.findChildViewById(rootView, id);
      if (language2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new PopupHomeSetLanguageBinding((LinearLayout) rootView, language1, language2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
