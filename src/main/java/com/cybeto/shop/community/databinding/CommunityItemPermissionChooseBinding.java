/*
 * Binds the community_item_permission_choose layout, a LinearLayout holding a status image and a
 * title text. The inflate overloads create the view tree and hand it to bind, which finds statusIv
 * and then titleTv under the root. It returns a binding only if both are present, and otherwise
 * throws naming the first one missing.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityItemPermissionChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  private CommunityItemPermissionChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemPermissionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params, so the returned root must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPermissionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a true attachToParent adds the root here, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.community_item_permission_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPermissionChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked before titleTv; when both are missing the break happens here and the message names
      // statusIv.
      id = R.id.statusIv;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even though both children were found.
      return new CommunityItemPermissionChooseBinding((LinearLayout) rootView, statusIcon, title);
    }
    // Uses whichever id was assigned last before the break, converted to its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
