// Stand-in for the Mojito image viewer fork's MojitoView (net.lanrorel.mojito, not served): one page's image over a black
// background (layout_content); opens from its source view, follows a vertical drag, and closes on a tap or a long drag.
package net.lanrorel.mojito

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import net.lanrorel.mojito.callback.MojitoGestureListener
import net.lanrorel.mojito.databinding.LayoutContentBinding
import kotlin.math.abs

class MojitoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LayoutContentBinding.inflate(LayoutInflater.from(context), this, true)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: MojitoGestureListener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var moved = false

    init {
        binding.backgroundView.setBackgroundColor(Color.BLACK)
    }

    fun setOnMojitoViewCallback(listener: MojitoGestureListener?) {
        this.listener = listener
    }

    fun setContentView(view: View) {
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Opens from source (screen coordinates), or at once without one. */
    fun show(source: Rect?) {
        post {
            val content = binding.contentLayout
            if (source == null || width == 0 || height == 0) {
                listener?.onTransitionEnd(true, false)
                return@post
            }
            val location = IntArray(2)
            getLocationOnScreen(location)
            content.pivotX = 0f
            content.pivotY = 0f
            content.scaleX = source.width().toFloat() / width
            content.scaleY = source.height().toFloat() / height
            content.translationX = (source.left - location[0]).toFloat()
            content.translationY = (source.top - location[1]).toFloat()
            binding.backgroundView.alpha = 0f
            binding.backgroundView.animate().alpha(1f).setDuration(DURATION).start()
            content.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION)
                .withEndAction { listener?.onTransitionEnd(true, true) }.start()
        }
    }

    /** Fades the page out, then asks the host to close. */
    fun dismiss() {
        listener?.onViewStateChanged(this, false)
        binding.backgroundView.animate().alpha(0f).setDuration(DURATION).start()
        binding.contentLayout.animate().alpha(0f).setDuration(DURATION).withEndAction {
            listener?.onTransitionEnd(false, true)
            listener?.onDismiss()
        }.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.rawX - downX
        val dy = event.rawY - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) moved = true
                if (!dragging && abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    dragging = true
                    listener?.setDragEnabled(false)
                }
                if (dragging) drag(dx, dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    release(dy)
                } else if (event.actionMasked == MotionEvent.ACTION_UP && !moved) {
                    dismiss()
                }
                dragging = false
            }
        }
        return true
    }

    private fun drag(dx: Float, dy: Float) {
        val fraction = if (height == 0) 0f else (abs(dy) / height).coerceAtMost(1f)
        val scale = 1f - fraction / 2
        val content = binding.contentLayout
        content.pivotX = width / 2f
        content.pivotY = height / 2f
        content.translationX = dx
        content.translationY = dy
        content.scaleX = scale
        content.scaleY = scale
        binding.backgroundView.alpha = 1f - fraction
        listener?.onDrag(this, dx, dy)
        listener?.onScaleChanged(scale)
    }

    private fun release(dy: Float) {
        listener?.setDragEnabled(true)
        if (abs(dy) > height * DISMISS_FRACTION) {
            dismiss()
            return
        }
        binding.backgroundView.animate().alpha(1f).setDuration(DURATION).start()
        binding.contentLayout.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(DURATION).start()
        listener?.onViewStateChanged(this, true)
    }

    private companion object {
        const val DURATION = 250L
        const val DISMISS_FRACTION = 0.15f
    }
}
