/*
 * Binds the activity_splash layout, whose FrameLayout root holds a name text, a picture, a
 * RelativeLayout with id splash and a FrameLayout with id splash_ad. inflate builds the tree and
 * hands it to bind; bind checks the four views in declaration order and constructs the binding
 * only when all of them exist, otherwise it throws with the first missing id.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ImageView mPicIv;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final FrameLayout splashAd;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView mNameTv,
      @NonNull ImageView mPicIv, @NonNull RelativeLayout splash, @NonNull FrameLayout splashAd) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPicIv = mPicIv;
    this.splash = splash;
    this.splashAd = splashAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays optional below; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's id before jumping past the constructor call;
    // with m_pic_iv absent, id equals R.id.m_pic_iv and splash and splash_ad are never checked.
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_ad;
      FrameLayout splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the type returned by getRoot, or this cast throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, mNameTv, mPicIv, splash, splashAd);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
