/*
 * Wraps the server's string id of a transfer; equality compares the string.
 */
package com.welnemex.android.transfer.legacy.model

data class TransferId(val id: String)
