/*
 * Serializable network form of the RegD configuration; count defaults to null when absent.
 */
package com.welnemex.android.account.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRegDConfiguration(
    val restricted: Boolean,
    val count: Int? = null,
)
