/*
 * Wraps the inflated coupon item layout mall_item_coupon_sub_default and holds its root plus nine
 * child views as final fields, so callers need no findViewById of their own. Both inflate
 * overloads end in bind. bind finds each child by id and builds the object through the private
 * constructor. Callers can also use bind directly on a view that already exists, such as a
 * recycled list row. After construction the references never change.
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

public final class MallItemCouponSubDefaultBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout. getRoot returns it to
   * satisfy ViewBinding.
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

  private MallItemCouponSubDefaultBinding(@NonNull ConstraintLayout root,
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
  public static MallItemCouponSubDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCouponSubDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so parent only supplies
    // layout params and the view is added by hand below. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.mall_item_coupon_sub_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCouponSubDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block leaves id on
    // the first view that was not found. For example, if both errorIv and numTv are absent, only
    // errorIv is reported, because it is checked first.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, not with the NullPointerException below.
      return new MallItemCouponSubDefaultBinding((ConstraintLayout) rootView, contentLayout,
          couponBg, errorIv, errorTv, numTv, timeTv, tipsTv, titleTv, useNowBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
