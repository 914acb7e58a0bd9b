/*
 * Binds the views of the custom_radio_button layout, rooted in a RelativeLayout, to typed final
 * fields. inflate builds the tree and passes it to bind. bind looks up seven ids in order and
 * reuses the root itself for rlParent, then either builds the binding from all of them or throws
 * naming the first id that is absent. Several fields are tied to ids whose names differ from the
 * field names, so the lookups in bind are the reference for which view each field holds.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.CustomRadioButtonBinding
 * <br> Description: 自定义单选按钮
 * <br>
 */
public final class CustomRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Lottie animation view from the com.airbnb.lottie library, found under R.id.lottie_view.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * Same object as the root, so layout changes made through it affect the whole item.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Holds the TextView found under R.id.tv_count.
   */
  @NonNull
  public final TextView tvImportant;

  /**
   * Holds the TextView found under R.id.tv_count_multi.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the TextView found under R.id.tv_title.
   */
  @NonNull
  public final TextView tvTitleDesc;

  private CustomRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull LottieAnimationView lottieAnim, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvImportant, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.lottieAnim = lottieAnim;
    this.rlParent = rlParent;
    this.tvImportant = tvImportant;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with the parent keeps the parent's layout params while
    // still returning the item's own root; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout flParent = (FrameLayout) rootView.findViewById(id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_btn_normal;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; id still holds R.id.lottie_view here,
      // but no break can happen before the next assignment.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvImportant = (TextView) rootView.findViewById(id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tv_count_multi;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitleDesc = (TextView) rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      return new CustomRadioButtonBinding((RelativeLayout) rootView, flParent, ivIcon, ivSelected,
          lottieAnim, rlParent, tvImportant, tvTitle, tvTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
