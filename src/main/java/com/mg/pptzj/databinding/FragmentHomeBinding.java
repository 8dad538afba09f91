/*
 * Gives typed access to the views of the fragment_home layout. inflate builds the view tree and
 * hands its root to bind. bind looks up seventeen required children by id and passes them, with
 * the root, to the private constructor. Callers read the public final fields, which are set once
 * and never change. If any required id is absent, or the root is not a NestedScrollView, bind
 * throws instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.baseutils.widget.ClearEditText;
import com.mg.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ClearEditText inputCet;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final LinearLayout llLongtext;

  @NonNull
  public final LinearLayout llOutline;

  @NonNull
  public final LinearLayout llPpt;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final ImageView modelIv;

  @NonNull
  public final LinearLayout modelLl;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final TextView prohibitTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setUpIv;

  @NonNull
  public final ImageView submitTv;

  @NonNull
  public final ImageView submitWordTv;

  @NonNull
  public final RecyclerView templateRv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout bottomLl,
      @NonNull ClearEditText inputCet, @NonNull LinearLayout inputLl,
      @NonNull LinearLayout llLongtext, @NonNull LinearLayout llOutline,
      @NonNull LinearLayout llPpt, @NonNull LinearLayout llWord, @NonNull ImageView bannerIv,
      @NonNull ImageView modelIv, @NonNull LinearLayout modelLl, @NonNull TextView modelTv,
      @NonNull TextView prohibitTv, @NonNull RecyclerView recyclerView, @NonNull ImageView setUpIv,
      @NonNull ImageView submitTv, @NonNull ImageView submitWordTv,
      @NonNull RecyclerView templateRv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.inputCet = inputCet;
    this.inputLl = inputLl;
    this.llLongtext = llLongtext;
    this.llOutline = llOutline;
    this.llPpt = llPpt;
    this.llWord = llWord;
    this.bannerIv = bannerIv;
    this.modelIv = modelIv;
    this.modelLl = modelLl;
    this.modelTv = modelTv;
    this.prohibitTv = prohibitTv;
    this.recyclerView = recyclerView;
    this.setUpIv = setUpIv;
    this.submitTv = submitTv;
    this.submitWordTv = submitWordTv;
    this.templateRv = templateRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, and
    // nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot. With true, LayoutInflater would return the
    // parent instead of the layout root, and bind would search and cast the wrong view. The parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true needs a non-null parent; the view is added only after inflation, so bind
    // always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. The first null lookup breaks out
   * of the labeled block, so only that view is reported and later lookups are skipped.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block ends only through its return, so code after it runs only after a break, with id
    // naming the missing view.
    missingId: {
      id = R.id.bottom_ll;
      // findChildViewById searches rootView's descendants. Assigning the result to a typed local
      // checks its class, so a view with this id but another class throws ClassCastException
      // rather than reading as missing.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      // Example: if bottom_ll is found but input_cet is not, id holds R.id.input_cet, the break
      // skips the other fifteen lookups, and the message names input_cet.
      id = R.id.input_cet;
      ClearEditText inputCet = ViewBindings.findChildViewById(rootView, id);
      if (inputCet == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.ll_longtext;
      LinearLayout llLongtext = ViewBindings.findChildViewById(rootView, id);
      if (llLongtext == null) {
        break missingId;
      }

      id = R.id.ll_outline;
      LinearLayout llOutline = ViewBindings.findChildViewById(rootView, id);
      if (llOutline == null) {
        break missingId;
      }

      id = R.id.ll_ppt;
      LinearLayout llPpt = ViewBindings.findChildViewById(rootView, id);
      if (llPpt == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.m_banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.m_model_iv;
      ImageView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.m_model_ll;
      LinearLayout modelLl = ViewBindings.findChildViewById(rootView, id);
      if (modelLl == null) {
        break missingId;
      }

      id = R.id.m_model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.prohibit_tv;
      TextView prohibitTv = ViewBindings.findChildViewById(rootView, id);
      if (prohibitTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.set_up_iv;
      ImageView setUpIv = ViewBindings.findChildViewById(rootView, id);
      if (setUpIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ImageView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.submit_word_tv;
      ImageView submitWordTv = ViewBindings.findChildViewById(rootView, id);
      if (submitWordTv == null) {
        break missingId;
      }

      id = R.id.template_rv;
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast, so this throws ClassCastException if
      // the layout's root is some other type.
      return new FragmentHomeBinding((NestedScrollView) rootView, bottomLl, inputCet, inputLl,
          llLongtext, llOutline, llPpt, llWord, bannerIv, modelIv, modelLl, modelTv, prohibitTv,
          recyclerView, setUpIv, submitTv, submitWordTv, templateRv);
    }
    // Converts the numeric id into its resource name so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
