package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the wires waiting for approval.
 */
interface WireNavigation {
    fun showWires()
}
