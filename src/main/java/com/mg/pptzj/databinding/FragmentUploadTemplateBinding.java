/*
 * Gives typed access to the views of the fragment_upload_template layout, so callers skip their
 * own ID lookups. A caller either inflates the layout through one of the inflate overloads, which
 * end in bind, or passes an already inflated tree straight to bind. bind looks up thirteen child
 * views by ID in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws and names the first ID that was absent. All fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class FragmentUploadTemplateBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and reached only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mGuideRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final LinearLayout tempAddLl;

  @NonNull
  public final ImageView tempContentIv;

  @NonNull
  public final ImageView tempDirectoryIv;

  @NonNull
  public final LinearLayout tempFileLl;

  @NonNull
  public final TextView tempNameTv;

  @NonNull
  public final LinearLayout tempProgressLl;

  @NonNull
  public final TextView tempProgressTv;

  @NonNull
  public final ImageView tempTitleIv;

  @NonNull
  public final TextView tempTitleTv;

  @NonNull
  public final ImageView tempTopicIv;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentUploadTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mGuideRv, @NonNull TextView submitTv,
      @NonNull LinearLayout tempAddLl, @NonNull ImageView tempContentIv,
      @NonNull ImageView tempDirectoryIv, @NonNull LinearLayout tempFileLl,
      @NonNull TextView tempNameTv, @NonNull LinearLayout tempProgressLl,
      @NonNull TextView tempProgressTv, @NonNull ImageView tempTitleIv,
      @NonNull TextView tempTitleTv, @NonNull ImageView tempTopicIv,
      @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.mGuideRv = mGuideRv;
    this.submitTv = submitTv;
    this.tempAddLl = tempAddLl;
    this.tempContentIv = tempContentIv;
    this.tempDirectoryIv = tempDirectoryIv;
    this.tempFileLl = tempFileLl;
    this.tempNameTv = tempNameTv;
    this.tempProgressLl = tempProgressLl;
    this.tempProgressTv = tempProgressTv;
    this.tempTitleIv = tempTitleIv;
    this.tempTitleTv = tempTitleTv;
    this.tempTopicIv = tempTopicIv;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it. The add happens on the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attachment, so a missing view throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step writes its ID into id before its lookup, so the order of the steps decides what is
    // reported. For example, if both submit_tv and update_progress are absent, only submit_tv is
    // named.
    missingId: {
      id = R.id.m_guide_rv;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the ID.
      RecyclerView mGuideRv = ViewBindings.findChildViewById(rootView, id);
      if (mGuideRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.temp_add_ll;
      LinearLayout tempAddLl = ViewBindings.findChildViewById(rootView, id);
      if (tempAddLl == null) {
        break missingId;
      }

      id = R.id.temp_content_iv;
      ImageView tempContentIv = ViewBindings.findChildViewById(rootView, id);
      if (tempContentIv == null) {
        break missingId;
      }

      id = R.id.temp_directory_iv;
      ImageView tempDirectoryIv = ViewBindings.findChildViewById(rootView, id);
      if (tempDirectoryIv == null) {
        break missingId;
      }

      id = R.id.temp_file_ll;
      LinearLayout tempFileLl = ViewBindings.findChildViewById(rootView, id);
      if (tempFileLl == null) {
        break missingId;
      }

      id = R.id.temp_name_tv;
      TextView tempNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tempNameTv == null) {
        break missingId;
      }

      id = R.id.temp_progress_ll;
      LinearLayout tempProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (tempProgressLl == null) {
        break missingId;
      }

      id = R.id.temp_progress_tv;
      TextView tempProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (tempProgressTv == null) {
        break missingId;
      }

      id = R.id.temp_title_iv;
      ImageView tempTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleIv == null) {
        break missingId;
      }

      id = R.id.temp_title_tv;
      TextView tempTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleTv == null) {
        break missingId;
      }

      id = R.id.temp_topic_iv;
      ImageView tempTopicIv = ViewBindings.findChildViewById(rootView, id);
      if (tempTopicIv == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another type fails
      // here with a ClassCastException, even when all thirteen IDs were found.
      return new FragmentUploadTemplateBinding((LinearLayout) rootView, mGuideRv, submitTv,
          tempAddLl, tempContentIv, tempDirectoryIv, tempFileLl, tempNameTv, tempProgressLl,
          tempProgressTv, tempTitleIv, tempTitleTv, tempTopicIv, updateProgress);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:id/name
    // form, ending for instance in id/submit_tv, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
