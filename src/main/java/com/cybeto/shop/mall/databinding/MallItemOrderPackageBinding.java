/*
 * Binds the layout mall_item_order_package: a RelativeLayout root holding two divider views, a
 * LinearLayout, a NoTouchRecyclerView and two TextViews. The inflate overloads delegate to bind.
 * bind looks up the six children by id in sequence and passes them to the private constructor. A
 * layout missing any of them makes bind throw instead of returning a partial binding.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.common.view.NoTouchRecyclerView;
import com.cybeto.shop.mall.R;

public final class MallItemOrderPackageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View dividerPkProduct;

  @NonNull
  public final LinearLayout llPkName;

  /**
   * Typed as NoTouchRecyclerView from the common view package, so the layout must declare that
   * class under rv_pk_product for the assignment to succeed.
   */
  @NonNull
  public final NoTouchRecyclerView rvPkProduct;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvProductNum;

  private MallItemOrderPackageBinding(@NonNull RelativeLayout root,
      @NonNull View dividerPkProduct, @NonNull LinearLayout llPkName,
      @NonNull NoTouchRecyclerView rvPkProduct, @NonNull View titleDivider,
      @NonNull TextView tvPackageName, @NonNull TextView tvProductNum) {
    this.root = root;
    this.dividerPkProduct = dividerPkProduct;
    this.llPkName = llPkName;
    this.rvPkProduct = rvPkProduct;
    this.titleDivider = titleDivider;
    this.tvPackageName = tvPackageName;
    this.tvProductNum = tvProductNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.mall_item_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemOrderPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the first of the six views
    // found null, in the order listed here.
    missingId: {
      id = R.id.divider_pk_product;
      View dividerPkProduct = rootView.findViewById(id);
      if (dividerPkProduct == null) {
        break missingId;
      }

      id = R.id.ll_pk_name;
      LinearLayout llPkName = rootView.findViewById(id);
      if (llPkName == null) {
        break missingId;
      }

      id = R.id.rv_pk_product;
      NoTouchRecyclerView rvPkProduct = rootView.findViewById(id);
      if (rvPkProduct == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new MallItemOrderPackageBinding((RelativeLayout) rootView, dividerPkProduct, llPkName,
          rvPkProduct, titleDivider, tvPackageName, tvProductNum);
    }
    // Resolves the int id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
