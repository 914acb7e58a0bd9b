/*
 * Shows a consent dialog with the service agreement and privacy text, where the two document
 * titles are links that open web pages and key passages are bold. doInitView sizes the window and
 * blocks dismissal by outside touch and by the back key. It then styles the text with a
 * SpannableStringBuilder, calling setPrivacyLink for each privacy title. The agree and disagree
 * buttons set YgApp.initialized, then forward to an optional ProtocolClickListener, which callers
 * must register with setClickListener before the user taps.
 */
package com.cybeto.shop.ui.login

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.app.YgApp

class ProtocolDialog : BaseDialogFragment() {

    /**
     * Optional; while it is null, a button tap only updates YgApp.initialized.
     */
    private var clickListener:ProtocolClickListener? = null

    override fun doInitView() {
        // The window settings run only when both the dialog and its window exist; the width is the
        // screen width minus 95 dp as converted by DisplayUtils.
        dialog?.let {
            it.window?.let {
                val lp = dialog?.window?.attributes
                //设置宽度
                lp?.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context,95)
                //设置高度
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                //设置居中
                lp?.gravity = Gravity.CENTER
                dialog?.window?.attributes = lp
                // Together with BackKeyListener, this leaves the two buttons as the only way out
                // of the dialog.
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setOnKeyListener(BackKeyListener())
            }
        }

        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvDisAgree = view.findViewById<TextView>(R.id.tv_dis_agree)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivLeft = view.findViewById<ImageView>(R.id.iv_left)
        val ivRight = view.findViewById<ImageView>(R.id.iv_right)
        val scrollView = view.findViewById<NestedScrollView>(R.id.sv)
        val tvDisDesc = view.findViewById<TextView>(R.id.tv_dis_desc)

        val sring = "欢迎您来到星禾！\n" +
                "星禾是由星禾网络科技有限公司（以下称“星禾”或“我们”）开发、管理、运营的为用户提供定制商品服务的电商与社区平台。\n" +
                "根据《常见类型移动互联网应用程序必要个人信息范围规定》本APP属于网上购物类， 基本功能服务为“购买商品”，必要个人信息包括：1.注册用户移动电话号码；2.收货人姓名（名称）、地址、联系电话；3.支付时间、支付金额、支付渠道等支付信息。\n" +
                "请您在使用我们的服务前仔细阅读《星禾服务使用协议》及《星禾隐私政策》。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。\n" +
                "未满18岁用户需征得监护人同意\n" +
                "您可通过【我的】-【设置】 查看《星禾隐私政策》"

        // Every span offset below is an index into this exact text, so each searched phrase must
        // stay in it; a missing phrase makes indexOf return -1 and gives an invalid span range.
        val builder = SpannableStringBuilder(sring)
        var start = sring.indexOf("《星禾服务使用协议》")
        // A transparent highlight stops a pressed link from showing a colored background.
        tvDesc.highlightColor = Color.parseColor("#00000000")
        val spanAgree:ClickableSpan = object :ClickableSpan(){
            override fun onClick(widget: View) {
                UrlOpener.openWebPageWithoutLogin(context,"https://app.shop.example/protocol/agreement/")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4198FE")
                ds.isUnderlineText = false
            }
        }
        // 10 is the length of the agreement title including both brackets, so the link covers the
        // whole title.
        var end = start + 10
        builder.setSpan(spanAgree,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The foreground span repeats the link color that updateDrawState also sets.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4198FE")),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = sring.indexOf("《星禾隐私政策》")
        tvDesc.highlightColor = Color.parseColor("#00000000")
        setPrivacyLink(builder,start)

        // The privacy title appears twice, so indexOf and lastIndexOf link the first and the last
        // occurrence.
        start = sring.lastIndexOf("《星禾隐私政策》")
        tvDesc.highlightColor = Color.parseColor("#00000000")
        setPrivacyLink(builder,start)
        start = sring.indexOf("根据《常见")
        end = sring.lastIndexOf("等支付信息")
        // end is the start of the 5-character closing phrase, so end+5 extends the bold run
        // through that phrase.
        builder.setSpan(StyleSpan(Typeface.BOLD),start,end+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = sring.indexOf("请您知悉，您")
        // The end offset 357 is fixed rather than found in the text, so editing the text can shift
        // or invalidate this bold range.
        builder.setSpan(StyleSpan(Typeface.BOLD),start,357,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvDesc.text = builder
        //显示可以点击的链接
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
        tvAgree.setOnClickListener(::onAgreeClick)
        tvDisAgree.setOnClickListener(::onDisagreeClick)
    }

    /**
     * Neither handler dismisses the dialog itself.
     */
    private fun onAgreeClick(view:View){
        YgApp.initialized = true
        clickListener?.onAgree()
    }

    private fun onDisagreeClick(view:View){
        YgApp.initialized = false
        clickListener?.onDisagree()
    }

    fun setClickListener(protocolClick:ProtocolClickListener){
        this.clickListener = protocolClick
    }

    /**
     * startIndex must point at a privacy title; the link covers 8 characters, which is the title's
     * length with brackets.
     */
    fun setPrivacyLink(stringBuilder: SpannableStringBuilder,startIndex:Int){
        val span = object :ClickableSpan(){
            override fun onClick(widget: View) {
                UrlOpener.openWebPageWithoutLogin(context,"https://app.shop.example/protocol/privacy/")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4198FE")
                ds.isUnderlineText = false
            }
        }
        val end = startIndex + 8
        stringBuilder.setSpan(span,startIndex,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#4198FE")),startIndex,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object{
        fun create():ProtocolDialog{
            return ProtocolDialog()
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_login_protocol
    }

    interface ProtocolClickListener{
        fun onAgree()

        fun onDisagree()
    }

    /**
     * Returns true for every back key event, both press and release, so the back key is consumed
     * and the dialog stays open; other keys are not handled here.
     */
    class BackKeyListener:DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            return i == KeyEvent.KEYCODE_BACK
        }

    }
}
