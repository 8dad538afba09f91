/*
 * Wraps the fragment_chat layout, whose root is a LinearLayout, and exposes 14 of its child views
 * as public typed fields for the fragment code to use. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. Bind looks up each child by ID in
 * a fixed order, remembering the current ID. On the first miss it stops and throws with that ID's
 * resource name, so a binding never exists with a missing child.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.mg.pptzj.widget.SlideRecyclerView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatExpLl;

  @NonNull
  public final RecyclerView chatExpRv;

  @NonNull
  public final TextView expSubNameTv;

  @NonNull
  public final TextView expTitleTv;

  @NonNull
  public final TextView freeTimesTv;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final ImageView mSendIv;

  @NonNull
  public final LinearLayout mSendLl;

  @NonNull
  public final TextView mStopTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView photoFetchIv;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView sendBottomRecycler;

  /**
   * Private, and only bind calls it, after every lookup has returned non-null; the argument order
   * must match the call at the end of bind.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatExpLl,
      @NonNull RecyclerView chatExpRv, @NonNull TextView expSubNameTv,
      @NonNull TextView expTitleTv, @NonNull TextView freeTimesTv, @NonNull EditText mInputEt,
      @NonNull ImageView mSendIv, @NonNull LinearLayout mSendLl, @NonNull TextView mStopTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull ImageView photoFetchIv,
      @NonNull SlideRecyclerView recyclerView, @NonNull TextView resetTv,
      @NonNull RecyclerView sendBottomRecycler) {
    this.rootView = rootView;
    this.chatExpLl = chatExpLl;
    this.chatExpRv = chatExpRv;
    this.expSubNameTv = expSubNameTv;
    this.expTitleTv = expTitleTv;
    this.freeTimesTv = freeTimesTv;
    this.mInputEt = mInputEt;
    this.mSendIv = mSendIv;
    this.mSendLl = mSendLl;
    this.mStopTv = mStopTv;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchIv = photoFetchIv;
    this.recyclerView = recyclerView;
    this.resetTv = resetTv;
    this.sendBottomRecycler = sendBottomRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout params come only from the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the root itself; when attachToParent is
    // true the root is added afterward, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and then breaks out on null, so after the block id names the
    // lookup that failed. For example, if reset_tv is absent, every earlier child is found, id is
    // left at R.id.reset_tv, and only its name appears in the message.
    missingId: {
      id = R.id.chat_exp_ll;
      LinearLayout chatExpLl = ViewBindings.findChildViewById(rootView, id);
      if (chatExpLl == null) {
        break missingId;
      }

      id = R.id.chat_exp_rv;
      // findChildViewById is generic, so a view found under this ID but of another type fails with
      // ClassCastException at the assignment, not with the missing-view exception.
      RecyclerView chatExpRv = ViewBindings.findChildViewById(rootView, id);
      if (chatExpRv == null) {
        break missingId;
      }

      id = R.id.exp_subName_tv;
      TextView expSubNameTv = ViewBindings.findChildViewById(rootView, id);
      if (expSubNameTv == null) {
        break missingId;
      }

      id = R.id.exp_title_tv;
      TextView expTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expTitleTv == null) {
        break missingId;
      }

      id = R.id.free_times_tv;
      TextView freeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView mSendIv = ViewBindings.findChildViewById(rootView, id);
      if (mSendIv == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout mSendLl = ViewBindings.findChildViewById(rootView, id);
      if (mSendLl == null) {
        break missingId;
      }

      id = R.id.m_stop_tv;
      TextView mStopTv = ViewBindings.findChildViewById(rootView, id);
      if (mStopTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchIv = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This field has the app's own SlideRecyclerView type, so the view under recycler_view must
      // be that class and not a plain RecyclerView.
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      RecyclerView sendBottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sendBottomRecycler == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed; the root cast to LinearLayout throws
      // ClassCastException if the layout root is of another type.
      return new FragmentChatBinding((LinearLayout) rootView, chatExpLl, chatExpRv, expSubNameTv,
          expTitleTv, freeTimesTv, mInputEt, mSendIv, mSendLl, mStopTv, nestedScrollview,
          photoFetchIv, recyclerView, resetTv, sendBottomRecycler);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, giving a
    // readable message for the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
