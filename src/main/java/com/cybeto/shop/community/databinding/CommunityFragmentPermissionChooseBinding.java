/*
 * Binds the community_fragment_permission_choose layout: a LinearLayout root holding the itemRl
 * RecyclerView. inflate hands the new root to bind, which throws NullPointerException naming
 * itemRl if that ID is not found under the root.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityFragmentPermissionChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRl;

  private CommunityFragmentPermissionChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRl) {
    this.rootView = rootView;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentPermissionChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentPermissionChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent for the following
    // addView.
    View root = inflater.inflate(R.layout.community_fragment_permission_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentPermissionChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRl;
      // The found view is cast to RecyclerView, so a view of another class with this ID throws
      // ClassCastException.
      RecyclerView itemRl = rootView.findViewById(id);
      if (itemRl == null) {
        break missingId;
      }

      return new CommunityFragmentPermissionChooseBinding((LinearLayout) rootView, itemRl);
    }
    // Resolves the numeric ID to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
