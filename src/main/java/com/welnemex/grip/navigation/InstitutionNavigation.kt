package com.welnemex.grip.navigation

/**
 * Implemented by the activities that can show the institution's support contacts and its
 * locations.
 */
interface InstitutionNavigation {
    fun showInstitutionSupport()

    fun showInstitutionLocations()
}
