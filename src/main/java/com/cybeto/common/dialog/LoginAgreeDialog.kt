/*
 * Turns two bracketed agreement titles in the description into tappable links. Each link opens a
 * fixed URL through ProductRouter and is drawn without an underline. A title that is absent from
 * the text gets no span. LinkMovementMethod is installed so the spans receive taps.
 */
package com.cybeto.common.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cybeto.common.utils.ProductRouter

class LoginAgreeDialog : CommonAgreeDialog() {

    override fun styleDescription(tvDesc: TextView, desc: String) {
        val ssb = SpannableStringBuilder(desc)
        run {
            // indexOf finds only the first occurrence and returns -1 when the title is absent.
            val productIndex = desc.indexOf("《示例隐私政策》")

            // A transparent highlight stops a tapped link from showing a colored background.
            tvDesc.highlightColor = Color.parseColor("#00000000")

            // The span end is the index plus 8, which is the length of this title including its
            // brackets.
            if (productIndex >= 0) ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    ProductRouter.instance.open(context, "https://app.example/protocol/privacy/")
                }
            }, productIndex, productIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        run {
            val productIndex = desc.indexOf("《示例服务使用协议》")

            tvDesc.highlightColor = Color.parseColor("#00000000")
            // The span end is the index plus 10, which is the length of this title including its
            // brackets.
            if (productIndex >= 0) ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    ProductRouter.instance.open(context, "https://app.example/protocol/agreement/")
                }
            }, productIndex, productIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Replaces the plain text the base class set with the spanned copy.
        tvDesc.text = ssb
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object

}
