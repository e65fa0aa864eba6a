/*
 * Wraps a provider image's string id; equality follows the wrapped string.
 */
package com.welnemex.android.transaction.model

data class ProviderImageId(val id: String)
