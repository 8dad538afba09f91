/*
 * Binds the activity_set layout to a root LinearLayout and ten descendant views held in public
 * final fields. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * each id in a fixed order and builds the object only when all ten are present. The first absent
 * id becomes a NullPointerException carrying its resource name.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

/**
 * Fields are final and set only by the private constructor, so a binding always refers to the
 * views found when bind ran.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliSubscribe;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final LinearLayout languageLl;

  @NonNull
  public final TextView languageTv;

  /**
   * Its declared type decides the cast applied to the lookup at m_out_login_tv, so the layout must
   * declare a GradientView there.
   */
  @NonNull
  public final GradientView outLoginTv;

  @NonNull
  public final LinearLayout resetLl;

  @NonNull
  public final LinearLayout unregisterLl;

  @NonNull
  public final RelativeLayout unregisterLayout;

  @NonNull
  public final LinearLayout withdrawPrivacyLl;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliSubscribe,
      @NonNull TextView language, @NonNull LinearLayout clearLl, @NonNull LinearLayout languageLl,
      @NonNull TextView languageTv, @NonNull GradientView outLoginTv, @NonNull LinearLayout resetLl,
      @NonNull LinearLayout unregisterLl, @NonNull RelativeLayout unregisterLayout,
      @NonNull LinearLayout withdrawPrivacyLl) {
    this.rootView = rootView;
    this.aliSubscribe = aliSubscribe;
    this.language = language;
    this.clearLl = clearLl;
    this.languageLl = languageLl;
    this.languageTv = languageTv;
    this.outLoginTv = outLoginTv;
    this.resetLl = resetLl;
    this.unregisterLl = unregisterLl;
    this.unregisterLayout = unregisterLayout;
    this.withdrawPrivacyLl = withdrawPrivacyLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent;
    // the parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the code after this block, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.aliSubscribe;
      LinearLayout aliSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (aliSubscribe == null) {
        break missingId;
      }

      // Example: if aliSubscribe resolves but language does not, id equals R.id.language when the
      // break runs, so the exception names language.
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.m_language_ll;
      LinearLayout languageLl = ViewBindings.findChildViewById(rootView, id);
      if (languageLl == null) {
        break missingId;
      }

      id = R.id.m_language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView outLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (outLoginTv == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLl = ViewBindings.findChildViewById(rootView, id);
      if (resetLl == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout unregisterLl = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLl == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (unregisterLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_ll;
      LinearLayout withdrawPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPrivacyLl == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise, after every
      // child lookup has already succeeded.
      return new ActivitySetBinding((LinearLayout) rootView, aliSubscribe, language, clearLl,
          languageLl, languageTv, outLoginTv, resetLl, unregisterLl, unregisterLayout,
          withdrawPrivacyLl);
    }
    // Runs only after a break, turning the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
