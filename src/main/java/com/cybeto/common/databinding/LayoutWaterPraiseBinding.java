/*
 * Binds the layout_water_praise layout, a FrameLayout root containing an image view and a Lottie
 * animation view. The inflate overloads inflate the layout and delegate to bind, which finds both
 * children by id. Construction happens only when both are present; otherwise a
 * NullPointerException names the missing one.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.common.R;

public final class LayoutWaterPraiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LottieAnimationView lottieView;

  private LayoutWaterPraiseBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.iv = iv;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create suitable layout params, and the
    // later addView requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.layout_water_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterPraiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The image view is checked before the animation view, so if both are missing the error names
    // R.id.iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // Both children were found by this point; the cast requires the root to be a FrameLayout or
      // it throws ClassCastException.
      return new LayoutWaterPraiseBinding((FrameLayout) rootView, iv, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
