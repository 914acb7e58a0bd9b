/*
 * Keeps typed references to the five child views of the item_station_letter_like layout plus its
 * LinearLayout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by id in a fixed order and constructs the holder only when all are present;
 * otherwise it throws, naming the first id not found.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.home.R;

public final class ItemStationLetterLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView userImage;

  private ItemStationLetterLikeBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull RoundedImageView profileImage, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull RoundedImageView userImage) {
    this.rootView = rootView;
    this.descText = descText;
    this.profileImage = profileImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationLetterLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationLetterLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is fixed at false here; a non-null parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_station_letter_like, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationLetterLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it names the view that failed;
      // if descTv is found but profileIv is not, the message reports profileIv.
      id = R.id.descTv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.profileIv;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userImgIv;
      RoundedImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStationLetterLikeBinding((LinearLayout) rootView, descText, profileImage,
          timeText, titleText, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
