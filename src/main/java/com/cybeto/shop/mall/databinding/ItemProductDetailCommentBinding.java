/*
 * Binds the item_product_detail_comment layout. inflate builds the view tree, then bind finds five
 * child views by id: a profile image, a user name, a rating bar, a description text and a nested
 * image list. It wraps them with the ConstraintLayout root so that callers fill a comment row
 * through typed fields.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.mall.R;

public final class ItemProductDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentImageRecycler;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView userNameText;

  private ItemProductDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentImageRecycler, @NonNull TextView descText,
      @NonNull RoundedImageView profileImage, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.commentImageRecycler = commentImageRecycler;
    this.descText = descText;
    this.profileImage = profileImage;
    this.ratingBar = ratingBar;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params. The view is added
    // afterwards when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailCommentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The first lookup that returns null leaves this block early. The binding is built only when
    // all five views exist.
    missingId: {
      id = R.id.commentImageRl;
      RecyclerView commentImageRecycler = rootView.findViewById(id);
      if (commentImageRecycler == null) {
        break missingId;
      }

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

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemProductDetailCommentBinding((ConstraintLayout) rootView, commentImageRecycler,
          descText, profileImage, ratingBar, userNameText);
    }
    // Turns the numeric id into its resource name, so the message shows the id as written in the
    // layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
