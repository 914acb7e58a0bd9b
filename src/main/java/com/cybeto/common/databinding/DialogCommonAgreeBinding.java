/*
 * View binding for the agree/disagree dialog layout. bind finds six required child views under a
 * LinearLayout root and stores them in final fields, and both inflate overloads end in bind. A
 * missing child makes bind throw rather than return a partial binding.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.common.R;

/**
 * 填充(inflate)、绑定(bind)R.layout.dialog_common_agree中的控件到 DialogCommonAgreeBinding {@link ViewBinding}
 */
public final class DialogCommonAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisAgree;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonAgreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDouble,
      @NonNull TextView tvAgree, @NonNull TextView tvDesc, @NonNull TextView tvDisAgree,
      @NonNull TextView tvSingle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDouble = llDouble;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisAgree = tvDisAgree;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the layout root
    // rather than the parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view, leaving its id in id for the
    // message.
    missingId: {
      id = R.id.ll_double;
      LinearLayout llDouble = rootView.findViewById(id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      TextView tvDisAgree = rootView.findViewById(id);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new DialogCommonAgreeBinding((LinearLayout) rootView, llDouble, tvAgree, tvDesc,
          tvDisAgree, tvSingle, tvTitle);
    }
    // getResourceName turns the missing numeric id into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
