/*
 * Extension helpers that replace a RecyclerView's first decoration with a padding decoration built
 * from the given dp values.
 */
package com.cybeto.common.ktx.ext.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addPaddingDecoration(top: Int = 0, bottom: Int = 0, left: Int = 0, right: Int = 0) {
    // Only the decoration at index 0 is removed, whatever its kind. Calling this again therefore
    // swaps the padding rather than stacking a second one.
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(
        PaddingItemDecoration(top, bottom, left, right)
    )
}

/**
 * -999 means "not set" for the first/last values. TopBottomPaddingItemDecoration then falls back
 * to the regular padding for that side.
 */
fun RecyclerView.addTopBottomPaddingDecoration(
    topPadding: Int = 0,
    bottomPadding: Int = 0,
    leftPadding: Int = 0,
    rightPadding: Int = 0,
    firstTopPadding: Int = -999,
    lastBottomPadding: Int = -999,
    firstLeftPadding: Int = -999,
    lastRightPadding: Int = -999,
) {
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(
        TopBottomPaddingItemDecoration(
            topPadding, bottomPadding, leftPadding, rightPadding,
            firstTopPadding, lastBottomPadding, firstLeftPadding, lastRightPadding
        )
    )
}
