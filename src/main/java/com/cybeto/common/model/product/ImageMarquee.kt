/*
 * Wraps a nullable list of marquee strings; it has no Parcel support.
 */
package com.cybeto.common.model.product

data class ImageMarquee(
    val marquee: List<String>?
)
