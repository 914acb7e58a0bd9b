/*
 * Gives typed access to the views of the mall_layout_product_desc_coupon layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order. It then either returns a binding holding all thirteen children
 * plus the root, or throws naming the first id it could not find. The fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;
import com.cybeto.shop.mall.util.VoucherView;

public final class MallLayoutProductDescCouponBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.couponArrow, not under an id named arrow, so renaming that id in the
   * layout means editing bind rather than this field.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout couponContain;

  /**
   * Typed as the app's VoucherView, so the element carrying the couponLayout id must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final VoucherView couponLayout;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView discountedTv;

  @NonNull
  public final TextView getCouponTv;

  @NonNull
  public final TextView noMoneyTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quantityTopTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final FrameLayout titleLayout;

  private MallLayoutProductDescCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout couponContain,
      @NonNull VoucherView couponLayout, @NonNull TextView couponTv, @NonNull TextView discountedTv,
      @NonNull TextView getCouponTv, @NonNull TextView noMoneyTv, @NonNull TextView originPriceTv,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceTv,
      @NonNull TextView quantityTopTv, @NonNull TextView quantityTv,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.couponContain = couponContain;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.discountedTv = discountedTv;
    this.getCouponTv = getCouponTv;
    this.noMoneyTv = noMoneyTv;
    this.originPriceTv = originPriceTv;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.quantityTopTv = quantityTopTv;
    this.quantityTv = quantityTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutProductDescCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutProductDescCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent, which bind
    // needs, while the parent still supplies layout params for the root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.mall_layout_product_desc_coupon, parent, false);
    // Passing true with a null parent reaches addView on null, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutProductDescCouponBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching so that, after a
    // break, it names exactly the view that was missing.
    int id;
    // A missing view breaks out of this labeled block, which skips the return and falls through to
    // the exception. Checks run top to bottom, so only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.couponArrow;
      // findViewById searches the root and its descendants. If a view with this id has a different
      // type, the cast throws ClassCastException instead of yielding null.
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.couponContain;
      ConstraintLayout couponContain = (ConstraintLayout) rootView.findViewById(id);
      if (couponContain == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      VoucherView couponLayout = (VoucherView) rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = (TextView) rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.discountedTv;
      TextView discountedTv = (TextView) rootView.findViewById(id);
      if (discountedTv == null) {
        break missingId;
      }

      id = R.id.getCouponTv;
      TextView getCouponTv = (TextView) rootView.findViewById(id);
      if (getCouponTv == null) {
        break missingId;
      }

      id = R.id.noMoneyTv;
      TextView noMoneyTv = (TextView) rootView.findViewById(id);
      if (noMoneyTv == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = (TextView) rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quantityTopTv;
      TextView quantityTopTv = (TextView) rootView.findViewById(id);
      if (quantityTopTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = (TextView) rootView.findViewById(id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind fails if it is handed a view of
      // another class.
      return new MallLayoutProductDescCouponBinding((ConstraintLayout) rootView, arrow,
          couponContain, couponLayout, couponTv, discountedTv, getCouponTv, noMoneyTv,
          originPriceTv, priceLayout, priceTv, quantityTopTv, quantityTv, titleLayout);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing couponTv
    // yields a message ending in the resource package followed by :id/couponTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
