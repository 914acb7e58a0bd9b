/*
 * Typed holder for the default_target_cover_layout views. inflate builds the layout, optionally
 * adds it to a parent, and then calls bind. bind finds the seeTargetImageTv TextView by ID and
 * stores it together with the root. The root is cast to FrameLayout, so the layout's top element
 * must be one.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lanrorel.mojito.R;

public final class DefaultTargetCoverLayoutBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final TextView seeTargetImageTv;

   private DefaultTargetCoverLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView seeTargetImageTv) {
      this.rootView = rootView;
      this.seeTargetImageTv = seeTargetImageTv;
   }

   @NonNull
   public static DefaultTargetCoverLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.seeTargetImageTv;
      TextView seeTargetImageTv = (TextView)rootView.findViewById(id);
      if (seeTargetImageTv != null) {
         return new DefaultTargetCoverLayoutBinding((FrameLayout)rootView, seeTargetImageTv);
      } else {
         // The exception message gives the resource name of the missing ID instead of its raw
         // number. This makes a layout that lacks the TextView easy to identify.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @NonNull
   public static DefaultTargetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DefaultTargetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is not attached during inflation; when attachToParent is true it is added just
      // below, and that step needs a non-null parent.
      View root = inflater.inflate(R.layout.default_target_cover_layout, parent, false);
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
