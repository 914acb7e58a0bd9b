/*
 * Wraps the item_product_detail_comment_sub layout, whose root is a single RoundedImageView, so
 * that the image can be reached through a typed field.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.mall.R;

public final class ItemProductDetailCommentSubBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * Holds the root view itself, because bind stores the same object in both fields.
   */
  @NonNull
  public final RoundedImageView image;

  private ItemProductDetailCommentSubBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_detail_comment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailCommentSubBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    RoundedImageView _this = (RoundedImageView) rootView;

    return new ItemProductDetailCommentSubBinding((RoundedImageView) rootView, _this);
  }
}
