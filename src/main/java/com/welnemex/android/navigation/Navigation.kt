package com.welnemex.android.navigation

interface Navigation {
    /**
     * Defaults use the top-level scope, with no transition and no popUpTo.
     */
    fun navigateToDestination(
        destination: Destination,
        navigationScope: NavigationScope = NavigationScope.TopLevel,
        transition: Transition? = null,
        popUpTo: PopUpTo? = null,
    )

    /**
     * Navigate back to the previous screen, or back to the destination
     * given by 'backTo'.
     */
    fun navigateBack(backTo: BackTo? = null)
}
