package com.welnemex.android.account.view

/**
 * Implemented by a parent fragment so child sheets share its view model.
 */
interface AccountSearchFilterViewModelProvider {
    fun getViewModel(): AccountSearchFilterViewModel
}
