/*
 * Wraps the item_login_bg layout: a FrameLayout root with a single ImageView found under the iv ID
 * and exposed as ivImage. bind returns a binding only when that view exists and the root is a
 * FrameLayout.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.third_login.R;

public final class ItemLoginBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivImage;

  private ItemLoginBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
    this.rootLayout = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLoginBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the false flag the root gets layout params built for parent but stays detached; whether
    // it is added depends only on attachToParent.
    View root = inflater.inflate(R.layout.item_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root has another type; only a
      // missing image reaches the exception below.
      return new ItemLoginBgBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
