/*
 * Holds typed references to the views of the community_fragment_sku_sheet layout: the name, price,
 * original price and discount texts, a rounded image, a button and a RecyclerView. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every child by id and throws before building
 * anything if one is absent. The root must be a ConstraintLayout because bind casts it, and all
 * fields are final, so one binding describes exactly one view tree.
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

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.community.R;

public final class CommunityFragmentSkuSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final MaterialButton skuButton;

  @NonNull
  public final RecyclerView skuList;

  private CommunityFragmentSkuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountType, @NonNull TextView name, @NonNull TextView originPrice,
      @NonNull TextView price, @NonNull RoundedImageView profileImage,
      @NonNull MaterialButton skuButton, @NonNull RecyclerView skuList) {
    this.rootView = rootView;
    this.discountType = discountType;
    this.name = name;
    this.originPrice = originPrice;
    this.price = price;
    this.profileImage = profileImage;
    this.skuButton = skuButton;
    this.skuList = skuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentSkuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentSkuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params and attachment happens
    // through the explicit addView below; with attachToParent true and a null parent, that addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.community_fragment_sku_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentSkuSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the block; if both priceTv and skuBtn
      // were absent, id would still hold R.id.priceTv at the break, so only priceTv is reported.
      id = R.id.discountTypeTv;
      TextView discountType = rootView.findViewById(id);
      if (discountType == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPrice = rootView.findViewById(id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.profileIv;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.skuBtn;
      MaterialButton skuButton = rootView.findViewById(id);
      if (skuButton == null) {
        break missingId;
      }

      id = R.id.skuRl;
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CommunityFragmentSkuSheetBinding((ConstraintLayout) rootView, discountType, name,
          originPrice, price, profileImage, skuButton, skuList);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/skuRl rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
