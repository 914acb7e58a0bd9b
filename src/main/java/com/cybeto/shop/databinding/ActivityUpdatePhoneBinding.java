/*
 * Binds the views of the activity_update_phone layout, rooted in a LinearLayout, to typed final
 * fields. Either inflate overload builds the view tree and hands it to bind. bind looks up six ids
 * in a fixed order, then either passes all the found views to the private constructor or throws on
 * the first one that is absent. getRoot returns the view that bind received.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.common_view.CountDownTextView;
import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.ActivityUpdatePhoneBinding
 * <br>
 */
public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.et_code.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Holds the EditText found under R.id.et_phone.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CountDownTextView sendSms;

  @NonNull
  public final TextView tvTitle;

  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etCode, @NonNull ImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull CountDownTextView sendSms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etCode = etCode;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.sendSms = sendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is done by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view; if
    // R.id.et_phone is missing, the block exits after that lookup and the message names et_phone.
    missingId: {
      id = R.id.et_code;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_again_code;
      CountDownTextView sendSms = (CountDownTextView) rootView.findViewById(id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root has another type.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, etContent, etCode, ivIcon,
          llContent, sendSms, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
