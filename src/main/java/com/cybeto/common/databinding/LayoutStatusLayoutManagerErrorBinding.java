/*
 * Binds the layout_status_layout_manager_error layout, rooted at a LinearLayout, and exposes its
 * click text view and its image view. The inflate overloads inflate the layout and pass the root
 * to bind. bind checks both children in a fixed order and builds the instance only when both
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.common.R;

public final class LayoutStatusLayoutManagerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btStatusErrorClick;

  @NonNull
  public final ImageView ivStatusErrorImage;

  private LayoutStatusLayoutManagerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btStatusErrorClick, @NonNull ImageView ivStatusErrorImage) {
    this.rootView = rootView;
    this.btStatusErrorClick = btStatusErrorClick;
    this.ivStatusErrorImage = ivStatusErrorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attach false lets the inflater build matching layout params without
    // adding the view, and the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the view most recently searched, which is the one reported if the
    // break fires.
    missingId: {
      id = R.id.status_layout_manager_bt_status_error_click;
      TextView btStatusErrorClick = rootView.findViewById(id);
      if (btStatusErrorClick == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_iv_status_error_image;
      ImageView ivStatusErrorImage = rootView.findViewById(id);
      if (ivStatusErrorImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new LayoutStatusLayoutManagerErrorBinding((LinearLayout) rootView, btStatusErrorClick,
          ivStatusErrorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
