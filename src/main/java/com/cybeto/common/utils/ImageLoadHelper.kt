package com.cybeto.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cybeto.common.view2.normalizeUrl

/**
 * Glide loads. A null or empty url clears the view.
 */
object ImageLoadHelper {

    /**
     * For server urls, which may come without a scheme ("//host/a.jpg" is loaded as http).
     */
    @JvmStatic
    fun loadImageWithScheme(imageView: ImageView?, url: String?) {
        loadImage(imageView, url.normalizeUrl())
    }

    /**
     * Loads url as given: a web url or a local file path.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        if (imageView == null) return
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: Context?, imageView: ImageView?, url: String?) {
        if (context == null || imageView == null) return
        Glide.with(context)
            .load(url.normalizeUrl())
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }
}
