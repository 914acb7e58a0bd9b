/*
 * Binds the coupon item layout mall_item_coupon_sub_default_money. It exposes the same nine child
 * fields, with the same ids, as the non-money coupon binding, but inflates a different layout
 * resource. inflate produces the view and hands it to bind. bind resolves every child by id, then
 * builds an immutable holder through the private constructor.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallItemCouponSubDefaultMoneyBinding implements ViewBinding {
  /**
   * The view given to bind, typed as ConstraintLayout, which getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView couponBg;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView useNowBtn;

  private MallItemCouponSubDefaultMoneyBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView couponBg,
      @NonNull ImageView errorIv, @NonNull TextView errorTv, @NonNull TextView numTv,
      @NonNull TextView timeTv, @NonNull TextView tipsTv, @NonNull TextView titleTv,
      @NonNull TextView useNowBtn) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.couponBg = couponBg;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.numTv = numTv;
    this.timeTv = timeTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.useNowBtn = useNowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallItemCouponSubDefaultMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCouponSubDefaultMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means LayoutInflater uses parent only for layout params. Attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_coupon_sub_default_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCouponSubDefaultMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. id always holds the id just searched
    // for, so the code after the block can name the view that is missing. findViewById searches
    // rootView and its descendants.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponBg;
      ImageView couponBg = rootView.findViewById(id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useNowBtn;
      TextView useNowBtn = rootView.findViewById(id);
      if (useNowBtn == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException at this cast.
      return new MallItemCouponSubDefaultMoneyBinding((ConstraintLayout) rootView, contentLayout,
          couponBg, errorIv, errorTv, numTv, timeTv, tipsTv, titleTv, useNowBtn);
    }
    // Converts the int id to its resource name for the exception text. This is reached only
    // through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
