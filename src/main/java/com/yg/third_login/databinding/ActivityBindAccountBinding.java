/*
 * Holds typed, non-null references to the required views of the activity_bind_account layout,
 * whose root is a ConstraintLayout. inflate builds the layout and hands its root to bind. bind
 * looks up eight views by ID, in field order, and either constructs the instance or throws on the
 * first one absent, naming its resource.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yg.third_login.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Bound from the loginTv ID, which differs from the field name; the layout must keep that ID for
   * bind to find this view.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvFirst;

  /**
   * This is a plain TextView here, unlike the CountDownTextView under the same ID in
   * ActivityAliYunLoginBinding; each binding casts to the type its own field declares.
   */
  @NonNull
  public final TextView tvAgainCode;

  private ActivityBindAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivNav, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llCode, @NonNull TextView tvLogin, @NonNull TextView tvFirst,
      @NonNull TextView tvAgainCode) {
    this.rootLayout = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivNav = ivNav;
    this.llMain = llMain;
    this.llCode = llCode;
    this.tvLogin = tvLogin;
    this.tvFirst = tvFirst;
    this.tvAgainCode = tvAgainCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root itself; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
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

      id = R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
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

      id = R.id.loginTv;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_again_code;
      TextView tvAgainCode = rootView.findViewById(id);
      if (tvAgainCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActivityBindAccountBinding((ConstraintLayout) rootView, etCode, etPhone, ivNav,
          llMain, llCode, tvLogin, tvFirst, tvAgainCode);
    }
    // Example: with iv_nav absent, the et_code and et_phone lookups pass, id is left at
    // R.id.iv_nav, and the message ends in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
