/*
 * Binds the include_login_protocol layout, a LinearLayout root that holds the ivProtocol image and
 * the tvProtocol text. Besides being inflated on its own, it is bound by
 * ActivityAliYunLoginBinding.bind onto the view found under include_protocol. That view must
 * therefore meet the same rules: it must be a LinearLayout and contain both child IDs.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.third_login.R;

public final class IncludeLoginProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivProtocol;

  /**
   * Not a separate view: bind casts the root to fill it, so it equals the result of getRoot.
   */
  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final TextView tvProtocol;

  private IncludeLoginProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProtocol,
      @NonNull LinearLayout protocolContainer, @NonNull TextView tvProtocol) {
    this.rootLayout = rootView;
    this.ivProtocol = ivProtocol;
    this.protocolContainer = protocolContainer;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_login_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_protocol;
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root of the wrong type throws
      // ClassCastException even when tv_protocol would also be missing.
      LinearLayout protocolContainer = (LinearLayout) rootView;

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new IncludeLoginProtocolBinding((LinearLayout) rootView, ivProtocol,
          protocolContainer, tvProtocol);
    }
    // Only a missing iv_protocol or tv_protocol reaches this point, and id holds whichever of them
    // was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
