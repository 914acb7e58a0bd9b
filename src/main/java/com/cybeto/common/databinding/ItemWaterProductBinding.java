/*
 * Gives typed, non-null references to the views of the item_water_product layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both routes end in bind, which looks up each child by id
 * and builds the instance through the private constructor. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.common.R;
import com.cybeto.common.waterfalls.WaterPraiseButton;

public final class ItemWaterProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final WaterPraiseButton ivPraise;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Holds the root view itself, cast in bind, so it is the same object that getRoot returns rather
   * than a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTitle;

  private ItemWaterProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivIcon,
      @NonNull WaterPraiseButton ivPraise, @NonNull LinearLayout llIcon, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvIcon, @NonNull TextView tvName,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPraise = ivPraise;
    this.llIcon = llIcon;
    this.rl = rl;
    this.rootLayout = rootLayout;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent while leaving insertion to the next step; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_water_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so when any check breaks out, id names exactly the
    // view that failed; for example, if iv_avatar and iv_cover are found but iv_icon is not, the
    // block exits with id equal to R.id.iv_icon and the later lookups never run.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      WaterPraiseButton ivPraise = rootView.findViewById(id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself; the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view, so every field passed to the
      // constructor is non-null.
      return new ItemWaterProductBinding((RelativeLayout) rootView, ivAvatar, ivCover, ivIcon,
          ivPraise, llIcon, rl, rootLayout, tvIcon, tvName, tvPraiseNum, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
