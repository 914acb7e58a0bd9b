/*
 * Binds the search_history_view layout: a RelativeLayout root containing a history LinearLayout, a
 * TagFlowLayout and a clear TextView. inflate builds the tree and passes it to bind, which looks
 * up the three children by id in that order. It returns them with the root, or throws naming the
 * first id it could not find.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybeto.shop.R;
import com.cybeto.shop.view.flowlayout.TagFlowLayout;

public final class SearchHistoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * This field uses the project's own TagFlowLayout type, so the cast in bind fails if the
   * tag_layout id is on another view class.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView clearText;

  private SearchHistoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyLayout, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView clearText) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.tagLayout = tagLayout;
    this.clearText = clearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields the layout's own root with layout
    // params derived from parent. A true flag then adds that root to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.search_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyLayout;
      LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = (TextView) rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      return new SearchHistoryViewBinding((RelativeLayout) rootView, historyLayout, tagLayout,
          clearText);
    }
    // For example, a tree with historyLayout but no tag_layout reports the tag_layout name, since
    // id was set to it just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
