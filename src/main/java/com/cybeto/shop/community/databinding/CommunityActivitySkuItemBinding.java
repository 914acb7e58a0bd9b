/*
 * Binds the community_activity_sku_item layout, whose root is a ConstraintLayout holding a name
 * label and a RecyclerView. inflate delegates to bind, and bind returns a binding only when both
 * children are found under the root, so neither field is null afterward.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityActivitySkuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skuNameTv;

  @NonNull
  public final RecyclerView skuSubRl;

  private CommunityActivitySkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skuNameTv, @NonNull RecyclerView skuSubRl) {
    this.rootView = rootView;
    this.skuNameTv = skuNameTv;
    this.skuSubRl = skuSubRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivitySkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivitySkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding later means attachToParent true with a null parent fails at
    // addView, not inside inflate.
    View root = inflater.inflate(R.layout.community_activity_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivitySkuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run skuNameTv first, then skuSubRl; if both are missing the error names skuNameTv
    // because the block exits at the first null.
    missingId: {
      id = R.id.skuNameTv;
      TextView skuNameTv = rootView.findViewById(id);
      if (skuNameTv == null) {
        break missingId;
      }

      id = R.id.skuSubRl;
      RecyclerView skuSubRl = rootView.findViewById(id);
      if (skuSubRl == null) {
        break missingId;
      }

      // Casting rootView here fails with ClassCastException if the bound view is not a
      // ConstraintLayout.
      return new CommunityActivitySkuItemBinding((ConstraintLayout) rootView, skuNameTv, skuSubRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
