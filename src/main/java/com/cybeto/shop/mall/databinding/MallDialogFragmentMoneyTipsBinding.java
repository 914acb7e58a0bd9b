/*
 * Binds the single view of the money-tips dialog layout. inflate builds the tree and passes it to
 * bind, which looks up sureTv and either wraps it with the root or throws with that id's resource
 * name.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.mall.R;

/**
 * Holds the confirm button of R.layout.mall_dialog_fragment_money_tips. The root must be a
 * LinearLayout.
 */
public final class MallDialogFragmentMoneyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sureTv;

  private MallDialogFragmentMoneyTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogFragmentMoneyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and with no parent it gets no LayoutParams from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogFragmentMoneyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its LayoutParams, but attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mall_dialog_fragment_money_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogFragmentMoneyTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still set to R.id.sureTv, which the
    // message then names.
    missingId: {
      id = R.id.sureTv;
      TextView sureTv = (TextView) rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      return new MallDialogFragmentMoneyTipsBinding((LinearLayout) rootView, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
