/*
 * Binds the dialog_cooperation_qrcode layout, rooted in a RelativeLayout, to its one ImageView.
 * inflate builds the tree and passes it to bind, which looks up R.id.iv_close and throws naming
 * that id if it is absent.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogCooperationQrcodeBinding
 * <br> Description: 展示二维码
 * <br>
 */
public final class DialogCooperationQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ImageView found under R.id.iv_close.
   */
  @NonNull
  public final ImageView ivIcon;

  private DialogCooperationQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCooperationQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCooperationQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the method returns this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_cooperation_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCooperationQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when iv_close was found; otherwise id still holds R.id.iv_close for the
      // message below.
      return new DialogCooperationQrcodeBinding((RelativeLayout) rootView, ivIcon);
    }
    // getResourceName converts the id into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
