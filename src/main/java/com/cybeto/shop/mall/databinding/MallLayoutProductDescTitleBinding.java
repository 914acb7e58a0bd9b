/*
 * Binds the two text views of the mall_layout_product_desc_title layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind finds subTitleTv
 * and then titleTv by id, and throws naming whichever is missing first. Calling bind directly on
 * an existing root skips inflation.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallLayoutProductDescTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private MallLayoutProductDescTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutProductDescTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutProductDescTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.mall_layout_product_desc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutProductDescTitleBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only subTitleTv is reported, since it is checked first.
    missingId: {
      id = R.id.subTitleTv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root means bind only accepts a LinearLayout root.
      return new MallLayoutProductDescTitleBinding((LinearLayout) rootView, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
