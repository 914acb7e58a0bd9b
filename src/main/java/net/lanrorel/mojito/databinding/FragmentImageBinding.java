/*
 * Typed holder for the views of the fragment_image layout. inflate builds the layout, optionally
 * adds it to a parent, and then calls bind. bind looks up the cover layout, the loading layout and
 * the MojitoView by ID in that fixed order. It stops at the first one that is missing and throws,
 * so a binding object only exists when all three views were found.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lanrorel.mojito.MojitoView;
import net.lanrorel.mojito.R;

public final class FragmentImageBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout imageCoverLayout;
   @NonNull
   public final FrameLayout loadingLayout;
   @NonNull
   public final MojitoView mojitoView;

   private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageCoverLayout, @NonNull FrameLayout loadingLayout, @NonNull MojitoView mojitoView) {
      this.rootView = rootView;
      this.imageCoverLayout = imageCoverLayout;
      this.loadingLayout = loadingLayout;
      this.mojitoView = mojitoView;
   }

   @NonNull
   public static FragmentImageBinding bind(@NonNull View rootView) {
      // id always holds the ID of the most recent lookup. If loadingLayout is missing, for
      // example, the error names loadingLayout and mojitoView is never searched for.
      int id = R.id.imageCoverLayout;
      FrameLayout imageCoverLayout = (FrameLayout)rootView.findViewById(id);
      if (imageCoverLayout != null) {
         id = R.id.loadingLayout;
         FrameLayout loadingLayout = (FrameLayout)rootView.findViewById(id);
         if (loadingLayout != null) {
            id = R.id.mojitoView;
            MojitoView mojitoView = (MojitoView)rootView.findViewById(id);
            if (mojitoView != null) {
               return new FragmentImageBinding((FrameLayout)rootView, imageCoverLayout, loadingLayout, mojitoView);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent false and no parent, the returned root belongs to no view group. With
      // attachToParent true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.fragment_image, parent, false);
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
