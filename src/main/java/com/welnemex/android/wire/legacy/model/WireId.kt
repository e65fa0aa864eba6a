/*
 * Wraps a wire's string id, which is used in its transmit path.
 */
package com.welnemex.android.wire.legacy.model

data class WireId(val id: String)
