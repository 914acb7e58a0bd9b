package com.cybeto.common.model.product

/**
 * The product page's button block (ProductDetailBean.button). Nothing reads its contents.
 */
class Button
