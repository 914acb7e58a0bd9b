/*
 * A compound row view that inflates its layout into itself and fills it from the ItemMyTab XML
 * attributes: a left icon, a right badge image and a label. All three constructors lead to
 * initAttrs, which runs once at construction, so changing the public fields later does not update
 * the views.
 */
package com.cybeto.shop.ui.my.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cybeto.shop.R
import com.cybeto.shop.databinding.ItemMyTabBinding

class ItemMyTabView : FrameLayout {
    var leftIcon: Drawable? = null
    var rightIcon: Drawable? = null
    var text: String = ""
    lateinit var mBinding: ItemMyTabBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        mBinding = ItemMyTabBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ItemMyTab)
        // Values are read by position in the ItemMyTab styleable array, so reordering the
        // attributes there changes which value lands in which field.
        leftIcon = typedArray.getDrawable(0)
        rightIcon = typedArray.getDrawable(1)
        text = typedArray.getString(2) ?: ""
        typedArray.recycle()
        // An empty or missing label keeps the layout's own text; a null icon likewise leaves that
        // image untouched.
        if (!TextUtils.isEmpty(text)) {
            mBinding.labelText.text = text
        }
        leftIcon?.run {
            mBinding.iconImage.setImageDrawable(this)
        }
        rightIcon?.run {
            mBinding.badgeImage.setImageDrawable(this)
        }
    }

}
