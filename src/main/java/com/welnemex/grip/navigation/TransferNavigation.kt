package com.welnemex.grip.navigation

/**
 * Implemented by the activity that hosts the transfer screens.
 */
interface TransferNavigation {
    /** Opens the set-up of an external transfer account. */
    fun startTransferAccountSetup()
}
