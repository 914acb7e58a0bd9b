/*
 * Binds the mall_produce_schedule layout: a RelativeLayout root holding car and schedule icons, a
 * Lottie animation view, a ProgressBar and two text views. inflate creates the tree and passes the
 * root to bind. bind looks up six children by id in a fixed order and throws naming the first
 * absent one. The root is exposed both through getRoot and as scheduleLayout.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.shop.mall.R;

public final class MallProduceScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carIcon;

  /**
   * Animation view from the Lottie library, found under R.id.lottie.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView progressScheduleIcon;

  @NonNull
  public final TextView progressDescTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar scheduleProgress;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout scheduleLayout;

  /**
   * Parameter order (carIcon, progressScheduleIcon, lottieView, scheduleLayout, and so on) differs
   * from the field order above, so the call in bind must match this signature.
   */
  private MallProduceScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carIcon,
      @NonNull ImageView progressScheduleIcon, @NonNull LottieAnimationView lottieView,
      @NonNull RelativeLayout scheduleLayout, @NonNull ProgressBar scheduleProgress,
      @NonNull TextView progressTv, @NonNull TextView progressDescTv) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.progressScheduleIcon = progressScheduleIcon;
    this.lottieView = lottieView;
    this.scheduleLayout = scheduleLayout;
    this.scheduleProgress = scheduleProgress;
    this.progressTv = progressTv;
    this.progressDescTv = progressDescTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallProduceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallProduceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, and attached afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_produce_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallProduceScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_car;
      ImageView carIcon = (ImageView) rootView.findViewById(id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_schedule;
      ImageView progressScheduleIcon = (ImageView) rootView.findViewById(id);
      if (progressScheduleIcon == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is reused as scheduleLayout without a lookup, so no missing-id check applies to
      // it. The cast is the same one the return below performs.
      RelativeLayout scheduleLayout = (RelativeLayout) rootView;

      id = R.id.schedule_progress;
      ProgressBar scheduleProgress = (ProgressBar) rootView.findViewById(id);
      if (scheduleProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView progressDescTv = (TextView) rootView.findViewById(id);
      if (progressDescTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scheduleLayout.
      return new MallProduceScheduleBinding((RelativeLayout) rootView, carIcon, progressScheduleIcon,
          lottieView, scheduleLayout, scheduleProgress, progressTv, progressDescTv);
    }
    // For example, if tv_progress is absent the message ends with :id/tv_progress after the
    // resource package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
