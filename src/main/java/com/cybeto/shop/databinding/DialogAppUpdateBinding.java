/*
 * Binds the views of the dialog_app_update layout, rooted in a FrameLayout, to typed final fields
 * for an update dialog. The dialog has a scrolling description list, a progress bar and its text.
 * inflate builds the tree and passes it to bind, which finds five ids in a fixed order and returns
 * a binding only when all of them are present.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

/**
 * <br> ClassName:   com.cybeto.shop.databinding.DialogAppUpdateBinding
 * <br> Description: APP版本升级弹框
 * <br>
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * RecyclerView found under R.id.descRv; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the TextView found under R.id.progressDescTv.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpgrade;

  private DialogAppUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's id; if R.id.progress is absent,
    // bind throws before tvProgress is searched and the message names progress.
    missingId: {
      id = R.id.descRv;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDescTv;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView tvUpdateTitle = (TextView) rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView tvUpgrade = (TextView) rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // type.
      return new DialogAppUpdateBinding((FrameLayout) rootView, rvContent, progressBar, tvProgress,
          tvUpdateTitle, tvUpgrade);
    }
    // getResourceName gives the package-qualified resource name, so the message shows the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
