/*
 * Binds the mall_order_frg layout: a LinearLayout root holding an arrow image, a custom container,
 * a search row, two RecyclerViews and a SmartRefreshLayout. Field names differ from the layout ids
 * (iv_arrow, ll_custom, rl_search_order, rv, rv_coupons, srf), and bind maps each id to its field.
 * inflate creates the tree and passes the root to bind. bind checks the six ids in a fixed order
 * and either builds the binding or throws naming the first absent id.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.mall.R;

public final class MallOrderFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout customLayout;

  /**
   * Filled from R.id.rv, while couponRecyclerView below comes from R.id.rv_coupons. Both are
   * RecyclerViews, so swapping the two ids in bind would still compile but bind each list to the
   * other's view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final RelativeLayout searchOrderLayout;

  /**
   * The SmartRefreshLayout from the scwang refresh library, looked up under R.id.srf.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters put searchOrderLayout before recyclerView, unlike the field order above, so calls
   * must follow this signature and not the field list.
   */
  private MallOrderFrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout customLayout, @NonNull RelativeLayout searchOrderLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView couponRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.customLayout = customLayout;
    this.recyclerView = recyclerView;
    this.couponRecyclerView = couponRecyclerView;
    this.searchOrderLayout = searchOrderLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, with the parent only lending
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_order_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout customLayout = (LinearLayout) rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_order;
      RelativeLayout searchOrderLayout = (RelativeLayout) rootView.findViewById(id);
      if (searchOrderLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView couponRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with searchOrderLayout third, and the root cast
      // requires a LinearLayout.
      return new MallOrderFrgBinding((LinearLayout) rootView, arrowImage, customLayout, searchOrderLayout, recyclerView, couponRecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
