/*
 * Binds the login_dialog_merging layout, a LinearLayout root with a ProgressBar, the
 * CountDownTextView tvAgree and the tvDesc text view. Its bind works like that of
 * LoginDialogMergeBinding. It makes three lookups in order and constructs the binding only when
 * all succeed; otherwise it throws a NullPointerException naming the missing view's resource.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.common_view.CountDownTextView;
import com.yg.third_login.R;

public final class LoginDialogMergingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under the loadingPb ID, which differs from the field name.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CountDownTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  private LoginDialogMergingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull CountDownTextView tvAgree,
      @NonNull TextView tvDesc) {
    this.rootLayout = rootView;
    this.loadingProgress = loadingProgress;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginDialogMergingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogMergingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only through addView when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.login_dialog_merging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogMergingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      CountDownTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all three views are found. Casting the root to LinearLayout throws
      // ClassCastException if the layout's root has another type.
      return new LoginDialogMergingBinding((LinearLayout) rootView, loadingProgress, tvAgree,
          tvDesc);
    }
    // Example: with no view under loadingPb, the first lookup breaks at once, so the message names
    // loadingPb even if tv_agree and tv_desc are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
