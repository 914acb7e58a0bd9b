/*
 * Binds the views of the activity_station_letter layout to typed fields in one pass. Either
 * inflate overload inflates the layout and passes its top view to bind. bind looks up eight
 * required ids in a fixed order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.home.R;

public final class ActivityStationLetterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final LinearLayout goodLayout;

  @NonNull
  public final TextView goodNumTv;

  @NonNull
  public final RecyclerView letterRl;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStationLetterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView goodIv, @NonNull LinearLayout goodLayout, @NonNull TextView goodNumTv,
      @NonNull RecyclerView letterRl, @NonNull ConstraintLayout likeLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.goodIv = goodIv;
    this.goodLayout = goodLayout;
    this.goodNumTv = goodNumTv;
    this.letterRl = letterRl;
    this.likeLayout = likeLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the top view's layout_ attributes yield no layout params and the view stays
   * unattached.
   */
  @NonNull
  public static ActivityStationLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root is the layout's own top view; inflating with
    // attachToRoot true would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_station_letter, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationLetterBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Each break leaves this block with id still set; reaching the return means all eight views
    // were found.
    missingId: {
      // findViewById also matches the root itself and searches its descendants, returning the
      // first match.
      id = R.id.arrowIv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.goodIv;
      ImageView goodIv = rootView.findViewById(id);
      if (goodIv == null) {
        break missingId;
      }

      id = R.id.goodLayout;
      LinearLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.goodNumTv;
      TextView goodNumTv = rootView.findViewById(id);
      if (goodNumTv == null) {
        break missingId;
      }

      id = R.id.letterRl;
      RecyclerView letterRl = rootView.findViewById(id);
      if (letterRl == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      ConstraintLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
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

      // The cast runs only after every lookup succeeds and throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityStationLetterBinding((LinearLayout) rootView, arrowIv, goodIv, goodLayout,
          goodNumTv, letterRl, likeLayout, smartRefreshLayout, toolbar);
    }
    // getResourceName yields a name like package:id/goodIv, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
