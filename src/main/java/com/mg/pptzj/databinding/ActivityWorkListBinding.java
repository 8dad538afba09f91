/*
 * Binds the activity_work_list layout, exposing a ListView, an EditText and a TextView under a
 * LinearLayout root. bind is the sole path to an instance and returns one only when all three
 * views exist. inflate, with or without a parent, always ends by calling bind.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class ActivityWorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView audioLv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nextTv;

  private ActivityWorkListBinding(@NonNull LinearLayout rootView, @NonNull ListView audioLv,
      @NonNull EditText inputEt, @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.audioLv = audioLv;
    this.inputEt = inputEt;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment happens afterwards, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block, so the constructor below never receives a null view.
    missingId: {
      id = R.id.m_audio_lv;
      ListView audioLv = ViewBindings.findChildViewById(rootView, id);
      if (audioLv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      return new ActivityWorkListBinding((LinearLayout) rootView, audioLv, inputEt, nextTv);
    }
    // The message names the resource of the failed lookup, so a layout mismatch can be traced to
    // one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
