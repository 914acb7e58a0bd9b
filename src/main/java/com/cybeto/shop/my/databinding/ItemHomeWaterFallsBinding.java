/*
 * Binds the item_home_water_falls layout, a LinearLayout root with one required RoundedImageView.
 * inflate creates the view tree and passes it to bind, which finds the image by id and reuses the
 * root as llContainer.
 */
package com.cybeto.shop.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.my.R;

public final class ItemHomeWaterFallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final LinearLayout llContainer;

  private ItemHomeWaterFallsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView iv,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.iv = iv;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWaterFallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWaterFallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater takes only layout params from parent. The explicit addView then
    // attaches the view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_water_falls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWaterFallsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv is the only child looked up, so a missing-view failure here always names iv.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // llContainer is the root itself; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new ItemHomeWaterFallsBinding((LinearLayout) rootView, iv, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
