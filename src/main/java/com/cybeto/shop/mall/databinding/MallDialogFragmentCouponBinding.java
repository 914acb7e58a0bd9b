/*
 * Binds the mall_dialog_fragment_coupon layout. inflate builds the ConstraintLayout tree, and bind
 * looks up seven child views by id: title, subtitle, number and time texts, a coupon container,
 * and cancel and confirm texts. It fails with the name of the first one missing.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallDialogFragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under cancelTv. The cancel and confirm controls are plain TextViews, so any click
   * handling is attached by whoever uses this binding.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * A FrameLayout container rather than a text view, found under couponLayout.
   */
  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private MallDialogFragmentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull FrameLayout couponLayout, @NonNull TextView numText,
      @NonNull TextView subTitleText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.couponLayout = couponLayout;
    this.numText = numText;
    this.subTitleText = subTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogFragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogFragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true. With that flag true,
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mall_dialog_fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogFragmentCouponBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break the error names the view that failed.
    int id;
    // Ids are checked in alphabetical order, cancelTv first and titleTv last; if both are absent,
    // only cancelTv is reported.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MallDialogFragmentCouponBinding((ConstraintLayout) rootView, cancelText, confirmText,
          couponLayout, numText, subTitleText, timeText, titleText);
    }
    // getResourceName turns the id into its name in the package:type/entry form used by resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
