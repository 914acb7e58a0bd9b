/*
 * Binds the layout mall_item_package_product, whose whole content is one RoundedImageView. The
 * view serves both as root and as the image field. inflate delegates to bind, which checks for
 * null and casts instead of searching for children.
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

public final class MallItemPackageProductBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView root;

  /**
   * Refers to the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final RoundedImageView image;

  private MallItemPackageProductBinding(@NonNull RoundedImageView root,
      @NonNull RoundedImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return root;
  }

  @NonNull
  public static MallItemPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemPackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_item_package_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemPackageProductBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass both casts below and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image is the root itself, not a child found by id. A layout whose root is any other type
    // fails this cast with ClassCastException.
    RoundedImageView image = (RoundedImageView) rootView;

    return new MallItemPackageProductBinding((RoundedImageView) rootView, image);
  }
}
