/*
 * Holds one user's avatar, display name and user ID.
 */
package com.cybeto.common.model.community

data class ShowDetailUser(
    val avatar: String,
    val name: String,
    val userId: String
)
