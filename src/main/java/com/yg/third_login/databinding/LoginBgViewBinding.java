/*
 * Wraps the login_bg_view layout, whose root is itself a RecyclerView, so bind makes no child
 * lookups and has no missing-ID path. Both fields point at that same root view.
 */
package com.yg.third_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yg.third_login.R;

public final class LoginBgViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  private LoginBgViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootRecycler = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecycler;
  }

  @NonNull
  public static LoginBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBgViewBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and produce a binding whose @NonNull
    // fields are null; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LoginBgViewBinding((RecyclerView) rootView, recyclerView);
  }
}
