/*
 * Gives typed access to the views of the activity_material_templater_search layout. The layout has
 * two parallel sections, common and material, each with the same set of a ConstraintLayout,
 * LinearLayout, View, RecyclerView, SmartRefreshLayout, TextView and a nested
 * ItemEmptyWorkBinding. It also has an EditText, a back TextView and a search LinearLayout.
 * inflate builds the tree and hands its root to bind, which looks up every required child in a
 * fixed order and wraps the two included views in ItemEmptyWorkBinding objects. bind throws
 * NullPointerException naming the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMaterialTemplaterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout commonCl;

  /**
   * Holds a nested binding, not a raw view: bind looks up common_empty and passes it to
   * ItemEmptyWorkBinding.bind. materialEmpty is built the same way from material_empty.
   */
  @NonNull
  public final ItemEmptyWorkBinding commonEmpty;

  @NonNull
  public final View commonInd;

  @NonNull
  public final LinearLayout commonLl;

  @NonNull
  public final RecyclerView commonRv;

  @NonNull
  public final SmartRefreshLayout commonSl;

  @NonNull
  public final TextView commonTv;

  @NonNull
  public final TextView mBackTv;

  /**
   * Same object as rootView: bind assigns the root itself without an id lookup, so this field and
   * getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final ConstraintLayout materialCl;

  @NonNull
  public final ItemEmptyWorkBinding materialEmpty;

  @NonNull
  public final View materialInd;

  @NonNull
  public final LinearLayout materialLl;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final SmartRefreshLayout materialSl;

  @NonNull
  public final TextView materialTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * Argument order must match the call in bind. A swapped pair of same-typed views, such as
   * commonTv and materialTv, would still compile but hand each section the other's view.
   */
  private ActivityMaterialTemplaterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commonCl, @NonNull ItemEmptyWorkBinding commonEmpty,
      @NonNull View commonInd, @NonNull LinearLayout commonLl, @NonNull RecyclerView commonRv,
      @NonNull SmartRefreshLayout commonSl, @NonNull TextView commonTv,
      @NonNull TextView mBackTv, @NonNull LinearLayout mRootLl, @NonNull ConstraintLayout materialCl,
      @NonNull ItemEmptyWorkBinding materialEmpty, @NonNull View materialInd,
      @NonNull LinearLayout materialLl, @NonNull RecyclerView materialRv,
      @NonNull SmartRefreshLayout materialSl, @NonNull TextView materialTv,
      @NonNull EditText searchEt, @NonNull LinearLayout searchLl) {
    this.rootView = rootView;
    this.commonCl = commonCl;
    this.commonEmpty = commonEmpty;
    this.commonInd = commonInd;
    this.commonLl = commonLl;
    this.commonRv = commonRv;
    this.commonSl = commonSl;
    this.commonTv = commonTv;
    this.mBackTv = mBackTv;
    this.mRootLl = mRootLl;
    this.materialCl = materialCl;
    this.materialEmpty = materialEmpty;
    this.materialInd = materialInd;
    this.materialLl = materialLl;
    this.materialRv = materialRv;
    this.materialSl = materialSl;
    this.materialTv = materialTv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTemplaterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTemplaterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand. attachToParent true requires a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_templater_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTemplaterSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // Lookups follow a fixed order: the common section first, then m_back_tv, the material
    // section, and finally search_et and search_ll. When several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.common_cl;
      ConstraintLayout commonCl = ViewBindings.findChildViewById(rootView, id);
      if (commonCl == null) {
        break missingId;
      }

      id = R.id.common_empty;
      View commonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commonEmpty == null) {
        break missingId;
      }
      // The nested binding is built straight after its lookup, so an exception from
      // ItemEmptyWorkBinding.bind propagates before any later id is checked.
      ItemEmptyWorkBinding binding_commonEmpty = ItemEmptyWorkBinding.bind(commonEmpty);

      id = R.id.common_ind;
      View commonInd = ViewBindings.findChildViewById(rootView, id);
      if (commonInd == null) {
        break missingId;
      }

      id = R.id.common_ll;
      LinearLayout commonLl = ViewBindings.findChildViewById(rootView, id);
      if (commonLl == null) {
        break missingId;
      }

      id = R.id.common_rv;
      RecyclerView commonRv = ViewBindings.findChildViewById(rootView, id);
      if (commonRv == null) {
        break missingId;
      }

      id = R.id.common_sl;
      SmartRefreshLayout commonSl = ViewBindings.findChildViewById(rootView, id);
      if (commonSl == null) {
        break missingId;
      }

      id = R.id.common_tv;
      TextView commonTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTv == null) {
        break missingId;
      }

      id = R.id.m_back_tv;
      TextView mBackTv = ViewBindings.findChildViewById(rootView, id);
      if (mBackTv == null) {
        break missingId;
      }

      // No lookup here: the root doubles as mRootLl. The cast runs mid-sequence, so a root that is
      // not a LinearLayout throws ClassCastException before material_cl and the rest are checked.
      LinearLayout mRootLl = (LinearLayout) rootView;

      id = R.id.material_cl;
      ConstraintLayout materialCl = ViewBindings.findChildViewById(rootView, id);
      if (materialCl == null) {
        break missingId;
      }

      id = R.id.material_empty;
      View materialEmpty = ViewBindings.findChildViewById(rootView, id);
      if (materialEmpty == null) {
        break missingId;
      }
      ItemEmptyWorkBinding binding_materialEmpty = ItemEmptyWorkBinding.bind(materialEmpty);

      id = R.id.material_ind;
      View materialInd = ViewBindings.findChildViewById(rootView, id);
      if (materialInd == null) {
        break missingId;
      }

      id = R.id.material_ll;
      LinearLayout materialLl = ViewBindings.findChildViewById(rootView, id);
      if (materialLl == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = ViewBindings.findChildViewById(rootView, id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.material_sl;
      SmartRefreshLayout materialSl = ViewBindings.findChildViewById(rootView, id);
      if (materialSl == null) {
        break missingId;
      }

      id = R.id.material_tv;
      TextView materialTv = ViewBindings.findChildViewById(rootView, id);
      if (materialTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // rootView and mRootLl receive the same LinearLayout. The two wrapped bindings take the
      // place of the raw common_empty and material_empty views.
      return new ActivityMaterialTemplaterSearchBinding((LinearLayout) rootView, commonCl,
          binding_commonEmpty, commonInd, commonLl, commonRv, commonSl, commonTv, mBackTv, mRootLl,
          materialCl, binding_materialEmpty, materialInd, materialLl, materialRv, materialSl,
          materialTv, searchEt, searchLl);
    }
    // The message uses the full resource name; for example, a missing search_ll is reported as the
    // package name followed by :id/search_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
