package com.welnemex.android.navigation

/**
 * Data class representing the pop-up-to action in a navigation flow.
 * All entries from the top of the backstack through the one matching
 * [popUpTo] will be removed from the backstack.
 * @param popUpTo class of the destination to be popped to.
 * @param inclusive whether or not the [popUpTo] destination should also be popped from the backstack.
 * @param optional true to try to take this action on any matching entry in the backstack,
 * rather than the top Entry, and to apply this action even if it's on the current top entry; this
 * may end up popping entries well down the backstack, and the entry this applies to may not even be
 * on the backstack at all. False means apply this action to the top entry, which effectively means
 * being applied to the next navigation action.
 */
data class PopUpTo(
    val popUpTo: Class<out Destination>,
    val inclusive: Boolean,
    val optional: Boolean,
)
