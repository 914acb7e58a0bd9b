/*
 * Typed holder for the views of the activity_image layout. inflate builds the layout and may add
 * it to a parent, then hands the root to bind. bind looks up the indicator layout, the custom
 * layout and the NoScrollViewPager by ID and keeps them in final fields. The root must itself be a
 * FrameLayout, because bind casts it to one.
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
import net.lanrorel.mojito.tools.NoScrollViewPager;

public final class ActivityImageBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout indicatorLayout;
   @NonNull
   public final FrameLayout userCustomLayout;
   @NonNull
   public final NoScrollViewPager viewPager;

   private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout indicatorLayout, @NonNull FrameLayout userCustomLayout, @NonNull NoScrollViewPager viewPager) {
      this.rootView = rootView;
      this.indicatorLayout = indicatorLayout;
      this.userCustomLayout = userCustomLayout;
      this.viewPager = viewPager;
   }

   @NonNull
   public static ActivityImageBinding bind(@NonNull View rootView) {
      // id is reused for each lookup, so on failure it still holds the ID that was not found. For
      // example, if indicatorLayout exists but userCustomLayout does not, the exception names
      // userCustomLayout and the pager lookup is never tried.
      int id = R.id.indicatorLayout;
      FrameLayout indicatorLayout = (FrameLayout)rootView.findViewById(id);
      if (indicatorLayout != null) {
         id = R.id.userCustomLayout;
         FrameLayout userCustomLayout = (FrameLayout)rootView.findViewById(id);
         if (userCustomLayout != null) {
            id = R.id.viewPager;
            NoScrollViewPager viewPager = (NoScrollViewPager)rootView.findViewById(id);
            if (viewPager != null) {
               return new ActivityImageBinding((FrameLayout)rootView, indicatorLayout, userCustomLayout, viewPager);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated against parent with attach set to false, so it is not attached yet;
      // it is added by hand below. Passing attachToParent true with a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.activity_image, parent, false);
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
