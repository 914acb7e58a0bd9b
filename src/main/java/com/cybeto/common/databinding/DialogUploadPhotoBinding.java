/*
 * View binding for the upload progress layout. bind finds the ProgressBar and its companion
 * TextView under a LinearLayout root, and the inflate overloads build the layout and delegate to
 * bind.
 */
package com.cybeto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.common.R;

/**
 * 填充(inflate)、绑定(bind)R.layout.dialog_upload_photo中的控件到 DialogUploadPhotoBinding {@link ViewBinding}
 */
public final class DialogUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  private DialogUploadPhotoBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A missing progress or tvProgress view breaks out with id set to that view, skipping
    // construction.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element.
      return new DialogUploadPhotoBinding((LinearLayout) rootView, progress, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the absent view's resource, converted from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
