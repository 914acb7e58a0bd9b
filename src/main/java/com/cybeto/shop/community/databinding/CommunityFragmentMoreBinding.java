/*
 * Binds the community_fragment_more layout, exposing its cancel, delete, edit, permission and
 * report labels, the two grouping layouts and the editLine view. bind checks the eight IDs in
 * declaration order and throws on the first absent one, so a successful binding holds all eight.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.community.R;

public final class CommunityFragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View editLine;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView permissionChooseTv;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final LinearLayout selfLayout;

  private CommunityFragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView deleteTv, @NonNull View editLine, @NonNull TextView editTv,
      @NonNull TextView permissionChooseTv, @NonNull LinearLayout reportLayout,
      @NonNull TextView reportTv, @NonNull LinearLayout selfLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.editLine = editLine;
    this.editTv = editTv;
    this.permissionChooseTv = permissionChooseTv;
    this.reportLayout = reportLayout;
    this.reportTv = reportTv;
    this.selfLayout = selfLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root joins the parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.community_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups are independent, so their order only decides which ID the error reports
      // when several are missing; e.g. with deleteTv and reportTv both absent, the message names
      // deleteTv.
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      // editLine is looked up as a plain View, so it may be of any view class in the layout.
      id = R.id.editLine;
      View editLine = rootView.findViewById(id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.permissionChooseTv;
      TextView permissionChooseTv = rootView.findViewById(id);
      if (permissionChooseTv == null) {
        break missingId;
      }

      // Each assignment casts the found view to the declared type, so an ID placed on an element
      // of another type makes bind throw ClassCastException rather than NullPointerException.
      id = R.id.reportLayout;
      LinearLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.selfLayout;
      LinearLayout selfLayout = rootView.findViewById(id);
      if (selfLayout == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root itself must be a LinearLayout for the
      // cast to succeed.
      return new CommunityFragmentMoreBinding((LinearLayout) rootView, cancelTv, deleteTv, editLine,
          editTv, permissionChooseTv, reportLayout, reportTv, selfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
