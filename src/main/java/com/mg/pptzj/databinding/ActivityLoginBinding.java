/*
 * Binds the activity_login layout, holding its LinearLayout root and nine required child views: a
 * RelativeLayout, an ImageView, five LinearLayouts and two TextViews. inflate builds the tree and
 * calls bind, which looks the children up by id one at a time. bind builds the holder only when
 * all nine are found; otherwise it throws, naming the first absent id. The fields are final, so
 * each binding keeps the views of the one tree it was bound to.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout oneLoginLl;

  @NonNull
  public final LinearLayout mobile;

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

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the parent's last child, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the view that stopped
    // the chain. Once an earlier lookup fails, later ids such as R.id.xiaomi are never checked.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_one_login_ll;
      LinearLayout oneLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (oneLoginLl == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // A view with id privacy that is not a TextView fails with ClassCastException from the
      // generic lookup's result, not with the missing-view error.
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

      // Arguments are positional, and mobile, qq, wx and xiaomi share the LinearLayout type. A
      // swapped pair would still compile but bind the wrong views, so the order must match the
      // constructor.
      return new ActivityLoginBinding((LinearLayout) rootView, accountRl, choiceIv, oneLoginLl,
          mobile, privacy, qq, userStatement, wx, xiaomi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout accountRl,
      @NonNull ImageView choiceIv, @NonNull LinearLayout oneLoginLl, @NonNull LinearLayout mobile,
      @NonNull TextView privacy, @NonNull LinearLayout qq, @NonNull TextView userStatement,
      @NonNull LinearLayout wx, @NonNull LinearLayout xiaomi) {
    this.rootView = rootView;
    this.accountRl = accountRl;
    this.choiceIv = choiceIv;
    this.oneLoginLl = oneLoginLl;
    this.mobile = mobile;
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
}
