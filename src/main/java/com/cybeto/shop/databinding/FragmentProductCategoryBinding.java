/*
 * Gives typed access to the eight child views of the fragment_product_category layout under a
 * RelativeLayout root. Either inflate overload builds the view tree and passes the root to bind.
 * bind resolves every view by id in a fixed order and keeps them in final public fields, or throws
 * naming the first id it cannot find.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.cybeto.shop.R;

import com.cybeto.shop.ui.search.view.SearchEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentProductCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the SearchEmptyView found under emptyView.
   */
  @NonNull
  public final SearchEmptyView btn;

  /**
   * Bound to iv_back.
   */
  @NonNull
  public final ImageView image;

  /**
   * Despite its name, this is a LinearLayout, bound to ll_search.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  /**
   * A LinearLayout bound to ll_top.
   */
  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Bound to tv_search.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private FragmentProductCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEmptyView btn, @NonNull ImageView image,
      @NonNull LinearLayout relativeLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView recyclerView, @NonNull MagicIndicator tabLayout,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btn = btn;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. It is attached by the following
    // check, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, iv_back, ll_search, ll_top, rv, tab_layout, tv_search, vp. For
    // example, if ll_top is absent, the block is left with id set to ll_top, and rv, tab_layout,
    // tv_search and vp are not searched.
    missingId: {
      id = R.id.emptyView;
      SearchEmptyView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // Both ll_search and ll_top are cast to LinearLayout on assignment, so a different widget
      // class under either id throws ClassCastException rather than the missing-view exception.
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, the type getRoot returns. The argument
      // order must match the constructor because several parameters share a type.
      return new FragmentProductCategoryBinding((RelativeLayout) rootView, btn, image,
          relativeLayout, rightLayout, recyclerView, tabLayout, title, viewPager);
    }
    // getResourceName resolves the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
