/*
 * Draws a numeric Material badge over a view. If the view is not yet laid out, it waits for layout
 * so the badge is placed against a measured view.
 */
package com.cybeto.shop.home.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.cybeto.common.view2.dpToPxRounded

object BadgeHelper {

    fun showBadge(view: View?, value: Int) {
        view?.let {
            // A view not yet laid out is badged on a later message-queue pass. Otherwise it is
            // badged right away.
            if (!ViewCompat.isLaidOut(view)) {
                view.post {
                    drawBadge(view, value)
                }
            } else {
                drawBadge(view, value)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun drawBadge(view: View, value: Int) {
        // Clearing the overlay first keeps repeated calls from stacking badges. It also removes
        // anything else drawn on this view's overlay.
        view.overlay.clear()
        val badgeDrawable = BadgeDrawable.create(view.context)
        badgeDrawable.number = value
        // A count of 0 still attaches a badge, but its transparent colors make it invisible.
        // Numbers longer than 3 characters are capped by BadgeDrawable.
        badgeDrawable.maxCharacterCount = 3
        // 使用白色字体或透明色
        badgeDrawable.badgeTextColor = if (value == 0) Color.TRANSPARENT else Color.WHITE
        // 使用红色背景或透明色
        badgeDrawable.backgroundColor = if (value == 0) Color.TRANSPARENT else Color.RED
        badgeDrawable.isVisible = true
        badgeDrawable.horizontalOffset = dpToPxRounded(5f)
        badgeDrawable.verticalOffset = dpToPxRounded(5f)
        // The view's parent must be a FrameLayout; any other parent makes this cast throw.
        BadgeUtils.attachBadgeDrawable(badgeDrawable, view, view.parent as FrameLayout)
    }
}
