/*
 * Binds layout adapter_audio to typed fields: the LinearLayout root and seven children, among them
 * a CircleImageView and a nested LinearLayout. inflate creates the tree from the layout,
 * optionally attaches it, and passes it to bind. bind finds every child by ID in a fixed order and
 * builds the binding only when none is missing. getRoot returns the inflated root, which is looked
 * up separately from the rootLl field.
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

import com.bl.baseutils.widget.CircleImageView;
import com.mg.app.R;

public final class AdapterAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final CircleImageView headIv;

  /**
   * Looked up among the root's children by R.id.m_root_ll, separately from the rootView that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleTv;

  private AdapterAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView artistTv,
      @NonNull ImageView choiceIv, @NonNull LinearLayout choiceLl, @NonNull TextView durationTv,
      @NonNull CircleImageView headIv, @NonNull LinearLayout rootLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.choiceIv = choiceIv;
    this.choiceLl = choiceLl;
    this.durationTv = durationTv;
    this.headIv = headIv;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id set to the missing ID. A binding object is
    // created only at the return, after all seven lookups succeed.
    missingId: {
      id = R.id.m_artist_tv;
      TextView artistTv = ViewBindings.findChildViewById(rootView, id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = ViewBindings.findChildViewById(rootView, id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type causes a
      // ClassCastException.
      return new AdapterAudioBinding((LinearLayout) rootView, artistTv, choiceIv, choiceLl,
          durationTv, headIv, rootLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
