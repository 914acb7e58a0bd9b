/*
 * Binds the item_publish_add_pic layout, a FrameLayout root holding a rounded image, a delete
 * icon, an add area, a content area and a cover label. inflate builds the views and defers to
 * bind. bind finds five children by id in a fixed order and reuses the root as llContainer.
 * Binding either returns an object with every public field set or throws.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.my.R;

public final class ItemPublishAddPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCover;

  private ItemPublishAddPicBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd, @NonNull FrameLayout llContainer,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCover) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.llContainer = llContainer;
    this.rlContent = rlContent;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publish_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv, iv_delete, ll_add, rl_content, tv_cover, and the first missing view stops
    // the search. If both iv_delete and tv_cover are absent, only iv_delete is reported.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // llContainer is the root itself, cast rather than found by id, so a non-FrameLayout root
      // throws ClassCastException.
      FrameLayout llContainer = (FrameLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      return new ItemPublishAddPicBinding((FrameLayout) rootView, iv, ivDelete, llAdd, llContainer,
          rlContent, tvCover);
    }
    // This converts the id left over from the break into its resource name, so the message names
    // the layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
