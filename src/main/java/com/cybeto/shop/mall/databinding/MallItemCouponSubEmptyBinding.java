/*
 * Binds the layout mall_item_coupon_sub_empty, which references no child views by id, so the only
 * state is the root view itself.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallItemCouponSubEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private MallItemCouponSubEmptyBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallItemCouponSubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCouponSubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_item_coupon_sub_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCouponSubEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, so without this check a null view would pass the
    // cast below and be stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new MallItemCouponSubEmptyBinding((ConstraintLayout) rootView);
  }
}
