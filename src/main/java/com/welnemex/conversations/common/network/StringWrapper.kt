package com.welnemex.conversations.common.network

/**
 * An optional string as the conversations API writes it: an object holding the value.
 */
data class StringWrapper(val value: String)
