/*
 * Wraps the none_like_empty_view layout, holding its LinearLayout root and the TextView with id
 * tv_go_home. inflate builds the tree, and bind resolves that one child, throwing a
 * NullPointerException that names tv_go_home when it is absent.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.home.R;

public final class NoneLikeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goHomeText;

  private NoneLikeEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView goHomeText) {
    this.rootView = rootView;
    this.goHomeText = goHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneLikeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneLikeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only shapes layout params, and attaching happens
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.none_like_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneLikeEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_go_home;
      TextView goHomeText = rootView.findViewById(id);
      if (goHomeText == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new NoneLikeEmptyViewBinding((LinearLayout) rootView, goHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
