package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can open Zelle.
 */
interface ZelleNavigation {
    fun showZelleActivity()
}
