/*
 * Binds the community_item_topic_product layout, a LinearLayout with a rounded image, a number
 * text and a title text. Both inflate overloads end in bind, which looks up iv, tv_num and
 * tv_title in that order under the root. The first lookup that returns null stops the search and
 * becomes the id named in the thrown NullPointerException.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.community.R;

public final class CommunityItemTopicProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private CommunityItemTopicProductBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemTopicProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemTopicProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView does it only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_topic_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemTopicProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: with iv present and tv_num missing, the break leaves id at
      // R.id.tv_num and tv_title is never searched.
      id = R.id.iv;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three views were found; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new CommunityItemTopicProductBinding((LinearLayout) rootView, image, num, title);
    }
    // getResourceName gives the package:id/name form of the failed id, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
