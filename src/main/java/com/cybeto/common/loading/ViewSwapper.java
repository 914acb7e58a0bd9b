/*
 * Replaces a target view with another view at the same slot in the same parent, and puts the
 * target back later. The constructor records the target's parent, child index and layout params
 * once. showView then removes whatever fills that slot and adds the new view there with those
 * params.
 */
package com.cybeto.common.loading;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewSwapper {

    private View targetView;
    private View currentView;
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup parentGroup;
    private int childIndex;

    public ViewSwapper(@NonNull View status) {
        this.targetView = status;
        captureOriginal();
    }

    /**
     * With no parent, it falls back to the root's content area; if there is none, the target
     * itself acts as the container.
     */
    private void captureOriginal() {
        layoutParams = targetView.getLayoutParams();
        if (targetView.getParent() != null) {
            // 一般情况
            parentGroup = (ViewGroup) targetView.getParent();
        } else {
            // 没有父布局时，使用根视图的内容区
            parentGroup = (ViewGroup) targetView.getRootView().findViewById(android.R.id.content);
        }
        // 查找目标视图在父布局中的下标
        if (parentGroup != null) {
            // If the target is not found among the children, childIndex keeps its default of 0.
            int childCount = parentGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (targetView == parentGroup.getChildAt(i)) {
                    childIndex = i;
                    break;
                }
            }
        } else {
            // 找不到内容区时，目标视图本身须为 ViewGroup
            if (targetView instanceof ViewGroup) {
                // The target becomes the container, so swapped views replace its first child.
                parentGroup = (ViewGroup) targetView;
                childIndex = 0;
            } else {
                throw new IllegalArgumentException(
                        "Parameter error："
                                + "StatusLayoutManager#Build#with()，"
                                + "The argument cannot be a root layout of a non-ViewGroup.");
            }
        }
        currentView = targetView;
    }

    public void restoreOriginal() {
        showView(targetView);
    }

    /**
     * Does nothing for null, or when the view is already shown.
     */
    public void showView(View view) {
        if (view == null) {
            return;
        }
        if (currentView != view) {
            currentView = view;
            // The view is detached from any earlier parent first, because addView throws
            // IllegalStateException for a view that already has one.
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            // Example: a target at index 2 is removed and a loading view is added at index 2;
            // restoreOriginal later removes the loading view and re-adds the target at index 2.
            parentGroup.removeViewAt(childIndex);
            parentGroup.addView(view, childIndex, layoutParams);
        }
    }
}
