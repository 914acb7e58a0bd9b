/*
 * Gives typed access to the views of the fragment_personal_home layout. Its root is a
 * SmartRefreshLayout holding a RecyclerView and a publish ImageView. inflate loads the layout
 * unattached, optionally adds it to a parent, and calls bind. bind looks up the image and the list
 * by id, and uses the root itself as the refresh layout. It either returns a binding or throws
 * NullPointerException naming the missing id.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cybeto.shop.my.R;

public final class FragmentPersonalHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rv;

  /**
   * The same object as rootView; both names refer to the one SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind constructs this, passing the root twice.
   */
  private FragmentPersonalHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivPublish, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the SmartRefreshLayout root itself.
    View root = inflater.inflate(R.layout.fragment_personal_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalHomeBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // No lookup is needed, because the root is the refresh layout. This cast and the one below
      // throw ClassCastException if the root is another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentPersonalHomeBinding((SmartRefreshLayout) rootView, ivPublish, rv,
          refreshLayout);
    }
    // Only iv_publish or rv can be named here, since the refresh layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
