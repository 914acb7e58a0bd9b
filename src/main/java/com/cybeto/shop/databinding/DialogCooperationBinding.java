/*
 * Binds the views of the dialog_cooperation layout, rooted in a RelativeLayout, to four typed
 * final fields. inflate builds the tree and hands it to bind, which finds four ids in order and
 * either builds the binding or throws naming the first one that is absent.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogCooperationBinding
 * <br>
 */
public final class DialogCooperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView found under R.id.iv_close.
   */
  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView tvContact;

  /**
   * Holds the TextView found under R.id.tv_brand.
   */
  @NonNull
  public final TextView tvQQ;

  /**
   * Holds the TextView found under R.id.tv_purchase.
   */
  @NonNull
  public final TextView tvWx;

  private DialogCooperationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull TextView tvContact, @NonNull TextView tvQQ, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.tvContact = tvContact;
    this.tvQQ = tvQQ;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cooperation, parent, false);
    // A null parent here throws NullPointerException, so callers that ask to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCooperationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the one throw below; id is set before each
    // search, so it names the view that came back null.
    missingId: {
      id = R.id.iv_close;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvContact = (TextView) rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvQQ = (TextView) rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvWx = (TextView) rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogCooperationBinding((RelativeLayout) rootView, ivIcon, tvContact, tvQQ, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
