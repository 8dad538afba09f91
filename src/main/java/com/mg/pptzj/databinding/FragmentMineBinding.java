/*
 * Wraps the view tree of the fragment_mine layout and exposes fourteen descendant views as final
 * fields, with the ScrollView root available through getRoot. Callers either use inflate, which
 * inflates the layout and hands the result to bind, or call bind directly on a tree they already
 * hold. bind looks up each required child by id in a fixed order and throws on the first one it
 * cannot find, so no instance is ever built with a null view.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.CircleImageView;
import com.mg.app.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ConstraintLayout goCollectLayout;

  @NonNull
  public final ConstraintLayout goVipLayout;

  @NonNull
  public final TextView banText;

  @NonNull
  public final ImageView chargeImage;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshVipText;

  @NonNull
  public final ImageView toPcImage;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView copyText,
      @NonNull ConstraintLayout goCollectLayout, @NonNull ConstraintLayout goVipLayout,
      @NonNull TextView banText, @NonNull ImageView chargeImage,
      @NonNull CircleImageView headImage, @NonNull TextView nameText, @NonNull ImageView scanImage,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userInfoText,
      @NonNull TextView vipTimeText, @NonNull RecyclerView recyclerView,
      @NonNull TextView refreshVipText, @NonNull ImageView toPcImage) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.goCollectLayout = goCollectLayout;
    this.goVipLayout = goVipLayout;
    this.banText = banText;
    this.chargeImage = chargeImage;
    this.headImage = headImage;
    this.nameText = nameText;
    this.scanImage = scanImage;
    this.userInfoLayout = userInfoLayout;
    this.userInfoText = userInfoText;
    this.vipTimeText = vipTimeText;
    this.recyclerView = recyclerView;
    this.refreshVipText = refreshVipText;
    this.toPcImage = toPcImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the explicit addView below, so this call returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared id variable before searching, so after a break id
    // still names the view that was null. Lookup order decides which view is reported, e.g. if
    // copy_tv and to_pc_iv are both absent, copy_tv is named.
    missingId: {
      id = R.id.copy_tv;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.go_collect_cl;
      ConstraintLayout goCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (goCollectLayout == null) {
        break missingId;
      }

      id = R.id.go_vip_cl;
      ConstraintLayout goVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (goVipLayout == null) {
        break missingId;
      }

      id = R.id.m_ban_iv;
      TextView banText = ViewBindings.findChildViewById(rootView, id);
      if (banText == null) {
        break missingId;
      }

      id = R.id.m_charge_iv;
      ImageView chargeImage = ViewBindings.findChildViewById(rootView, id);
      if (chargeImage == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_scan_iv;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipText = ViewBindings.findChildViewById(rootView, id);
      if (refreshVipText == null) {
        break missingId;
      }

      id = R.id.to_pc_iv;
      ImageView toPcImage = ViewBindings.findChildViewById(rootView, id);
      if (toPcImage == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a wrong root type with every
      // id present shows up as ClassCastException rather than the missing-view error.
      return new FragmentMineBinding((ScrollView) rootView, copyText, goCollectLayout, goVipLayout,
          banText, chargeImage, headImage, nameText, scanImage, userInfoLayout, userInfoText,
          vipTimeText, recyclerView, refreshVipText, toPcImage);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
