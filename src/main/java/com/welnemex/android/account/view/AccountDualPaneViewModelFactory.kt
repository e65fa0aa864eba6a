/*
 * Returns a new AccountDualPaneViewModel whatever class is requested, through an unchecked cast.
 */
package com.welnemex.android.account.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountDualPaneViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountDualPaneViewModel() as T
}
