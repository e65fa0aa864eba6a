package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the institution's support page and its branch and
 * ATM locations.
 */
interface InstitutionNavigation {
    fun showInstitutionSupport()

    fun showInstitutionLocations()
}
