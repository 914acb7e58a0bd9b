/*
 * Gives typed access to the thirteen id'd views of the activity_publish_design layout: the title
 * and content fields, two lists for pictures and products, a scroll view, a check toggle, and back
 * and publish controls. inflate loads the layout unattached, adds it to a parent only if asked,
 * then passes the root to bind. bind looks up every id in a fixed order and returns a binding only
 * when all are present. Otherwise it throws NullPointerException with the resource name of the
 * first missing one.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.my.R;

public final class ActivityPublishDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final FrameLayout rlPublish;

  /**
   * Refers to the descendant with id root, not to the RelativeLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * A second RecyclerView, separate from rvPic; the two are told apart only by their ids.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Bound from the id sv.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityPublishDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llBack, @NonNull LinearLayout llCheck,
      @NonNull FrameLayout rlPublish, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvProduct,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvNum, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.llBack = llBack;
    this.llCheck = llCheck;
    this.rlPublish = rlPublish;
    this.rootLayout = rootLayout;
    this.rvPic = rvPic;
    this.rvProduct = rvProduct;
    this.scrollView = scrollView;
    this.tvNum = tvNum;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so bind receives its root. Attaching happens
    // afterwards if requested.
    View root = inflater.inflate(R.layout.activity_publish_design, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDesignBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Any missing view breaks out with id set to its id. The block's final return means the code
    // after it runs only on failure.
    missingId: {
      // The order below fixes which id is named when more than one view is missing; et_content is
      // checked first.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The check icon and its container ll_check are separate required views; either one missing
      // fails the bind.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.rl_publish;
      FrameLayout rlPublish = rootView.findViewById(id);
      if (rlPublish == null) {
        break missingId;
      }

      // The lookup also tests the root view itself, so the root would match if it had this id.
      id = R.id.root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      // Checked after rv_pic, so a missing rv_pic is reported even if this list is missing too.
      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityPublishDesignBinding((RelativeLayout) rootView, etContent, etTitle, ivBack,
          ivCheck, llBack, llCheck, rlPublish, rootLayout, rvPic, rvProduct, scrollView, tvNum,
          tvPublish);
    }
    // Reports the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
