/*
 * Wraps the views of the activity_ali_yun_login layout in one object that holds a typed, non-null
 * reference to each required view, including a nested IncludeLoginProtocolBinding for the included
 * protocol row. Both inflate overloads end in bind, and callers may also pass an already inflated
 * root to bind directly. bind looks each view up by ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Otherwise it calls the private
 * constructor, so no partly filled instance can exist.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.common_view.CountDownTextView;
import com.yg.third_login.R;

public final class ActivityAliYunLoginBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot; it is the same object as
   * rootContainer.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Sub-binding for the included row, built in bind from the view found under include_protocol.
   */
  @NonNull
  public final IncludeLoginProtocolBinding includeProtocol;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llThirdLogin;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the same RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final CountDownTextView tvAgainCode;

  @NonNull
  public final TextView tvLogin;

  private ActivityAliYunLoginBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull IncludeLoginProtocolBinding includeProtocol, @NonNull ImageView ivClose,
      @NonNull ImageView ivDy, @NonNull ImageView ivLogo, @NonNull ImageView ivWx,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llCode, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llThirdLogin, @NonNull RelativeLayout rootContainer,
      @NonNull CountDownTextView tvAgainCode, @NonNull TextView tvLogin) {
    this.rootLayout = rootView;
    this.bgView = bgView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.includeProtocol = includeProtocol;
    this.ivClose = ivClose;
    this.ivDy = ivDy;
    this.ivLogo = ivLogo;
    this.ivWx = ivWx;
    this.llMain = llMain;
    this.llCode = llCode;
    this.llInput = llInput;
    this.llThirdLogin = llThirdLogin;
    this.rootContainer = rootContainer;
    this.tvAgainCode = tvAgainCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAliYunLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root's layout params can be built for it, and the
   * false flag stops the inflater from attaching. parent must be non-null when attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static ActivityAliYunLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ali_yun_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliYunLoginBinding bind(@NonNull View rootView) {
    // Set just before each findViewById, so after a break it still holds the ID of the view that
    // was not found, for the error message.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the
    // exception; only a full run of successful lookups reaches the return.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_protocol;
      View includeProtocol = rootView.findViewById(id);
      if (includeProtocol == null) {
        break missingId;
      }
      // If a child inside the included row is missing, this nested bind throws with that child's
      // ID rather than with an ID from this layout.
      IncludeLoginProtocolBinding binding_includeProtocol = IncludeLoginProtocolBinding.bind(includeProtocol);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dy;
      ImageView ivDy = rootView.findViewById(id);
      if (ivDy == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_third_login;
      LinearLayout llThirdLogin = rootView.findViewById(id);
      if (llThirdLogin == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // tv_again_code and tv_login are even looked up.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_again_code;
      CountDownTextView tvAgainCode = rootView.findViewById(id);
      if (tvAgainCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityAliYunLoginBinding((RelativeLayout) rootView, bgView, etCode, etPhone,
          binding_includeProtocol, ivClose, ivDy, ivLogo, ivWx, llMain, llCode, llInput,
          llThirdLogin, rootContainer, tvAgainCode, tvLogin);
    }
    // Example: if bg_view and et_code exist but et_phone does not, id still holds R.id.et_phone,
    // and getResourceName yields its full name in package:id/et_phone form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
