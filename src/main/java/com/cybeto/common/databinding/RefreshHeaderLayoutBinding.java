/*
 * Binds the refresh_header_layout layout, a FrameLayout root holding one Lottie animation view.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up that
 * single child and throws with its resource name if it is absent.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.common.R;

public final class RefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView refreshHeaderLottie;

  private RefreshHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView refreshHeaderLottie) {
    this.rootView = rootView;
    this.refreshHeaderLottie = refreshHeaderLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller chooses where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by hand next and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so any break reports R.id.refresh_header_lottie.
    missingId: {
      id = R.id.refresh_header_lottie;
      LottieAnimationView refreshHeaderLottie = rootView.findViewById(id);
      if (refreshHeaderLottie == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new RefreshHeaderLayoutBinding((FrameLayout) rootView, refreshHeaderLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
