/*
 * Binds the activity_ai_draw_result layout, a TextView, an ImageView and a GradientView under a
 * LinearLayout root, to final fields. Inflating and binding share one path. inflate builds the
 * view tree, optionally adds it to a parent, and returns the result of bind, which checks all
 * three ids before constructing anything.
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
import com.mg.app.R;

public final class ActivityAiDrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callWordTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GradientView submitGv;

  /**
   * Every argument has passed a null check in bind before it reaches here.
   */
  private ActivityAiDrawResultBinding(@NonNull LinearLayout rootView, @NonNull TextView callWordTv,
      @NonNull ImageView imageView, @NonNull GradientView submitGv) {
    this.rootView = rootView;
    this.callWordTv = callWordTv;
    this.imageView = imageView;
    this.submitGv = submitGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent rather than the layout root, so
    // false is passed and the root is added by hand.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.call_word_tv;
      // Lookups go through the children of rootView, so these ids must sit inside the layout, not
      // on its root.
      TextView callWordTv = ViewBindings.findChildViewById(rootView, id);
      if (callWordTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast; any other type throws ClassCastException
      // after all three lookups succeed.
      return new ActivityAiDrawResultBinding((LinearLayout) rootView, callWordTv, imageView,
          submitGv);
    }
    // For example, if call_word_tv is found but R.id.imageView is not, id still equals
    // R.id.imageView, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
