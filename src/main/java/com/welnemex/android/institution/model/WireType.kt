package com.welnemex.android.institution.model

/** Which wires a small business may send. */
enum class WireType {
    NONE,
    DOMESTIC,
    INTERNATIONAL,
}
