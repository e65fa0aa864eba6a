/*
 * Names the two check sides and converts each to and from a stored integer (0 or 1) and to the
 * lowercase path segment used in image URLs.
 */
package com.welnemex.grip.widget.deposit

enum class DepositImageType {
    FRONT, BACK;

    val value: Int
        get() = when (this) {
            FRONT -> 0
            BACK -> 1
        }

    val apiValue: String
        get() = when (this) {
            FRONT -> "front"
            BACK -> "back"
        }

    companion object {
        @JvmStatic
        fun forValue(value: Int): DepositImageType = when (value) {
            0 -> FRONT
            1 -> BACK
            else -> throw IllegalArgumentException("Corresponding enum does not exist for value $value")
        }
    }
}
