/*
 * Binds the home_head_banner layout. The inflate overloads build the view tree and hand its root
 * to bind, which looks up three Banner children by id and stores them with the root in final
 * fields. bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;
import com.youth.banner.Banner;

public final class HomeHeadBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerFirst;

  @NonNull
  public final Banner bannerSecond;

  @NonNull
  public final Banner bannerThird;

  private HomeHeadBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerFirst,
      @NonNull Banner bannerSecond, @NonNull Banner bannerThird) {
    this.rootView = rootView;
    this.bannerFirst = bannerFirst;
    this.bannerSecond = bannerSecond;
    this.bannerThird = bannerThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // while still returning the layout's own root. Attaching is done by hand below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves id naming the first missing child. For
    // example, with bannerFirst present and bannerSecond absent, the message names bannerSecond
    // and bannerThird is never searched.
    missingId: {
      id = R.id.bannerFirst;
      Banner bannerFirst = (Banner) rootView.findViewById(id);
      if (bannerFirst == null) {
        break missingId;
      }

      id = R.id.bannerSecond;
      Banner bannerSecond = (Banner) rootView.findViewById(id);
      if (bannerSecond == null) {
        break missingId;
      }

      id = R.id.bannerThird;
      Banner bannerThird = (Banner) rootView.findViewById(id);
      if (bannerThird == null) {
        break missingId;
      }

      return new HomeHeadBannerBinding((LinearLayout) rootView, bannerFirst, bannerSecond,
          bannerThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
