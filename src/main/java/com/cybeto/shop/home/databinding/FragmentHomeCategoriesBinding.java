/*
 * Binds the fragment_home_categories layout, whose top FrameLayout doubles as the container field,
 * plus a refresh layout and a list looked up by id; bind throws naming the first id it cannot
 * find.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.home.R;

public final class FragmentHomeCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout innerSrf;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull SmartRefreshLayout innerSrf,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.innerSrf = innerSrf;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_home_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      FrameLayout container = (FrameLayout) rootView;

      // The field names differ from the ids: inner_srf fills innerSrf and rv fills recyclerView.
      id = R.id.inner_srf;
      SmartRefreshLayout innerSrf = rootView.findViewById(id);
      if (innerSrf == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentHomeCategoriesBinding((FrameLayout) rootView, container, innerSrf,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
