/*
 * Binds the pay dialog's views. inflate builds the tree and passes it to bind, which finds each
 * view by id and returns a binding with the root, or throws naming the first id it could not find.
 * Some field names differ from their ids: alipayCheck comes from iv_alipay_check and wechatCheck
 * from iv_wechat_check.
 */
package com.cybeto.shop.mall.databinding;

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

import com.cybeto.shop.mall.R;

/**
 * Holds the two pay-channel rows, their check marks and the pay button of
 * R.layout.mall_dialog_fragment_pay. The root must be a LinearLayout.
 */
public final class MallDialogFragmentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ImageView wechatCheck;

  private MallDialogFragmentPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayCheck, @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlWechat, @NonNull TextView tvPay, @NonNull ImageView wechatCheck) {
    this.rootView = rootView;
    this.alipayCheck = alipayCheck;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.tvPay = tvPay;
    this.wechatCheck = wechatCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's LayoutParams; attaching happens afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.mall_dialog_fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogFragmentPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, not in field order: iv_alipay_check, rl_alipay, rl_wechat,
    // tv_pay, iv_wechat_check. If both tv_pay and iv_wechat_check are missing, the break happens
    // at tv_pay, so only tv_pay is named.
    missingId: {
      id = R.id.iv_alipay_check;
      ImageView alipayCheck = (ImageView) rootView.findViewById(id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = (RelativeLayout) rootView.findViewById(id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = (RelativeLayout) rootView.findViewById(id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.iv_wechat_check;
      ImageView wechatCheck = (ImageView) rootView.findViewById(id);
      if (wechatCheck == null) {
        break missingId;
      }

      // The constructor takes the views in field order, so alipayCheck is passed first and
      // wechatCheck last.
      return new MallDialogFragmentPayBinding((LinearLayout) rootView, alipayCheck, rlAlipay, rlWechat, tvPay, wechatCheck);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
