/*
 * Gives typed access to the seven child views of the fragment_home layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which resolves each view by
 * id in a fixed order and stores them in final public fields. A root without every id cannot
 * produce a binding.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the SearchEmptyView found under emptyView; the field name does not reflect the view's
   * type.
   */
  @NonNull
  public final SearchEmptyView btn;

  @NonNull
  public final ImageView image;

  /**
   * Holds the LinearLayout with id ll_search.
   */
  @NonNull
  public final LinearLayout add;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Holds the TextView with id tv_search.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull SearchEmptyView btn,
      @NonNull ImageView image, @NonNull LinearLayout add, @NonNull RecyclerView recyclerView,
      @NonNull MagicIndicator tabLayout, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btn = btn;
    this.image = image;
    this.add = add;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attaching is done by the following
    // check, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, iv_logo, ll_search, rv, tab_layout, tv_search, vp. The first one that
    // returns null ends the block with id still set to it, so later views are not searched.
    missingId: {
      id = R.id.emptyView;
      // The assignment casts the found view to SearchEmptyView, so a view of another class under
      // this id throws ClassCastException.
      SearchEmptyView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout add = rootView.findViewById(id);
      if (add == null) {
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

      // The root must be a RelativeLayout for this cast to succeed, matching the getRoot return
      // type.
      return new FragmentHomeBinding((RelativeLayout) rootView, btn, image, add, recyclerView,
          tabLayout, title, viewPager);
    }
    // The message uses the full resource name, in the form package:type/entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
