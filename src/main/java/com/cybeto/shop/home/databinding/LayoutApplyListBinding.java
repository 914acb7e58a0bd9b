/*
 * Wraps the layout_apply_list layout: a LinearLayout root holding a HorizontalScrollListenerView,
 * two LinearLayouts, a FrameLayout and a plain View, each found by id. bind looks them up as
 * fl_strip, ll_bottom, ll_top, sc_root and view_strip. It builds the holder only when every one
 * exists and otherwise throws with the name of the first missing id; the inflate overloads just
 * create the tree and call bind.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.home.R;
import com.cybeto.shop.home.view.HorizontalScrollListenerView;

public final class LayoutApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout stripFrame;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final HorizontalScrollListenerView scrollRoot;

  /**
   * Typed only as View, so any widget class may carry the view_strip id.
   */
  @NonNull
  public final View stripView;

  /**
   * Parameter order here differs from field declaration order, so a call must follow this
   * signature rather than the field listing; only bind calls it.
   */
  private LayoutApplyListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stripFrame,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout,
      @NonNull HorizontalScrollListenerView scrollRoot, @NonNull View stripView) {
    this.rootView = rootView;
    this.stripFrame = stripFrame;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.scrollRoot = scrollRoot;
    this.stripView = stripView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the optional addView below is the only place the
    // root joins parent.
    View root = inflater.inflate(R.layout.layout_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_strip;
      FrameLayout stripFrame = rootView.findViewById(id);
      if (stripFrame == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sc_root;
      // A view with id sc_root of another class makes this assignment throw ClassCastException
      // instead of reporting a missing id.
      HorizontalScrollListenerView scrollRoot = rootView.findViewById(id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.view_strip;
      View stripView = rootView.findViewById(id);
      if (stripView == null) {
        break missingId;
      }

      return new LayoutApplyListBinding((LinearLayout) rootView, stripFrame, bottomLayout,
          topLayout, scrollRoot, stripView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
