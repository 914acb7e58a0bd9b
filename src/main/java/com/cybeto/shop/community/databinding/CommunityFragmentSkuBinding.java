/*
 * Binds the community_fragment_sku layout, whose LinearLayout root contains an app bar, a
 * coordinator panel, price and name labels, a profile image, a search field with its own list, a
 * button and a second list. bind resolves all fifteen child IDs in a fixed order and builds the
 * binding only if every one is present, so each public field is non-null for the binding's life.
 * Views are found anywhere in the root's subtree, so how they are nested in the layout does not
 * matter to bind.
 */
package com.cybeto.shop.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cybeto.shop.community.R;

public final class CommunityFragmentSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final CoordinatorLayout contentPanel;

  @NonNull
  public final TextView discountTypeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noFoundPhoneModelTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final TextInputEditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRl;

  @NonNull
  public final MaterialButton skuBtn;

  @NonNull
  public final RecyclerView skuRl;

  @NonNull
  public final Space space;

  private CommunityFragmentSkuBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull CoordinatorLayout contentPanel, @NonNull TextView discountTypeTv,
      @NonNull TextView nameTv, @NonNull TextView noFoundPhoneModelTv,
      @NonNull TextView originPriceTv, @NonNull TextView priceTv,
      @NonNull RoundedImageView profileIv, @NonNull TextInputEditText searchEt,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRl,
      @NonNull MaterialButton skuBtn, @NonNull RecyclerView skuRl, @NonNull Space space) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.contentPanel = contentPanel;
    this.discountTypeTv = discountTypeTv;
    this.nameTv = nameTv;
    this.noFoundPhoneModelTv = noFoundPhoneModelTv;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.profileIv = profileIv;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.searchRl = searchRl;
    this.skuBtn = skuBtn;
    this.skuRl = skuRl;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachment, when requested, is a single explicit addView on a
    // parent that must then be non-null.
    View root = inflater.inflate(R.layout.community_fragment_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentSkuBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first absent ID; e.g. if both searchEt and skuRl were missing, id
    // would still hold R.id.searchEt when the block exits, since searchEt is checked earlier.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      // contentPanel is expected as a CoordinatorLayout; the implicit cast on assignment throws
      // ClassCastException if the element with this ID is another layout type.
      id = R.id.contentPanel;
      CoordinatorLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.discountTypeTv;
      TextView discountTypeTv = rootView.findViewById(id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noFoundPhoneModelTv;
      TextView noFoundPhoneModelTv = rootView.findViewById(id);
      if (noFoundPhoneModelTv == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // profileIv and the next lookup use types from libraries outside the platform,
      // RoundedImageView and TextInputEditText, so the layout must declare these exact classes or
      // subclasses of them.
      id = R.id.profileIv;
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      TextInputEditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // searchRl and skuRl are two separate RecyclerViews with their own IDs, and each is checked
      // on its own.
      id = R.id.searchRl;
      RecyclerView searchRl = rootView.findViewById(id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.skuBtn;
      MaterialButton skuBtn = rootView.findViewById(id);
      if (skuBtn == null) {
        break missingId;
      }

      id = R.id.skuRl;
      RecyclerView skuRl = rootView.findViewById(id);
      if (skuRl == null) {
        break missingId;
      }

      // space is a Space widget, which draws nothing, yet it is still required and its absence
      // fails the bind like any other view.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // All fifteen views are passed in declaration order to the private constructor, which only
      // stores them; the root is cast to LinearLayout unchecked.
      return new CommunityFragmentSkuBinding((LinearLayout) rootView, appbar, constraintLayoutRoot,
          contentPanel, discountTypeTv, nameTv, noFoundPhoneModelTv, originPriceTv, priceTv,
          profileIv, searchEt, searchLayout, searchRl, skuBtn, skuRl, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced, so callers that
    // handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
