/*
 * Binds the mall_dialog_fragment_coupon_list layout: a LinearLayout root holding a charge text, a
 * coupon text field, a coupon list and a no-use-coupon text. bind checks for all four by id before
 * building the binding.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallDialogFragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeText;

  /**
   * Found under couponEt. It is the only input view in this binding; the others are display texts
   * and a list.
   */
  @NonNull
  public final EditText couponEditText;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final TextView noUseCouponText;

  private MallDialogFragmentCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chargeText, @NonNull EditText couponEditText,
      @NonNull RecyclerView couponRecycler, @NonNull TextView noUseCouponText) {
    this.rootView = rootView;
    this.chargeText = chargeText;
    this.couponEditText = couponEditText;
    this.couponRecycler = couponRecycler;
    this.noUseCouponText = noUseCouponText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params while inflating. Attaching happens afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_dialog_fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogFragmentCouponListBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the exception below can name it.
    int id;
    // Four lookups run in the order chargeTv, couponEt, couponRl, noUseCouponTv. The first one
    // that returns null skips the constructor.
    missingId: {
      id = R.id.chargeTv;
      TextView chargeText = rootView.findViewById(id);
      if (chargeText == null) {
        break missingId;
      }

      id = R.id.couponEt;
      EditText couponEditText = rootView.findViewById(id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.couponRl;
      RecyclerView couponRecycler = rootView.findViewById(id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.noUseCouponTv;
      TextView noUseCouponText = rootView.findViewById(id);
      if (noUseCouponText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new MallDialogFragmentCouponListBinding((LinearLayout) rootView, chargeText,
          couponEditText, couponRecycler, noUseCouponText);
    }
    // Converted to a name so that the NullPointerException identifies which of the four ids the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
