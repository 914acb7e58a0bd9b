/*
 * Typed holder for the views of the layout_content layout. inflate builds the layout and may add
 * it to a parent before calling bind. bind finds the background view and the content FrameLayout
 * by ID and keeps both with the root. The background is held as a plain View, so no cast limits
 * what type it can be.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lanrorel.mojito.R;

public final class LayoutContentBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final View backgroundView;
   @NonNull
   public final FrameLayout contentLayout;

   private LayoutContentBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull FrameLayout contentLayout) {
      this.rootView = rootView;
      this.backgroundView = backgroundView;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static LayoutContentBinding bind(@NonNull View rootView) {
      // The lookups run in order, backgroundView then contentLayout. If backgroundView is missing,
      // the method exits with that ID before contentLayout is ever checked.
      int id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView != null) {
         id = R.id.contentLayout;
         FrameLayout contentLayout = (FrameLayout)rootView.findViewById(id);
         if (contentLayout != null) {
            return new LayoutContentBinding((FrameLayout)rootView, backgroundView, contentLayout);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static LayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is attached by hand afterwards, only when attachToParent is true. That path needs
      // a non-null parent.
      View root = inflater.inflate(R.layout.layout_content, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
