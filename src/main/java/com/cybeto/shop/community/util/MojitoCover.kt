/*
 * Supplies the overlay drawn over the Mojito image viewer: a page counter and a download button.
 * attach must run first, since it inflates the view that providerView returns and looks up both
 * widgets. pageChange then keeps currentPos and the counter in step. The download click reads
 * currentPos when tapped to choose which URL to save.
 */
package com.cybeto.shop.community.util

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.shop.community.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lanrorel.mojito.callback.ActivityCoverLoader
import net.lanrorel.mojito.callback.IMojitoActivity

class MojitoCover(
    private val imageUrls: List<String>?
) : ActivityCoverLoader {
    private var numTextView: TextView? = null
    private var downloadView: ImageView? = null
    var currentPos = 0
        private set
    lateinit var view: View

    // 提供覆盖层视图
    override fun providerView(): View = view

    // 绑定页码显示和下载按钮
    override fun attach(context: IMojitoActivity) {
        // The view exists only after this call; providerView() before it fails on the uninitialized property.
        view = LayoutInflater.from(context.getContext())
            .inflate(R.layout.community_layout_mojito_cover, null)
        numTextView = view.findViewById(R.id.numTv)
        // Before any page change the counter reads 1/size, or 1/1 when imageUrls is null.
        numTextView?.text = "${currentPos + 1}/${imageUrls?.size ?: 1}"
        downloadView = view.findViewById(R.id.downloadIv)
        downloadView?.setDebouncedClickListener {
            // Glide's submit().get() blocks, so loading and saving run on the IO dispatcher. Any
            // exception, including an index past the list, reports failure.
            GlobalScope.launch(Dispatchers.IO) {
                val saved = try {
                    val bitmap = Glide.with(context.getContext())
                        .asBitmap()
                        .load(imageUrls?.get(currentPos).orEmpty().normalizeUrl())
                        .submit().get()
                    // A non-null result from save2Album counts as saved.
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null
                } catch (e: Exception) {
                    false
                }
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
                }
            }
        }
    }

    override fun fingerRelease(isToMax: Boolean, isToMin: Boolean) {

    }


    override fun move(moveX: Float, moveY: Float) {

    }

    // 切换页面时记录位置并更新页码
    override fun pageChange(totalSize: Int, showIndex: Int) {
        // The download button reads this value.
        this.currentPos = showIndex
        numTextView?.text = "${showIndex + 1}/$totalSize"
    }
}
