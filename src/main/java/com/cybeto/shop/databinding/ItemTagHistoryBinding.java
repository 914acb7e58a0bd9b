/*
 * Binds the item_tag_history layout, a FrameLayout root around one TextView; bind exposes the root
 * both through getRoot and as tagContainer, and finds the text view by id.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

public final class ItemTagHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final TextView tagText;

  private ItemTagHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tagContainer, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but added by hand, so bind always
    // receives the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.item_tag_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id stays unassigned until the tag_text lookup, and reading it after the block is legal only
    // because the single break follows that assignment.
    missingId: {
      // The root itself is also exposed as a field.
      FrameLayout tagContainer = (FrameLayout) rootView;

      id = R.id.tag_text;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as tagContainer, so both fields refer
      // to the same FrameLayout.
      return new ItemTagHistoryBinding((FrameLayout) rootView, tagContainer, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
