/*
 * Binds the thirteen required views of the fragment_home_new layout, including custom and
 * third-party views, to typed fields. Either inflate overload inflates the layout and passes its
 * top view to bind. bind looks up the ids in a fixed order, then either builds the binding or
 * throws naming the first id it cannot find.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.home.R;
import com.cybeto.shop.home.view.ApplyListView;
import com.cybeto.shop.home.view.HomeHeaderView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every field below was found at or under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator albumTabs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ApplyListView applyList;

  @NonNull
  public final Banner barBanner;

  @NonNull
  public final CoordinatorLayout coordinatorAll;

  @NonNull
  public final HomeHeaderView header;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llBarBanner;

  @NonNull
  public final RelativeLayout rlScroll;

  @NonNull
  public final SmartRefreshLayout srf;

  /**
   * Typed only as View, so any view carrying the v1 or v2 id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator albumTabs, @NonNull AppBarLayout appBar,
      @NonNull ApplyListView applyList, @NonNull Banner barBanner,
      @NonNull CoordinatorLayout coordinatorAll, @NonNull HomeHeaderView header,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout llBarBanner,
      @NonNull RelativeLayout rlScroll, @NonNull SmartRefreshLayout srf, @NonNull View v1,
      @NonNull View v2, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.albumTabs = albumTabs;
    this.appBar = appBar;
    this.applyList = applyList;
    this.barBanner = barBanner;
    this.coordinatorAll = coordinatorAll;
    this.header = header;
    this.indicator = indicator;
    this.llBarBanner = llBarBanner;
    this.rlScroll = rlScroll;
    this.srf = srf;
    this.v1 = v1;
    this.v2 = v2;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view; with attachToRoot
    // true, inflate would return parent instead. Passing parent still lets it build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.album_tabs;
      MagicIndicator albumTabs = rootView.findViewById(id);
      if (albumTabs == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apply_list;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than the missing-id error.
      ApplyListView applyList = rootView.findViewById(id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.bar_banner;
      Banner barBanner = rootView.findViewById(id);
      if (barBanner == null) {
        break missingId;
      }

      // The id cl_all fills the field coordinatorAll; the other fields are the camel-case form of
      // their ids.
      id = R.id.cl_all;
      CoordinatorLayout coordinatorAll = rootView.findViewById(id);
      if (coordinatorAll == null) {
        break missingId;
      }

      id = R.id.header;
      HomeHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_bar_banner;
      LinearLayout llBarBanner = rootView.findViewById(id);
      if (llBarBanner == null) {
        break missingId;
      }

      id = R.id.rl_scroll;
      RelativeLayout rlScroll = rootView.findViewById(id);
      if (rlScroll == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must then be a RelativeLayout
      // for the cast.
      return new FragmentHomeNewBinding((RelativeLayout) rootView, albumTabs, appBar, applyList,
          barBanner, coordinatorAll, header, indicator, llBarBanner, rlScroll, srf, v1, v2, vp);
    }
    // Example: if rl_scroll is absent, the checks before it pass and the message ends with a name
    // like package:id/rl_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
