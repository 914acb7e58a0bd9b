/*
 * Keeps typed references to the four child views of the item_station_letter_module layout and its
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind checks
 * contentTv, profileIv, timeTv and titleTv in that order and throws on the first one absent, so it
 * returns a holder only when all four were found.
 */
package com.cybeto.shop.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.home.R;

public final class ItemStationLetterModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemStationLetterModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull RoundedImageView profileImage,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.profileImage = profileImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationLetterModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationLetterModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching happens only through the addView below, and
    // only on request.
    View root = inflater.inflate(R.layout.item_station_letter_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationLetterModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Reassigning id before each findViewById keeps it pointing at the current lookup, which is
      // the id the exception after the block reports.
      id = R.id.contentTv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      // bind accepts any View, but this cast requires the root to be a ConstraintLayout.
      return new ItemStationLetterModuleBinding((ConstraintLayout) rootView, contentText,
          profileImage, timeText, titleText);
    }
    // The numeric id is converted to its resource name for the message, and a NullPointerException
    // is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
