/*
 * Binds item_publish_add_product, a FrameLayout root with a rounded image, a publish icon, a
 * FrameLayout add area and a RelativeLayout content area. bind resolves four children by id, in
 * the order iv, iv_publish, ll_product_add, rl_product_content, and uses the root itself for
 * llProductContainer. inflate only creates the view tree and then delegates to bind.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.my.R;

public final class ItemPublishAddProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final FrameLayout llProductAdd;

  /**
   * This is the same object as the root; unlike llProductAdd, it is not searched for by id.
   */
  @NonNull
  public final FrameLayout llProductContainer;

  @NonNull
  public final RelativeLayout rlProductContent;

  private ItemPublishAddProductBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivPublish, @NonNull FrameLayout llProductAdd,
      @NonNull FrameLayout llProductContainer, @NonNull RelativeLayout rlProductContent) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPublish = ivPublish;
    this.llProductAdd = llProductAdd;
    this.llProductContainer = llProductContainer;
    this.rlProductContent = rlProductContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and uses parent only for layout
    // params. A true attachToParent then calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.item_publish_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view being looked up. If ll_product_add is missing, the message names it
    // and rl_product_content is never checked.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_product_add;
      FrameLayout llProductAdd = rootView.findViewById(id);
      if (llProductAdd == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout llProductContainer = (FrameLayout) rootView;

      id = R.id.rl_product_content;
      RelativeLayout rlProductContent = rootView.findViewById(id);
      if (rlProductContent == null) {
        break missingId;
      }

      return new ItemPublishAddProductBinding((FrameLayout) rootView, iv, ivPublish, llProductAdd,
          llProductContainer, rlProductContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
