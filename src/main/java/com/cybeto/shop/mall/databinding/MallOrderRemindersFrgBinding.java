/*
 * Binds the mall_order_reminders_frg layout: a FrameLayout root with three text views found under
 * tv_desc, tv_single and tv_title. inflate creates the tree and hands its root to bind. bind looks
 * the ids up in that order and either returns a binding or throws naming the first one absent.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallOrderRemindersFrgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView singleTv;

  @NonNull
  public final TextView titleTv;

  private MallOrderRemindersFrgBinding(@NonNull FrameLayout rootView, @NonNull TextView descTv,
      @NonNull TextView singleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.singleTv = singleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallOrderRemindersFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderRemindersFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. Attaching happens in the
    // next step only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.mall_order_reminders_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderRemindersFrgBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view was
    // missing.
    missingId: {
      id = R.id.tv_desc;
      TextView descTv = (TextView) rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView singleTv = (TextView) rootView.findViewById(id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new MallOrderRemindersFrgBinding((FrameLayout) rootView, descTv, singleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
