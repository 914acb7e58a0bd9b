/*
 * Gives typed access to the views of the home_coupon_view layout: a header row, an empty-state
 * layout and three coupon item views under a RelativeLayout root. inflate builds the tree and
 * passes the root to bind. bind resolves the seven ids in a fixed order into final fields, so a
 * binding exists only when all of them are present.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cybeto.shop.R;

import com.cybeto.shop.ui.main.view.ItemCouponView;

public final class HomeCouponViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to iv_arrow.
   */
  @NonNull
  public final ImageView image;

  /**
   * A LinearLayout bound to ll_empty.
   */
  @NonNull
  public final LinearLayout llNodata;

  /**
   * A RelativeLayout bound to rl_top.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Bound to tv_count.
   */
  @NonNull
  public final TextView title;

  /**
   * viewAd1, viewAd2 and viewAd3 are ItemCouponView instances bound to view_ad1, view_ad2 and
   * view_ad3. Each one is required, so a layout with fewer coupon slots cannot be bound.
   */
  @NonNull
  public final ItemCouponView viewAd1;

  @NonNull
  public final ItemCouponView viewAd2;

  @NonNull
  public final ItemCouponView viewAd3;

  private HomeCouponViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llNodata, @NonNull RelativeLayout rlCoupon, @NonNull TextView title,
      @NonNull ItemCouponView viewAd1, @NonNull ItemCouponView viewAd2,
      @NonNull ItemCouponView viewAd3) {
    this.rootView = rootView;
    this.image = image;
    this.llNodata = llNodata;
    this.rlCoupon = rlCoupon;
    this.title = title;
    this.viewAd1 = viewAd1;
    this.viewAd2 = viewAd2;
    this.viewAd3 = viewAd3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.home_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, ll_empty, rl_top, tv_count, view_ad1, view_ad2, view_ad3. The first
    // null result ends the block with id still naming that view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlCoupon = rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_ad1;
      // The inferred cast to ItemCouponView throws ClassCastException if another view class
      // carries this id, before the null check is reached.
      ItemCouponView viewAd1 = rootView.findViewById(id);
      if (viewAd1 == null) {
        break missingId;
      }

      id = R.id.view_ad2;
      ItemCouponView viewAd2 = rootView.findViewById(id);
      if (viewAd2 == null) {
        break missingId;
      }

      id = R.id.view_ad3;
      ItemCouponView viewAd3 = rootView.findViewById(id);
      if (viewAd3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The three coupon views are passed in slot
      // order so that viewAd1 matches view_ad1.
      return new HomeCouponViewBinding((RelativeLayout) rootView, image, llNodata, rlCoupon, title,
          viewAd1, viewAd2, viewAd3);
    }
    // Reached only through a break, so id names the missing view and the message reports its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
