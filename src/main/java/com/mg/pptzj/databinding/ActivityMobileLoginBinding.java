/*
 * Gives typed access to the views of the activity_mobile_login layout: two EditTexts, three
 * TextViews, a GradientView, an ImageView, a RelativeLayout and four LinearLayouts. inflate builds
 * the tree and passes its root to bind. bind looks up all twelve required children by id in a
 * fixed order and either returns the binding or throws NullPointerException naming the first
 * missing id. The binding only holds references, and getRoot returns the LinearLayout root.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mAccountRl;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final EditText mCodeEt;

  @NonNull
  public final TextView mCodeTv;

  /**
   * Typed as GradientView rather than TextView, so callers get the GradientView API here. The view
   * under m_login_tv must be that type, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView mLoginTv;

  @NonNull
  public final LinearLayout mMobileLl;

  @NonNull
  public final EditText mPhoneEt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout xiaomi;

  private ActivityMobileLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mAccountRl, @NonNull ImageView mChoiceIv, @NonNull EditText mCodeEt,
      @NonNull TextView mCodeTv, @NonNull GradientView mLoginTv, @NonNull LinearLayout mMobileLl,
      @NonNull EditText mPhoneEt, @NonNull TextView privacy, @NonNull LinearLayout qq,
      @NonNull TextView userStatement, @NonNull LinearLayout wx, @NonNull LinearLayout xiaomi) {
    this.rootView = rootView;
    this.mAccountRl = mAccountRl;
    this.mChoiceIv = mChoiceIv;
    this.mCodeEt = mCodeEt;
    this.mCodeTv = mCodeTv;
    this.mLoginTv = mLoginTv;
    this.mMobileLl = mMobileLl;
    this.mPhoneEt = mPhoneEt;
    this.privacy = privacy;
    this.qq = qq;
    this.userStatement = userStatement;
    this.wx = wx;
    this.xiaomi = xiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the inflater has no container to resolve
    // the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching, when asked, happens through addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // Each findChildViewById result is cast to the declared type at assignment. An id on a view of
    // another class therefore fails with ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout mAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (mAccountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText mCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (mCodeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView mCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCodeTv == null) {
        break missingId;
      }

      id = R.id.m_login_tv;
      GradientView mLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (mLoginTv == null) {
        break missingId;
      }

      id = R.id.m_mobile_ll;
      LinearLayout mMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mMobileLl == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = ViewBindings.findChildViewById(rootView, id);
      if (userStatement == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomi = ViewBindings.findChildViewById(rootView, id);
      if (xiaomi == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityMobileLoginBinding((LinearLayout) rootView, mAccountRl, mChoiceIv,
          mCodeEt, mCodeTv, mLoginTv, mMobileLl, mPhoneEt, privacy, qq, userStatement, wx, xiaomi);
    }
    // For example, if only xiaomi is absent, every earlier lookup has passed, id still holds
    // R.id.xiaomi, and the message ends in :id/xiaomi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
