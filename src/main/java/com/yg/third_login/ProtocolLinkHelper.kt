/*
 * Turns a consent sentence into text in which two bracketed titles become white, underlined,
 * clickable links. Each title is found with indexOf and covered by a ClickableSpan and a
 * ForegroundColorSpan over the same range. Each span's onClick passes a fixed URL to
 * ProductRouter. The TextView needs LinkMovementMethod for the spans to receive taps.
 */
package com.yg.third_login

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.cybeto.common.utils.ProductRouter

object ProtocolLinkHelper {

    fun bindProtocolLinks(protocol: String, tvProtocol: TextView, context: Context) {
        val spannableString = SpannableStringBuilder(protocol)

        // 设置《隐私政策》的超链接
        val start =
            protocol.indexOf("《示例隐私政策》")
        // The end index is exclusive. The 8-character title found at index 3 gives end 11,
        // covering indices 3 to 10.
        val end = start + "《示例隐私政策》".length
        // A transparent highlight hides the background that LinkMovementMethod paints behind a
        // pressed link.
        tvProtocol.setHighlightColor(Color.parseColor("#00000000"))
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        spannableString.setSpan(PrivacyPolicySpan(context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置《服务使用协议》的超链接
        val start2 =
            protocol.indexOf("《示例服务使用协议》")
        // Computed the same way as the first title, with its own search, so the order of the two
        // titles in the sentence does not matter.
        val end2 =
            start2 + "《示例服务使用协议》".length
        spannableString.setSpan(UserAgreementSpan(context), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置文本
        tvProtocol.text = spannableString
        // 允许链接点击
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    // 隐私政策点击事件
    private class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(view: View) {
            // The context is held by the span and used when the link is tapped.
            ProductRouter.instance.open(context ,"https://app.example/protocol/privacy/")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the underline is set, and super is not called, so the link colour is not
            // applied and the white ForegroundColorSpan shows.
            ds.isUnderlineText = true
        }
    }

    // 服务使用协议点击事件
    private class UserAgreementSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(view: View) {
            ProductRouter.instance.open(context ,"https://app.example/protocol/agreement/")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Same drawing rule as the privacy link, so both titles look alike.
            ds.isUnderlineText = true
        }
    }

}
