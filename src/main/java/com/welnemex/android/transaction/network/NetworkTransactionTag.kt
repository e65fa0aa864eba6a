/*
 * A tag, serialized as an object with a single name field.
 */
package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTransactionTag(val name: String)
