/*
 * Binds the login_dialog_merge layout, a FrameLayout root that holds four required views: the
 * CountDownTextView tvAgree and the tvDesc, tvDisAgree and tvTitle text views. inflate hands the
 * new root to bind. bind finds these views by ID in that order and throws a NullPointerException
 * naming the first one missing. The root's type is checked only by the final cast.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yg.common_view.CountDownTextView;
import com.yg.third_login.R;

public final class LoginDialogMergeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Declared as the CountDownTextView subclass, so the view under tv_agree in the layout must be
   * that widget, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisAgree;

  @NonNull
  public final TextView tvTitle;

  private LoginDialogMergeBinding(@NonNull FrameLayout rootView,
      @NonNull CountDownTextView tvAgree, @NonNull TextView tvDesc, @NonNull TextView tvDisAgree,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisAgree = tvDisAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginDialogMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_dialog_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogMergeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves the failing ID behind for getResourceName.
    int id;
    missingId: {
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

      id = R.id.tv_dis_agree;
      TextView tvDisAgree = rootView.findViewById(id);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoginDialogMergeBinding((FrameLayout) rootView, tvAgree, tvDesc, tvDisAgree,
          tvTitle);
    }
    // Example: if tv_desc is present but tv_dis_agree is not, the third lookup breaks with id at
    // R.id.tv_dis_agree, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
