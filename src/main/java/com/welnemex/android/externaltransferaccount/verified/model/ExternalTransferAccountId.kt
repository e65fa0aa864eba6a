/*
 * Wraps a verified account's string id as its own type.
 */
package com.welnemex.android.externaltransferaccount.verified.model

data class ExternalTransferAccountId(val id: String)
