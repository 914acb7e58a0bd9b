/*
 * Binds the community_layout_mojito_cover layout, a ConstraintLayout holding a download image and
 * a number text. A caller inflates it, optionally attaching it to a parent, or binds an existing
 * root. In both cases bind looks up downloadIv and then numTv and throws if either is absent.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityLayoutMojitoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView num;

  private CommunityLayoutMojitoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull TextView num) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutMojitoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached; the caller places getRoot() in a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutMojitoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; a true attachToParent adds the root here, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.community_layout_mojito_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutMojitoCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names downloadIv, not numTv.
      id = R.id.downloadIv;
      ImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // All lookups succeeded at this point; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new CommunityLayoutMojitoCoverBinding((ConstraintLayout) rootView, downloadIcon, num);
    }
    // id is the resource whose lookup failed, shown in package:id/name form, for example
    // <package>:id/numTv when only the number text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
