/*
 * Binds the views of the dialog_contact_customer_service layout, rooted in a RelativeLayout, to
 * typed final fields. inflate builds the tree and hands it to bind, which searches five ids in
 * order and throws on the first one that is absent. The field names differ from those ids, so bind
 * is the reference for what each field holds.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogContactCustomerServiceBinding
 * <br> Description: 客服咨询弹框
 * <br>
 */
public final class DialogContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView found under R.id.iv_close.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llText;

  /**
   * Holds the TextView found under R.id.tv_online.
   */
  @NonNull
  public final TextView phone;

  /**
   * Holds the TextView found under R.id.tv_order.
   */
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private DialogContactCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llText, @NonNull TextView phone,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llText = llText;
    this.phone = phone;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching, and
    // adding by hand below keeps the dialog root as the return value.
    View root = inflater.inflate(R.layout.dialog_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth;
    // a null result jumps past the return with id still naming the missing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llText = (LinearLayout) rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView phone = (TextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContactCustomerServiceBinding((RelativeLayout) rootView, ivIcon, llText,
          phone, tvPhone, tvTitle);
    }
    // For example, a layout lacking tv_order ends here with id equal to R.id.tv_order, and the
    // exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
