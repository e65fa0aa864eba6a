/*
 * Wraps a pending account's id; its id string goes into API paths.
 */
package com.welnemex.android.externaltransferaccount.pending.model

data class PendingExternalTransferAccountId(val id: String)
