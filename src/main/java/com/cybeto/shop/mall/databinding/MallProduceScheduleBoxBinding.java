/*
 * Gives typed access to the views of the mall_produce_schedule_box layout, whose root is a
 * FrameLayout holding one ImageView. Both inflate overloads lead to bind, which looks up
 * iv_schedule_box under the root. bind either returns a binding or throws NullPointerException
 * naming the missing id.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallProduceScheduleBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScheduleBox;

  @NonNull
  public final FrameLayout scheduleBox;

  private MallProduceScheduleBoxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivScheduleBox, @NonNull FrameLayout scheduleBox) {
    this.rootView = rootView;
    this.ivScheduleBox = ivScheduleBox;
    this.scheduleBox = scheduleBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallProduceScheduleBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallProduceScheduleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so bind always gets the layout's
    // own root rather than the parent. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mall_produce_schedule_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallProduceScheduleBoxBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_schedule_box;
      ImageView ivScheduleBox = rootView.findViewById(id);
      if (ivScheduleBox == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is the scheduleBox view, so getRoot() and
      // scheduleBox return the same FrameLayout.
      FrameLayout scheduleBox = (FrameLayout) rootView;

      return new MallProduceScheduleBoxBinding((FrameLayout) rootView, ivScheduleBox, scheduleBox);
    }
    // Reached only through the break, so id is iv_schedule_box and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
