/*
 * Binds the views of the activity_station_letter_like layout. The inflate overloads inflate it and
 * hand its top view to bind, which checks three required ids and either builds the binding or
 * throws for the first missing one.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.home.R;

public final class ActivityStationLetterLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView likeRl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStationLetterLikeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView likeRl, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.likeRl = likeRl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationLetterLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationLetterLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the returned root is the layout's top view and
    // not parent; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_station_letter_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationLetterLikeBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order likeRl, smartRefreshLayout, toolbar; a break after any of
    // them skips the return with id still naming that view.
    missingId: {
      id = R.id.likeRl;
      RecyclerView likeRl = rootView.findViewById(id);
      if (likeRl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityStationLetterLikeBinding((LinearLayout) rootView, likeRl,
          smartRefreshLayout, toolbar);
    }
    // Example: if only the toolbar is absent, the message ends with a name like
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
