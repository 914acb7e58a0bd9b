/*
 * Wraps the item_product_detail layout, whose root is itself an ImageView, and exposes that view
 * through a typed field. inflate creates the view and hands it to bind, which wraps an existing
 * view.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the root itself: bind stores the same object here instead of searching for a child.
   */
  @NonNull
  public final ImageView image;

  private ItemProductDetailBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the parent still supplies layout
    // params. If attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView _this = (ImageView) rootView;

    return new ItemProductDetailBinding((ImageView) rootView, _this);
  }
}
