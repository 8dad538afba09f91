/*
 * Gives typed access to the views of the dialog_use_coupon layout. Either inflate overload builds
 * the view tree and passes its root to bind; bind can also be called directly on a view that is
 * already inflated. bind finds twelve required children by id and hands them, together with the
 * root LinearLayout, to the private constructor, which stores each in a final field. After that
 * the binding only holds references, and getRoot returns the view that callers show or attach.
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

import cn.iwgang.countdownview.CountdownView;

import com.bl.baseutils.widget.GradientView;
import com.mg.app.R;

public final class DialogUseCouponBinding implements ViewBinding {
  /**
   * Root passed to bind. It must be a LinearLayout, or the cast in bind throws ClassCastException
   * before the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final LinearLayout alipayLl;

  @NonNull
  public final GradientView buyTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Despite its name, this is a CountdownView from the countdownview library and not a TextView,
   * so callers must use that widget's own API.
   */
  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final LinearLayout wechatLl;

  @NonNull
  public final TextView xieyiTv;

  /**
   * Private, so bind is the only way in. Every field therefore holds a view that a successful
   * lookup actually found.
   */
  private DialogUseCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayIv,
      @NonNull LinearLayout alipayLl, @NonNull GradientView buyTv, @NonNull ImageView choiceIv,
      @NonNull ImageView closeIv, @NonNull CountdownView couponTimeTv,
      @NonNull TextView discountPriceTv, @NonNull TextView oldPriceTv, @NonNull TextView priceTv,
      @NonNull ImageView wechatIv, @NonNull LinearLayout wechatLl, @NonNull TextView xieyiTv) {
    this.rootView = rootView;
    this.alipayIv = alipayIv;
    this.alipayLl = alipayLl;
    this.buyTv = buyTv;
    this.choiceIv = choiceIv;
    this.closeIv = closeIv;
    this.couponTimeTv = couponTimeTv;
    this.discountPriceTv = discountPriceTv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.wechatIv = wechatIv;
    this.wechatLl = wechatLl;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies LayoutParams, and attaching happens below through addView,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view it could not
    // find. For example, if m_alipay_iv and m_alipay_ll are found but m_buy_tv is not, the block
    // exits with id equal to R.id.m_buy_tv, and that id is the one named in the exception.
    missingId: {
      id = R.id.m_alipay_iv;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageView alipayIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout alipayLl = ViewBindings.findChildViewById(rootView, id);
      if (alipayLl == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      GradientView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_price_tv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_wechat_iv;
      ImageView wechatIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatIv == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return a view. The cast assumes the layout's root
      // element is a LinearLayout.
      return new DialogUseCouponBinding((LinearLayout) rootView, alipayIv, alipayLl, buyTv,
          choiceIv, closeIv, couponTimeTv, discountPriceTv, oldPriceTv, priceTv, wechatIv, wechatLl,
          xieyiTv);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
