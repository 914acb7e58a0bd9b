/*
 * Callback contract for gesture events on a MojitoView: dismissal, drag offsets, scale changes and
 * show or hide transitions. It also has a switch that enables or disables dragging.
 */
package net.lanrorel.mojito.callback;

import net.lanrorel.mojito.MojitoView;

public interface MojitoGestureListener {
   void onDismiss();

   void onDrag(MojitoView view, float moveX, float moveY);

   void onScaleChanged(float scale);

   void onTransitionEnd(boolean showing, boolean animated);

   void onViewStateChanged(MojitoView view, boolean showing);

   void setDragEnabled(boolean enabled);
}
