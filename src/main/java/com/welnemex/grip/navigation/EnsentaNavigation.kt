package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the Ensenta deposit history.
 */
interface EnsentaNavigation {
    fun showEnsentaHistory()
}
