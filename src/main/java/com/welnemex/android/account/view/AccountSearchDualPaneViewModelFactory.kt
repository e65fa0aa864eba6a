/*
 * Returns a new AccountSearchDualPaneViewModel, the same class as the list's, for any requested
 * class.
 */
package com.welnemex.android.account.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountSearchDualPaneViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountSearchDualPaneViewModel() as T
}
