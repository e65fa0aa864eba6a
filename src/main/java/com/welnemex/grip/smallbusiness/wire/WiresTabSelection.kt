/*
 * Maps the wires screen's two tabs to and from their pager positions.
 */
package com.welnemex.grip.smallbusiness.wire

enum class WiresTabSelection(val position: Int) {
    READY(0),
    APPROVE(1);

    companion object {
        /**
         * Any position other than 0 or 1 throws instead of falling back to a default tab.
         */
        fun forPosition(position: Int) =
            when (position) {
                0 -> READY
                1 -> APPROVE
                else -> throw IllegalStateException("Invalid tab position: $position")
            }
    }
}
