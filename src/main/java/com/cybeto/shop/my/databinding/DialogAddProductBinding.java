/*
 * Gives typed access to the views of the dialog_add_product layout: a tab indicator, a confirm
 * text view and a view pager. The layout's root is a RelativeLayout. inflate loads the layout
 * unattached, optionally adds it to a parent, and calls bind. bind looks up the three ids in order
 * and returns a binding, or throws NullPointerException naming the first missing id.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybeto.shop.my.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogAddProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final TextView tvSure;

  /**
   * Bound from the id vp, the same id name used for the pager in activity_personal_home.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private DialogAddProductBinding(@NonNull RelativeLayout rootView, @NonNull MagicIndicator tabs,
      @NonNull TextView tvSure, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvSure = tvSure;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means root is the dialog layout itself, which bind expects.
    View root = inflater.inflate(R.layout.dialog_add_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProductBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's id, leading to the exception below.
    missingId: {
      // tabs is checked first, so it is the id reported if every view is missing.
      id = R.id.tabs;
      MagicIndicator tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogAddProductBinding((RelativeLayout) rootView, tabs, tvSure, viewPager);
    }
    // Turns the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
