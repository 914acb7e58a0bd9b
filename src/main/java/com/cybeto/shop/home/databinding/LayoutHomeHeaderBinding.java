/*
 * Wraps the layout_home_header layout, whose LinearLayout root also serves as the headerLayout
 * field. bind finds five children by id in order and takes headerLayout from the root itself. If
 * any lookup fails it throws with the name of the first missing id; the inflate overloads create
 * the tree and delegate to bind.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.home.R;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the one returned by getRoot, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final FrameLayout noticeLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView sloganImage;

  private LayoutHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sloganImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout searchLayout, @NonNull ImageView noticeImage,
      @NonNull FrameLayout noticeLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.sloganImage = sloganImage;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.noticeImage = noticeImage;
    this.noticeLayout = noticeLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_slogan;
      ImageView sloganImage = rootView.findViewById(id);
      if (sloganImage == null) {
        break missingId;
      }

      // headerLayout is taken from the root rather than looked up, so no id check applies, and a
      // root that is not a LinearLayout throws ClassCastException here, before ll_search is
      // searched.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeImage = rootView.findViewById(id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      FrameLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      return new LayoutHomeHeaderBinding((LinearLayout) rootView, sloganImage, headerLayout,
          searchLayout, noticeImage, noticeLayout, searchText);
    }
    // The message uses the resource name of whichever id was last assigned, for example tv_search
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
