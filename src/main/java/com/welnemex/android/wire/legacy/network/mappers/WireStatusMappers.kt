/*
 * Turns wire status text from the network into a WireStatus.
 */
package com.welnemex.android.wire.legacy.network.mappers

import com.welnemex.android.wire.legacy.model.WireStatus

/**
 * Matching is exact and case-sensitive, so "ready" yields NOT_RECOGNIZED_BY_CLIENT.
 */
internal fun String.toWireStatus(): WireStatus = when (this) {
    "Ready" -> WireStatus.READY
    "NeedsApproval" -> WireStatus.NEEDS_APPROVAL
    else -> WireStatus.NOT_RECOGNIZED_BY_CLIENT
}
