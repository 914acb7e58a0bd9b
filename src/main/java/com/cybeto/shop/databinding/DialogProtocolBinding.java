/*
 * Binds the dialog_protocol layout, rooted in a LinearLayout, to two ImageViews, a
 * NestedScrollView and five TextViews. inflate builds the tree and passes it to bind, which looks
 * up eight ids in order and either builds the binding or throws naming the first absent id. It
 * shares most ids with the permission dialog binding, but adds R.id.sv and uses R.id.tvContentTwo
 * in place of R.id.tv_title.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogProtocolBinding
 * <br> Description: 协议弹窗
 * <br>
 */
public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.iv_left.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the ImageView found under R.id.iv_right.
   */
  @NonNull
  public final ImageView ivLQX;

  /**
   * Scroll container found under R.id.sv; the text views may sit inside it, since findViewById
   * searches all descendants.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * Holds the TextView found under R.id.tv_agree.
   */
  @NonNull
  public final TextView tvContentFive;

  /**
   * Holds the TextView found under R.id.tv_desc.
   */
  @NonNull
  public final TextView tvContentFour;

  /**
   * Holds the TextView found under R.id.tv_dis_agree.
   */
  @NonNull
  public final TextView tvContentOne;

  /**
   * Holds the TextView found under R.id.tv_dis_desc.
   */
  @NonNull
  public final TextView tvContentThree;

  /**
   * Holds the TextView found under R.id.tvContentTwo, the only field whose id shares its name.
   */
  @NonNull
  public final TextView tvContentTwo;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLQX, @NonNull NestedScrollView nsv,
      @NonNull TextView tvContentFive, @NonNull TextView tvContentFour,
      @NonNull TextView tvContentOne, @NonNull TextView tvContentThree,
      @NonNull TextView tvContentTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLQX = ivLQX;
    this.nsv = nsv;
    this.tvContentFive = tvContentFive;
    this.tvContentFour = tvContentFour;
    this.tvContentOne = tvContentOne;
    this.tvContentThree = tvContentThree;
    this.tvContentTwo = tvContentTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned root as the dialog's own view, whereas inflating with
    // attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivLQX = (ImageView) rootView.findViewById(id);
      if (ivLQX == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView nsv = (NestedScrollView) rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvContentFive = (TextView) rootView.findViewById(id);
      if (tvContentFive == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvContentFour = (TextView) rootView.findViewById(id);
      if (tvContentFour == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      TextView tvContentOne = (TextView) rootView.findViewById(id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_dis_desc;
      TextView tvContentThree = (TextView) rootView.findViewById(id);
      if (tvContentThree == null) {
        break missingId;
      }

      // If this id is absent, id stays R.id.tvContentTwo and the message below names it.
      id = R.id.tvContentTwo;
      TextView tvContentTwo = (TextView) rootView.findViewById(id);
      if (tvContentTwo == null) {
        break missingId;
      }

      return new DialogProtocolBinding((LinearLayout) rootView, ivClose, ivLQX, nsv, tvContentFive,
          tvContentFour, tvContentOne, tvContentThree, tvContentTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
