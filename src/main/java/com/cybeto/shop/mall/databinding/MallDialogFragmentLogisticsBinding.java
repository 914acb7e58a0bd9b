/*
 * Binds the five views of the logistics dialog layout into final fields. inflate builds the view
 * tree and hands it to bind, which looks each view up by id and either returns a binding over all
 * of them or throws, naming the first id not found. getRoot returns the inflated root.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

/**
 * Holds the views of R.layout.mall_dialog_fragment_logistics. The root must be a LinearLayout.
 */
public final class MallDialogFragmentLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private MallDialogFragmentLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvLogistics, @NonNull TextView tvPhone, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLogistics = rvLogistics;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogFragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogFragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; adding it is a separate step, so bind
    // runs the same way whether or not the root is attached.
    View root = inflater.inflate(R.layout.mall_dialog_fragment_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogFragmentLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. With
    // rv_logistics absent, tv_phone and the later ids are never looked up and the message names
    // rv_logistics.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = (RecyclerView) rootView.findViewById(id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds.
      return new MallDialogFragmentLogisticsBinding((LinearLayout) rootView, ivClose, rvLogistics, tvPhone, tvStatus, tvTitle);
    }
    // getResourceName gives the full package:type/name form rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
