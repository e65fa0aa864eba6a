package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show remote deposits.
 */
interface DepositNavigation {
    fun showDeposit()
}
