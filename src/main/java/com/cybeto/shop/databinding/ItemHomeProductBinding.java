/*
 * Binds the item_home_product layout for a product card. inflate builds the tree from that layout
 * and passes its root to bind, which finds nine required children by id and stores them, plus the
 * root, in final fields. The root LinearLayout is held twice, as rootView for getRoot and as
 * actionLayout. Callers fill the image, title, price, sales, shop and tag views through the public
 * fields after binding.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.R;

public final class ItemHomeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * This is the same object as the root LinearLayout, not a child found by id, so changes made
   * through it affect the whole card.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView salesCount;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tagLabel;

  private ItemHomeProductBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView productImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout actionLayout,
      @NonNull TextView productTitle, @NonNull TextView productPrice,
      @NonNull TextView originalPrice, @NonNull TextView salesCount, @NonNull TextView shopName,
      @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.productTitle = productTitle;
    this.productPrice = productPrice;
    this.originalPrice = originalPrice;
    this.salesCount = salesCount;
    this.shopName = shopName;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the view is added by hand below so that the
    // inflated root, not the parent, is returned. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that after a break it still names the child that was not
    // found. The first missing child in this order ends binding: a card lacking price_layout
    // reports that id even if later views are also absent.
    missingId: {
      id = R.id.product_image;
      RoundedImageView productImage = (RoundedImageView) rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root itself is also exposed as a field.
      LinearLayout actionLayout = (LinearLayout) rootView;

      id = R.id.product_title;
      TextView productTitle = (TextView) rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = (TextView) rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.sales_count;
      TextView salesCount = (TextView) rootView.findViewById(id);
      if (salesCount == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = (TextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView tagLabel = (TextView) rootView.findViewById(id);
      if (tagLabel == null) {
        break missingId;
      }

      // Every lookup above passed, so all nine children are non-null here, matching the @NonNull
      // fields.
      return new ItemHomeProductBinding((LinearLayout) rootView, productImage, badgeImage,
          priceLayout, actionLayout, productTitle, productPrice, originalPrice, salesCount,
          shopName, tagLabel);
    }
    // This line is reached only through a break. getResourceName converts the remembered id into a
    // readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
