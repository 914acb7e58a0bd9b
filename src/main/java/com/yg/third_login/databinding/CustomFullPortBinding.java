/*
 * Gives typed access to the ivClose, ivLogo and llSwitch views of the custom_full_port layout,
 * whose root is a RelativeLayout. inflate passes the inflated root to bind. bind finds the three
 * child views by ID and fails with a NullPointerException naming the first one that is absent.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.third_login.R;

public final class CustomFullPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * Same object as the root returned by getRoot; bind casts the root to fill it instead of finding
   * it by ID.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private CustomFullPortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rootContainer) {
    this.rootLayout = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llSwitch = llSwitch;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be built for it, while the false flag keeps the inflater
    // from attaching. addView below attaches only when asked, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new CustomFullPortBinding((RelativeLayout) rootView, ivClose, ivLogo, llSwitch,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
