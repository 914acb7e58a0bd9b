/*
 * Binds the item_my_coupon layout, whose RelativeLayout root holds a RoundedImageView, an
 * ImageView and a plain View; inflate builds the tree and bind fetches the three children by id
 * and stores them with the root.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.R;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView couponImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as View, so any widget carrying the divider id satisfies bind without a cast.
   */
  @NonNull
  public final View divider;

  private ItemMyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView couponImage, @NonNull ImageView iconImage,
      @NonNull View divider) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The coupon image is looked up under the product_image id, so the layout must declare a
      // RoundedImageView with that id. If it is absent, binding stops and the message names that
      // id.
      id = R.id.product_image;
      RoundedImageView couponImage = (RoundedImageView) rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a layout with another root type fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemMyCouponBinding((RelativeLayout) rootView, couponImage, iconImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
