/*
 * Callback contract for view movement and show or hide transitions. It also receives the cover
 * layout and the ViewPager it works with.
 */
package net.lanrorel.mojito.callback;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface ViewStateListener {
   void onTranslate(float x, float y);

   void onTransitionChange(boolean showing, boolean animated);

   void setCoverLayout(FrameLayout coverLayout);

   void setViewPager(ViewPager viewPager);
}
