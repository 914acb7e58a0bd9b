/*
 * Carries image-picking options: count, guide image, crop ratio, scale limits and scene.
 */
package com.cybeto.common.model.mine

data class WebChooseImageMo(
    val count: Int,
    val guideImg: String,
    val cropRatio: Float,
    val maxScale: Float,
    val minScale: Float,
    val scene: String
)
