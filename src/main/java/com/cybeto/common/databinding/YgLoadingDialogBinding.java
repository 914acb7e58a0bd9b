/*
 * Binds the yg_loading_dialog layout, a FrameLayout root containing a LinearLayout, a Lottie
 * animation view and a text view. Both inflate overloads inflate the layout and pass the root to
 * bind. bind checks the three children in a fixed order and constructs the instance only when all
 * of them are present.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.common.R;

public final class YgLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tv;

  private YgLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView lottie, @NonNull TextView tv) {
    this.rootView = rootView;
    this.loading = loading;
    this.lottie = lottie;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here, and attaching happens by hand next, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.yg_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgLoadingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order loading, lottie, tv, and id tracks the current one; for example, if
    // loading is found but lottie is missing, the break leaves id equal to R.id.lottie and tv is
    // never searched.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires the root to be a
      // FrameLayout.
      return new YgLoadingDialogBinding((FrameLayout) rootView, loading, lottie, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
