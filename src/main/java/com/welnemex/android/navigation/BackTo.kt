/*
 * Pairs a destination class to return to with an inclusive flag.
 */
package com.welnemex.android.navigation

data class BackTo(
    val backTo: Class<out Destination>,
    val inclusive: Boolean,
)
