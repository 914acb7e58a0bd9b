/*
 * Turns the first phone-number-like match in a text into a blue, non-underlined clickable span
 * that opens the dialer through callPhone. It then installs ParentClickMovementMethod so that taps
 * outside the link still click the TextView's parent.
 */
package com.cybeto.shop.mall.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.util.regex.Pattern

fun callPhone(phone: String?, context: Context) {
    // ACTION_DIAL opens the dialer with the number filled in; the call is not placed.
    val intent = Intent(Intent.ACTION_DIAL)
    val data = Uri.parse("tel:$phone")
    intent.data = data
    context.startActivity(intent)
}

fun linkifyPhoneNumber(text: String, tvDetail: TextView, mContext: FragmentActivity) {
    val regex =
        Pattern.compile("((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(14[5-9])|(166)|(19[8,9])|)\\d{8}$*")
    val matcher = regex.matcher(text)
    val style = SpannableStringBuilder(text)
    while (matcher.find()) {
        val num = matcher.group()
        // Locates the match by its first occurrence of the same text in the string.
        val start = text.indexOf(num)
        val end = start + num.length
        // A fully transparent highlight hides the press background on the link.
        tvDetail.highlightColor = Color.parseColor("#00000000")
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                callPhone(num, mContext)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4198FE")
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Stops after the first match, so at most one number becomes clickable.
        break
    }

    // A movement method is required for a ClickableSpan to receive taps.
    tvDetail.movementMethod =  ParentClickMovementMethod.instance
    tvDetail.text = style
}
