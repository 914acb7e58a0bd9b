/*
 * Binds the layout_status_layout_manager_empty layout, rooted at a LinearLayout, and exposes its
 * click text view and its image view as fields. Both inflate overloads inflate the layout and hand
 * the root to bind, which requires both children to be present and throws a NullPointerException
 * naming the first one missing.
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

public final class LayoutStatusLayoutManagerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btStatusEmptyClick;

  @NonNull
  public final ImageView ivStatusEmptyImg;

  private LayoutStatusLayoutManagerEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btStatusEmptyClick, @NonNull ImageView ivStatusEmptyImg) {
    this.rootView = rootView;
    this.btStatusEmptyClick = btStatusEmptyClick;
    this.ivStatusEmptyImg = ivStatusEmptyImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where the root goes and what
    // layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens next and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_layout_manager_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusLayoutManagerEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The click view is looked up first, so if both children are missing, the exception names the
    // click view's id.
    missingId: {
      id = R.id.status_layout_manager_bt_status_empty_click;
      TextView btStatusEmptyClick = rootView.findViewById(id);
      if (btStatusEmptyClick == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_iv_status_empty_img;
      ImageView ivStatusEmptyImg = rootView.findViewById(id);
      if (ivStatusEmptyImg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutStatusLayoutManagerEmptyBinding((LinearLayout) rootView, btStatusEmptyClick,
          ivStatusEmptyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
