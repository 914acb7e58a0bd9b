/*
 * Binds the tab_main_home_magic layout, a RelativeLayout root holding a tab icon and a tab label;
 * inflate builds the tree and bind finds both children by id and returns them with the root.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;

public final class TabMainHomeMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private TabMainHomeMagicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainHomeMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainHomeMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The returned root is the tab layout itself, and
    // when attachToParent is true it is added to parent by hand.
    View root = inflater.inflate(R.layout.tab_main_home_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainHomeMagicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the label, so if both ids are missing, the exception names only
      // tab_icon.
      id = R.id.tab_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tab_label;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Both lookups succeeded, so the fields are non-null; the root cast assumes a RelativeLayout
      // root.
      return new TabMainHomeMagicBinding((RelativeLayout) rootView, iconImage, labelText);
    }
    // getResourceName maps the id left in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
