package com.welnemex.android.wire.legacy.model

/** Ready wires can be transmitted; the others wait for another approver first. */
enum class WireStatus {
    READY,
    NEEDS_APPROVAL,
    NOT_RECOGNIZED_BY_CLIENT,
}
