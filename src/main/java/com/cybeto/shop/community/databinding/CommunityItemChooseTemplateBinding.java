/*
 * Gives typed access to the done text, rounded image and title of the
 * community_item_choose_template layout, whose root is a ConstraintLayout. Both inflate overloads
 * funnel into bind, which resolves the three children by id in the order doneTv, profileIv,
 * titleTv. It builds the binding only when every one of them exists.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.community.R;

public final class CommunityItemChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView title;

  private CommunityItemChooseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull RoundedImageView profileImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.profileImage = profileImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no container layout params, so the caller
    // adds getRoot() to a view group itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent adds the root
    // afterwards, and a null parent in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.community_item_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemChooseTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.doneTv;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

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

      // Only reached after all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is another view type.
      return new CommunityItemChooseTemplateBinding((ConstraintLayout) rootView, done, profileImage,
          title);
    }
    // If doneTv is present but profileIv is not, id still holds R.id.profileIv here, so the
    // exception names profileIv and the titleTv check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
