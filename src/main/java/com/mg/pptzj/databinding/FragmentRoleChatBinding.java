/*
 * Binds the fragment_role_chat layout, whose LinearLayout root contains addRoleImage,
 * contentLayout and two RecyclerViews. inflate creates the tree and calls bind, which looks up
 * four child ids in order and throws on the first one missing. mRootLayout is not a separate
 * child: it is the root itself.
 */
package com.mg.pptzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;

public final class FragmentRoleChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRoleImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the same object that getRoot returns, already typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout mRootLayout;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final RecyclerView searchSortRecycler;

  private FragmentRoleChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView addRoleImage,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout mRootLayout,
      @NonNull RecyclerView rightRecycler, @NonNull RecyclerView searchSortRecycler) {
    this.rootView = rootView;
    this.addRoleImage = addRoleImage;
    this.contentLayout = contentLayout;
    this.mRootLayout = mRootLayout;
    this.rightRecycler = rightRecycler;
    this.searchSortRecycler = searchSortRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise the root comes back unattached.
    View root = inflater.inflate(R.layout.fragment_role_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id looked up, so when several views are missing, the error names the first
    // absent one in the order add_role_iv, content_ll, right_rv, search_sort_rv.
    missingId: {
      id = R.id.add_role_iv;
      ImageView addRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (addRoleImage == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById searches only below the root. The root
      // is taken by casting rootView, and this cast throws ClassCastException before the remaining
      // lookups if the root is not a LinearLayout.
      LinearLayout mRootLayout = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchSortRecycler == null) {
        break missingId;
      }

      // rootView is passed twice: once as the value for getRoot and once as mRootLayout.
      return new FragmentRoleChatBinding((LinearLayout) rootView, addRoleImage, contentLayout,
          mRootLayout, rightRecycler, searchSortRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
