/*
 * Binds the activity_prelogin layout. inflate builds the view tree and passes its LinearLayout
 * root to bind, which finds six child views by id and wraps them in a holder of final fields. Any
 * missing view makes bind throw with that view's resource name, so a returned binding never has
 * null fields.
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

import com.mg.app.R;

public final class ActivityPreloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final LinearLayout signOtherBtn;

  @NonNull
  public final LinearLayout signWeixinBtn;

  @NonNull
  public final TextView userStatementTv;

  /**
   * The parameters privacy and userStatement are stored into the privacyTv and userStatementTv
   * fields.
   */
  private ActivityPreloginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exitBtn,
      @NonNull ImageView mChoiceIv, @NonNull TextView privacy, @NonNull LinearLayout signOtherBtn,
      @NonNull LinearLayout signWeixinBtn, @NonNull TextView userStatement) {
    this.root = rootView;
    this.exitBtn = exitBtn;
    this.mChoiceIv = mChoiceIv;
    this.privacyTv = privacy;
    this.signOtherBtn = signOtherBtn;
    this.signWeixinBtn = signWeixinBtn;
    this.userStatementTv = userStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The
    // parent, if any, only provides layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceIv == null) {
        break missingId;
      }

      // Field names do not follow the ids here: privacyTv comes from R.id.privacy and
      // userStatementTv from R.id.user_statement, while exitBtn keeps its camel-case id
      // R.id.exitBtn.
      id = R.id.privacy;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.sign_other_btn;
      LinearLayout signOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOtherBtn == null) {
        break missingId;
      }

      id = R.id.sign_weixin_btn;
      LinearLayout signWeixinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signWeixinBtn == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementTv = ViewBindings.findChildViewById(rootView, id);
      if (userStatementTv == null) {
        break missingId;
      }

      return new ActivityPreloginBinding((LinearLayout) rootView, exitBtn, mChoiceIv, privacyTv,
          signOtherBtn, signWeixinBtn, userStatementTv);
    }
    // Reached only by a break. id then holds the first lookup that returned null, in the order
    // exitBtn, m_choice_iv, privacy, sign_other_btn, sign_weixin_btn, user_statement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
