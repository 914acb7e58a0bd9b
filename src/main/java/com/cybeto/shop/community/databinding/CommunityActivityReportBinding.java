/*
 * Wraps the community_activity_report layout in a typed holder: inflate builds the view tree and
 * passes its root to bind, which finds the edit text, done label and toolbar by ID and stores them
 * in final fields. bind throws instead of returning a partial binding, so every public field is
 * non-null once an instance exists. The root is cast to LinearLayout, so the layout's top element
 * must be one.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final Toolbar toolbar;

  private CommunityActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEt, @NonNull TextView doneTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.doneTv = doneTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching happens in the addView
    // step, which needs a non-null parent despite the annotation.
    View root = inflater.inflate(R.layout.community_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving at the first null keeps id naming that view; e.g.
    // with doneTv absent it holds R.id.doneTv and the message carries its resource name.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.doneTv;
      TextView doneTv = rootView.findViewById(id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommunityActivityReportBinding((LinearLayout) rootView, contentEt, doneTv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
