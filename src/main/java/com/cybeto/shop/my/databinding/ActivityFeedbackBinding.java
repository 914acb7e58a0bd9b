/*
 * Gives typed access to the eleven id'd views of the activity_feedback layout: the title and
 * content fields, the picture list, the scroll view, the back and publish controls and three text
 * views. inflate loads the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up every id under the root in a fixed order. It builds the
 * binding only when all of them are found, and otherwise throws NullPointerException naming the
 * first id that is missing.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final FrameLayout rlPublish;

  /**
   * Holds the view with id root, a descendant found by lookup; it is not the layout root that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * Bound from the id sv, so the field name does not match the layout id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llBack,
      @NonNull FrameLayout rlPublish, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvPic, @NonNull NestedScrollView scrollView, @NonNull TextView tv,
      @NonNull TextView tvNum, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.rlPublish = rlPublish;
    this.rootLayout = rootLayout;
    this.rvPic = rvPic;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvNum = tvNum;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because bind must receive the inflated root, not the parent. Attaching
    // is done below instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. Falling
    // through the end of the block never happens, because the block ends in a return.
    missingId: {
      // The lookup order decides which id is reported when several views are missing; here a
      // missing et_content is reported first.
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

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_publish;
      FrameLayout rlPublish = rootView.findViewById(id);
      if (rlPublish == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so this could match the root view if it carried
      // this id.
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

      id = R.id.sv;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, etContent, etTitle, ivBack,
          llBack, rlPublish, rootLayout, rvPic, scrollView, tv, tvNum, tvPublish);
    }
    // Turns the numeric id into its resource name, such as its package, type and entry, so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
