/*
 * Binds the activity_setting layout, a LinearLayout root with twenty required children: several
 * row containers, two Switch toggles, images and text views. inflate builds the tree and passes it
 * to bind. bind looks each child up by ID in alphabetical ID order, then returns an instance with
 * every field set or throws on the first ID it cannot find. Field names are numbered by type and
 * not by ID, so the ID-to-field mapping below matters when editing.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cybeto.shop.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID icp_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Looked up by ID iv_avatar.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Looked up by ID iv_back.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Looked up by ID pushLayout, the container for switchButton1.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Looked up by ID pushSwitch.
   */
  @NonNull
  public final Switch switchButton1;

  /**
   * Looked up by ID recommendDescTv.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Looked up by ID recommendLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Looked up by ID recommendSwitch.
   */
  @NonNull
  public final Switch switchButton2;

  /**
   * relativeLayout1 to relativeLayout5 map to rl_avatar, rl_privacy, rl_service, rl_user_name and
   * rl_user_phone in that order.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  /**
   * textView2 maps to ID text1, which is offset by one from its field number. textView1 is taken
   * by recommendDescTv.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * textView4 maps to tv_name and textView5 to tv_phone.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * textView7 maps to tv_text1 and textView8 to tv_text2, so the ID digits differ from the field
   * digits by six.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means keeping the
   * field, parameter, assignment and constructor call positions aligned, because several
   * parameters share a type and a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout,
      @NonNull Switch switchButton1, @NonNull TextView textView1,
      @NonNull ConstraintLayout constraintLayout, @NonNull Switch switchButton2,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.frameLayout = frameLayout;
    this.switchButton1 = switchButton1;
    this.textView1 = textView1;
    this.constraintLayout = constraintLayout;
    this.switchButton2 = switchButton2;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the LinearLayout root. When attachToParent
    // is true, it is attached next to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty lookups. For example, if iv_back is missing, id holds
    // iv_back when the break fires, and the exception names it even though icp_layout and
    // iv_avatar were found.
    int id;
    missingId: {
      id = R.id.icp_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.pushLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Expects an android.widget.Switch. A different widget class under this ID would fail the
      // cast implied by the assignment and not this null check.
      id = R.id.pushSwitch;
      Switch switchButton1 = rootView.findViewById(id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.recommendDescTv;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recommendSwitch;
      Switch switchButton2 = rootView.findViewById(id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout relativeLayout4 = rootView.findViewById(id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_user_phone;
      RelativeLayout relativeLayout5 = rootView.findViewById(id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      // From here the lookups fill textView2 through textView8, in alphabetical ID order and not
      // in field number order relative to textView1.
      id = R.id.text1;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, and a root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, linearLayout, imageView1, imageView2,
          frameLayout, switchButton1, textView1, constraintLayout, switchButton2, relativeLayout1,
          relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
