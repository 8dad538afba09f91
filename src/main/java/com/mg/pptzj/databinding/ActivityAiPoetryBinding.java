/*
 * Gives typed access to the views of the activity_ai_poetry layout. inflate builds the tree from
 * that layout and passes its root to bind, which looks up nine descendants by id and either hands
 * them all to the private constructor or throws a NullPointerException naming the first one it
 * could not find. Callers reach the root through getRoot and each widget through a public final
 * field set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.ChineseNumberEditText;

public final class ActivityAiPoetryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final ChineseNumberEditText keyEt;

  /**
   * Declared as EditText, so bind needs the view under m_result_tv to be an EditText or a
   * subclass; any other type fails the assignment there with ClassCastException.
   */
  @NonNull
  public final EditText resultTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  private ActivityAiPoetryBinding(@NonNull LinearLayout rootView, @NonNull TextView copyTv,
      @NonNull LinearLayout createLl, @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull ChineseNumberEditText inputEt, @NonNull ChineseNumberEditText keyEt,
      @NonNull EditText resultTv, @NonNull TextView sizeTv, @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.createLl = createLl;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.keyEt = keyEt;
    this.resultTv = resultTv;
    this.sizeTv = sizeTv;
    this.photoFetchLl = photoFetchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached with no container to resolve
    // its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the call returns the layout
    // root itself rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_ai_poetry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPoetryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves it naming the view that failed;
      // with m_copy_tv present and m_create_ll absent, id holds R.id.m_create_ll when the block is
      // left.
      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_key_et;
      ChineseNumberEditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAiPoetryBinding((LinearLayout) rootView, copyTv, createLl, createTv,
          deleteLl, inputEt, keyEt, resultTv, sizeTv, photoFetchLl);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/m_create_ll for the case above; an unknown id would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
