/*
 * Binds the community_item_piece_tag layout, a FrameLayout whose only required child is the
 * titleTv text. inflate creates the tree and passes it to bind, which looks up that one view and
 * either wraps it or throws.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityItemPieceTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private CommunityItemPieceTagBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemPieceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPieceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is added by addView when attachToParent is
    // true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.community_item_piece_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPieceTagBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; the missing id is named directly in
    // the error path below.
    TextView title = rootView.findViewById(R.id.titleTv);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new CommunityItemPieceTagBinding((FrameLayout) rootView, title);
  }
}
