package com.cybeto.common.model.product

/**
 * 通用设置信息
 * @param postage String 包邮规则
 * @property postage 包邮规则
 */
data class CommonTips(
    val postage: String
)
