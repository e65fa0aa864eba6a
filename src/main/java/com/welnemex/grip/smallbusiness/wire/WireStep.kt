package com.welnemex.grip.smallbusiness.wire

/** Where wire approval stands: the lists, one wire, or its transmission done. */
enum class WireStep {
    WIRE_LIST,
    WIRE_DETAILS,
    SUCCESS,
}
