/*
 * Binds the mall_layout_product_desc_time layout, whose root is a LinearLayout, to typed fields.
 * It carries the same coupon and price views as the coupon binding, looked up under the same ids.
 * It adds the dayTv, hourTv, minTv and secondTv text views, their dayDescTv, hourDescTv and
 * minDescTv labels, a discountDescTv label and the timeLayout container. inflate produces the root
 * and hands it to bind, which resolves all twenty-two children in a fixed order and either builds
 * the binding or throws naming the first absent id. Once constructed, every field is final.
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

public final class MallLayoutProductDescTimeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout. Here the ConstraintLayout is not the
   * root but the couponContain child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.couponArrow, the same id the coupon binding uses, so renaming that id touches
   * both bindings.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout couponContain;

  /**
   * Must be a VoucherView in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final VoucherView couponLayout;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView dayDescTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView discountDescTv;

  @NonNull
  public final TextView discountedTv;

  @NonNull
  public final TextView getCouponTv;

  @NonNull
  public final TextView hourDescTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minDescTv;

  @NonNull
  public final TextView minTv;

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
  public final TextView secondTv;

  /**
   * A LinearLayout found by id among the root's descendants, distinct from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Parameters come in the same order as the lookups in bind. A new view must therefore go into
   * this signature, this body and the call at the end of bind in matching positions.
   */
  private MallLayoutProductDescTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout couponContain,
      @NonNull VoucherView couponLayout, @NonNull TextView couponTv, @NonNull TextView dayDescTv,
      @NonNull TextView dayTv, @NonNull TextView discountDescTv, @NonNull TextView discountedTv,
      @NonNull TextView getCouponTv, @NonNull TextView hourDescTv, @NonNull TextView hourTv,
      @NonNull TextView minDescTv, @NonNull TextView minTv, @NonNull TextView noMoneyTv,
      @NonNull TextView originPriceTv, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTv, @NonNull TextView quantityTopTv, @NonNull TextView quantityTv,
      @NonNull TextView secondTv, @NonNull LinearLayout timeLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.couponContain = couponContain;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.dayDescTv = dayDescTv;
    this.dayTv = dayTv;
    this.discountDescTv = discountDescTv;
    this.discountedTv = discountedTv;
    this.getCouponTv = getCouponTv;
    this.hourDescTv = hourDescTv;
    this.hourTv = hourTv;
    this.minDescTv = minDescTv;
    this.minTv = minTv;
    this.noMoneyTv = noMoneyTv;
    this.originPriceTv = originPriceTv;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.quantityTopTv = quantityTopTv;
    this.quantityTv = quantityTv;
    this.secondTv = secondTv;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutProductDescTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutProductDescTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not the parent, which is the view
    // bind must receive; the parent only lends layout params here.
    View root = inflater.inflate(R.layout.mall_layout_product_desc_time, parent, false);
    // A true flag with a null parent ends in addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutProductDescTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block and skips the constructor call. Lookups
    // are checked in order, so if several views are missing only the earliest one in this sequence
    // is reported.
    missingId: {
      id = R.id.couponArrow;
      // The search covers the root and all descendants. A view with this id but another type
      // raises ClassCastException here rather than reaching the null check.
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

      id = R.id.dayDescTv;
      TextView dayDescTv = (TextView) rootView.findViewById(id);
      if (dayDescTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = (TextView) rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.discountDescTv;
      TextView discountDescTv = (TextView) rootView.findViewById(id);
      if (discountDescTv == null) {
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

      id = R.id.hourDescTv;
      TextView hourDescTv = (TextView) rootView.findViewById(id);
      if (hourDescTv == null) {
        break missingId;
      }

      id = R.id.hourTv;
      TextView hourTv = (TextView) rootView.findViewById(id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minDescTv;
      TextView minDescTv = (TextView) rootView.findViewById(id);
      if (minDescTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = (TextView) rootView.findViewById(id);
      if (minTv == null) {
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

      id = R.id.secondTv;
      TextView secondTv = (TextView) rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class fails here. The arguments
      // must line up one for one with the constructor's parameter order.
      return new MallLayoutProductDescTimeBinding((LinearLayout) rootView, arrow, couponContain,
          couponLayout, couponTv, dayDescTv, dayTv, discountDescTv, discountedTv, getCouponTv,
          hourDescTv, hourTv, minDescTv, minTv, noMoneyTv, originPriceTv, priceLayout, priceTv,
          quantityTopTv, quantityTv, secondTv, timeLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, if timeLayout is
    // absent it reads "Missing required view with ID: " followed by the package and
    // :id/timeLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
