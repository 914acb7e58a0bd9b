/*
 * Binds the activity_main_new layout: a RelativeLayout root holding a fragment container, a tab
 * row with four CustomRadioButtons, a login area and its tip text. inflate builds the tree and
 * calls bind. bind finds eight children by ID in order and takes a ninth reference straight from
 * the root, then returns an instance with every field set or throws on the first missing ID.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cybeto.shop.R;

import com.cybeto.shop.view.CustomRadioButton;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView;

  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the RelativeLayout root. When requested,
    // it is attached afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the exception after the block reports the first
    // view, in this order, that the layout lacks.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The four tab buttons are looked up as rb_1 to rb_4 and stored as radioButton1 to
      // radioButton4, so a button's field number matches its ID suffix.
      id = R.id.rb_1;
      CustomRadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      CustomRadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      CustomRadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      CustomRadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      // rl_login becomes relativeLayout1. It is distinct from relativeLayout2, which refers to the
      // root.
      id = R.id.rl_login;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field
      RelativeLayout relativeLayout2 = (RelativeLayout) rootView;

      // Because relativeLayout2 is taken from the root and not searched for, it cannot trigger the
      // missing-ID path. Only this lookup remains before construction.
      id = R.id.tv_login_tip;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and relativeLayout2, so getRoot() and
      // relativeLayout2 return the same view.
      return new ActivityMainNewBinding((RelativeLayout) rootView, frameLayout, linearLayout,
          radioButton1, radioButton2, radioButton3, radioButton4, relativeLayout1, relativeLayout2,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
