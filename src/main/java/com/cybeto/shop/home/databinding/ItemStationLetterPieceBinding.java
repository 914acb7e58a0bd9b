/*
 * Keeps typed references to the seven child views of the item_station_letter_piece layout, six
 * TextViews and one RoundedImageView, along with its ConstraintLayout root. inflate produces the
 * tree, and bind resolves every child by id, stopping at the first absent one and throwing with
 * its resource name. Because the fields are final and set only in the private constructor, which
 * is reached solely through bind, each public field is non-null once an instance exists.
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

public final class ItemStationLetterPieceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView pieceNameText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemStationLetterPieceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardText, @NonNull TextView contentText, @NonNull TextView descText,
      @NonNull TextView pieceNameText, @NonNull RoundedImageView profileImage,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.awardText = awardText;
    this.contentText = contentText;
    this.descText = descText;
    this.pieceNameText = pieceNameText;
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
  public static ItemStationLetterPieceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationLetterPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station_letter_piece, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationLetterPieceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several views are missing, only the earliest in this sequence is reported; for
      // example, with descTv and titleTv both absent, the message names descTv.
      id = R.id.awardTv;
      TextView awardText = rootView.findViewById(id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.pieceNameTv;
      TextView pieceNameText = rootView.findViewById(id);
      if (pieceNameText == null) {
        break missingId;
      }

      id = R.id.profileIv;
      // If the view found under profileIv is not a RoundedImageView, this assignment throws
      // ClassCastException rather than taking the missing-id path.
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

      // Reached only when all seven lookups succeeded; the root cast requires a ConstraintLayout.
      return new ItemStationLetterPieceBinding((ConstraintLayout) rootView, awardText, contentText,
          descText, pieceNameText, profileImage, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
