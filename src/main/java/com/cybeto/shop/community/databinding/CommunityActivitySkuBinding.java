/*
 * Binds the community_activity_sku layout, exposing its fragment container frame and toolbar as
 * final fields. Both inflate overloads end in bind, which checks the two IDs in order and throws
 * NullPointerException naming the first one not found, so a returned binding always holds both
 * views.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityActivitySkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerParent;

  @NonNull
  public final Toolbar toolbar;

  private CommunityActivitySkuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerParent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerParent = fragmentContainerParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivitySkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivitySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.community_activity_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivitySkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainerParent;
      FrameLayout fragmentContainerParent = rootView.findViewById(id);
      if (fragmentContainerParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a LinearLayout, or bind ends in
      // ClassCastException.
      return new CommunityActivitySkuBinding((LinearLayout) rootView, fragmentContainerParent,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the failing integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
