/*
 * Binds the dialog_permission layout, rooted in a LinearLayout, to two ImageView and five TextView
 * fields. inflate builds the tree and passes it to bind. bind searches seven ids in a fixed order,
 * then either builds the binding or throws naming the first id that is absent. The field names do
 * not follow the ids, so bind is the reference for which view each field holds.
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
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogPermissionBinding
 * <br> Description: 权限声明窗口
 * <br>
 */
public final class DialogPermissionBinding implements ViewBinding {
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
  public final ImageView ivLock;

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
   * Holds the TextView found under R.id.tv_title.
   */
  @NonNull
  public final TextView tvContentTwo;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLock, @NonNull TextView tvContentFive, @NonNull TextView tvContentFour,
      @NonNull TextView tvContentOne, @NonNull TextView tvContentThree,
      @NonNull TextView tvContentTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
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
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays manual, so with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both tv_desc and tv_title are absent, the break at
    // tv_desc comes first and only that name is reported.
    missingId: {
      id = R.id.iv_left;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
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

      id = R.id.tv_title;
      TextView tvContentTwo = (TextView) rootView.findViewById(id);
      if (tvContentTwo == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, ivClose, ivLock, tvContentFive,
          tvContentFour, tvContentOne, tvContentThree, tvContentTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
