/*
 * Wraps the community_item_desigin_show_product layout, whose ConstraintLayout root holds a
 * rounded image, a title and a small type image. Callers inflate it, optionally into a parent, or
 * bind a view that was already inflated. Either way bind does the lookups and returns a binding
 * whose three fields are all non-null, or it throws naming the first child it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.community.R;

public final class CommunityItemDesiginShowProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeIcon;

  private CommunityItemDesiginShowProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView profileImage, @NonNull TextView title, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemDesiginShowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving placement of getRoot() to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemDesiginShowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflation never attaches; attachment is done by addView only when asked,
    // which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.community_item_desigin_show_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemDesiginShowProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // profileIv is checked first, so a layout missing several children reports this one before
      // titleTv or typeIv.
      id = R.id.profileIv;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // The three views are kept as found; the root cast fails with ClassCastException unless the
      // layout's root is a ConstraintLayout.
      return new CommunityItemDesiginShowProductBinding((ConstraintLayout) rootView, profileImage,
          title, typeIcon);
    }
    // id holds the resource that failed, and getResourceName renders it as package:id/name, for
    // example <package>:id/typeIv when only the type image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
