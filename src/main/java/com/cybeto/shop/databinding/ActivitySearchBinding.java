/*
 * Binds the activity_search layout: a LinearLayout root with an empty-result view, a keyword
 * field, a history view, a result list, a title bar and a search text view. inflate builds the
 * tree and calls bind. bind resolves the six children by ID in a fixed order, returning an
 * instance with all fields set or throwing on the first absent one.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybeto.common.view.TitleToolbar;
import com.cybeto.shop.R;
import com.cybeto.shop.ui.search.view.SearchEmptyView;
import com.cybeto.shop.ui.search.view.SearchHistoryView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchEmptyView emptyView;

  /**
   * Looked up by ID et_keyword.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SearchHistoryView historyView;

  /**
   * Looked up by ID rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TitleToolbar looked up by ID title_bar, not an androidx Toolbar.
   */
  @NonNull
  public final TitleToolbar toolbar;

  /**
   * Looked up by ID tv_search.
   */
  @NonNull
  public final TextView textView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchEmptyView emptyView, @NonNull EditText searchEditText,
      @NonNull SearchHistoryView historyView, @NonNull RecyclerView recyclerView,
      @NonNull TitleToolbar toolbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchEditText = searchEditText;
    this.historyView = historyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root, not the parent, reaches bind. Attaching
    // happens afterwards only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. When the layout lacks several views, only the first
    // one in this sequence is reported.
    missingId: {
      id = R.id.emptyView;
      SearchEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.historyView;
      // The lookup result must be a SearchHistoryView. A view of another class under historyView
      // would fail the assignment's implicit cast and not the null check.
      SearchHistoryView historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, emptyView, searchEditText,
          historyView, recyclerView, toolbar, textView);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
