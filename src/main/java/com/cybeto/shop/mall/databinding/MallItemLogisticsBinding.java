/*
 * Holds the views of the layout mall_item_logistics: a FrameLayout, an ImageView, four TextViews
 * and a plain View, all under a ConstraintLayout root. inflate creates the view tree and passes it
 * to bind, which finds each child by id in a fixed order. bind fails fast on the first child it
 * cannot find. The finished binding keeps fixed references for the caller to fill in.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under R.id.v and kept as a plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View marker;

  private MallItemLogisticsBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivFirst, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View marker) {
    this.root = root;
    this.flContainer = flContainer;
    this.ivFirst = ivFirst;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.marker = marker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, while parent still shapes the layout
    // params. The manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field and id names differ here: flContainer is found by R.id.fl and marker by R.id.v.
      // Renaming an id in the layout therefore means editing these lookups, not the fields.
      id = R.id.fl;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View marker = rootView.findViewById(id);
      if (marker == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new MallItemLogisticsBinding((ConstraintLayout) rootView, flContainer, ivFirst, tvDate,
          tvDetail, tvTime, tvTitle, marker);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
