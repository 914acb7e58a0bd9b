/*
 * Measure and draw states both get the same change, so measured widths match the drawn text.
 */
package com.cybeto.shop.mall.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the covered text in the given typeface, keeping the style bits the typeface lacks.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    /**
     * fake is the old style minus the new typeface's style: bold text given a regular typeface
     * stays bold through fake bold, and a -0.25 skew stands in for a missing italic.
     */
    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
