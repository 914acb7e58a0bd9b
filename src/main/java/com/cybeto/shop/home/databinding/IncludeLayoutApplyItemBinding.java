/*
 * Binds the include_layout_apply_item layout. bind looks up an image, a name label and an inner
 * LinearLayout under the top FrameLayout, and throws naming the first missing id.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.home.R;

public final class IncludeLayoutApplyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * The view with id root inside the layout, not the top view; getRoot returns rootView, the
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout root;

  private IncludeLayoutApplyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top FrameLayout, unrelated to the root field; it is added by
    // hand so the method keeps the inflated view rather than parent.
    View root = inflater.inflate(R.layout.include_layout_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutApplyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Checked last, so a layout missing both name and root reports name.
      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a FrameLayout.
      return new IncludeLayoutApplyItemBinding((FrameLayout) rootView, image, name, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
