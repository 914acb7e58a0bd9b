/*
 * Gives typed access to twenty-three views of the fragment_my layout under a RelativeLayout root.
 * R here is the class imported from com.mobile.auth, so the layout and every id below resolve
 * through it. inflate builds the tree and hands its root to bind, which resolves each id in a
 * fixed order into final public fields. The first view not found aborts construction with an
 * exception naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;
import com.cybeto.shop.ui.my.view.ItemMyTabView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The address, balance, custom, collect and order fields are ItemMyTabView instances bound to
   * ids address, cooperation, custom, feedback and ll_setting respectively.
   */
  @NonNull
  public final ItemMyTabView address;

  @NonNull
  public final ItemMyTabView balance;

  @NonNull
  public final ItemMyTabView custom;

  /**
   * Bound to customShowNumTv.
   */
  @NonNull
  public final TextView integrationNum;

  /**
   * Bound to defaultNameTv.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final ItemMyTabView collect;

  /**
   * The head, right and iconImage fields are ImageViews bound to iv_avatar, iv_coupon and
   * iv_discount.
   */
  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound to ll_custom_center; walletLinear below is bound to ll_custom_show.
   */
  @NonNull
  public final LinearLayout collectionsNum;

  @NonNull
  public final LinearLayout walletLinear;

  @NonNull
  public final ItemMyTabView order;

  /**
   * Bound to ll_user_info.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound to rl_balance; walletLl below is bound to rl_coupon.
   */
  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout walletLl;

  /**
   * The text fields from nameText through walletTitle are bound in order to tv1, tv2, tv_balance,
   * tv_coupon, tv_name and tv_num. bottomText is bound to workNumTv.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shopMoney;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView walletTitle;

  /**
   * A plain View bound to v1, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView bottomText;

  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ItemMyTabView address,
      @NonNull ItemMyTabView balance, @NonNull ItemMyTabView custom,
      @NonNull TextView integrationNum, @NonNull TextView level, @NonNull ItemMyTabView collect,
      @NonNull ImageView head, @NonNull ImageView right, @NonNull ImageView iconImage,
      @NonNull LinearLayout collectionsNum, @NonNull LinearLayout walletLinear,
      @NonNull ItemMyTabView order, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout walletLl,
      @NonNull TextView nameText, @NonNull TextView shopMoney, @NonNull TextView subtitleText,
      @NonNull TextView title, @NonNull TextView moneyText, @NonNull TextView walletTitle,
      @NonNull View divide, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.address = address;
    this.balance = balance;
    this.custom = custom;
    this.integrationNum = integrationNum;
    this.level = level;
    this.collect = collect;
    this.head = head;
    this.right = right;
    this.iconImage = iconImage;
    this.collectionsNum = collectionsNum;
    this.walletLinear = walletLinear;
    this.order = order;
    this.infoLayout = infoLayout;
    this.relTop = relTop;
    this.walletLl = walletLl;
    this.nameText = nameText;
    this.shopMoney = shopMoney;
    this.subtitleText = subtitleText;
    this.title = title;
    this.moneyText = moneyText;
    this.walletTitle = walletTitle;
    this.divide = divide;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, and attaching happens only when attachToParent is true. That
    // case requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // All twenty-three lookups share id. Each one sets id before calling findViewById, so when a
    // lookup returns null, the break leaves id on that view and none of the later views are
    // searched.
    int id;
    missingId: {
      id = R.id.address;
      // The inferred cast to ItemMyTabView throws ClassCastException if a view of another class
      // carries this id, before the null check can run.
      ItemMyTabView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cooperation;
      ItemMyTabView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.custom;
      ItemMyTabView custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customShowNumTv;
      TextView integrationNum = rootView.findViewById(id);
      if (integrationNum == null) {
        break missingId;
      }

      id = R.id.defaultNameTv;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.feedback;
      ItemMyTabView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_custom_center;
      LinearLayout collectionsNum = rootView.findViewById(id);
      if (collectionsNum == null) {
        break missingId;
      }

      id = R.id.ll_custom_show;
      LinearLayout walletLinear = rootView.findViewById(id);
      if (walletLinear == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      // ll_setting is cast to ItemMyTabView, so the layout must declare that custom view under
      // this id even though the id starts with ll_.
      ItemMyTabView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout walletLl = rootView.findViewById(id);
      if (walletLl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView shopMoney = rootView.findViewById(id);
      if (shopMoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView walletTitle = rootView.findViewById(id);
      if (walletTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // findViewById returns the view itself when its own id matches, so v1 is found whether it is
      // a descendant or the root.
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.workNumTv;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Reordering either list swaps
      // views between fields of the same type without any compile error.
      return new FragmentMyBinding((RelativeLayout) rootView, address, balance, custom,
          integrationNum, level, collect, head, right, iconImage, collectionsNum, walletLinear,
          order, infoLayout, relTop, walletLl, nameText, shopMoney, subtitleText, title,
          moneyText, walletTitle, divide, bottomText);
    }
    // Reached only through a break, with id set to the missing view, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
