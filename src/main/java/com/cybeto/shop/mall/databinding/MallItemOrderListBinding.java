/*
 * Binds the layout mall_item_order_list, whose FrameLayout root contains a RecyclerView and two
 * TextViews. inflate creates the view, optionally adds it to a parent, then calls bind. bind finds
 * each child by id and either returns a holder with final references or throws naming the first
 * missing id.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

public final class MallItemOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView packageRv;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvTime;

  private MallItemOrderListBinding(@NonNull FrameLayout root, @NonNull RecyclerView packageRv,
      @NonNull TextView tvPackageNum, @NonNull TextView tvTime) {
    this.root = root;
    this.packageRv = packageRv;
    this.tvPackageNum = tvPackageNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout params. If attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.mall_item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. Checks run
    // package_rv, tv_package_num, tv_time, so the earliest absent one is reported.
    missingId: {
      id = R.id.package_rv;
      RecyclerView packageRv = rootView.findViewById(id);
      if (packageRv == null) {
        break missingId;
      }

      id = R.id.tv_package_num;
      TextView tvPackageNum = rootView.findViewById(id);
      if (tvPackageNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MallItemOrderListBinding((FrameLayout) rootView, packageRv, tvPackageNum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
