/*
 * Callback contract for page events: scroll state, scroll offset and selection. It also lets a
 * caller attach a cover layout to a page by its position.
 */
package net.lanrorel.mojito.callback;

import android.widget.FrameLayout;

public interface PageListener {
   void onPageScrollStateChanged(int state);

   void onPageScrolled(int position, int offsetPixels);

   void onPageSelected(int position);

   void setPageCover(int position, FrameLayout coverLayout);
}
