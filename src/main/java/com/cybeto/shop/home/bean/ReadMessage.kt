/*
 * Carries a single message count that defaults to zero when omitted.
 */
package com.cybeto.shop.home.bean

data class ReadMessage(
        val messageSum: Int=0
) {
}
