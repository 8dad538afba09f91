/*
 * Wraps the dialog_home_upload layout, whose root must be a LinearLayout, in an object holding
 * direct references to its close image, title text, SegmentTabLayout and ViewPager. Both inflate
 * overloads build the view tree and end in bind, and bind can also be given a view that was
 * inflated elsewhere. bind looks up every required child by ID and either builds the holder or
 * throws, so a returned instance never has a null view field.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;

public final class DialogHomeUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SegmentTabLayout uploadTabs;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static DialogHomeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the block with the ID that failed. With no
    // iv_close child, for example, the message carries the resource name of iv_close. Field names
    // differ from their IDs here: closeIv comes from iv_close and uploadTabs from upload_sl.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.upload_sl;
      SegmentTabLayout uploadTabs = ViewBindings.findChildViewById(rootView, id);
      if (uploadTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogHomeUploadBinding((LinearLayout) rootView, closeIv, titleTv, uploadTabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogHomeUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView titleTv, @NonNull SegmentTabLayout uploadTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.titleTv = titleTv;
    this.uploadTabs = uploadTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
