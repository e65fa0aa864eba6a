/*
 * Returns a new TransactionDualPaneViewModel whatever class is asked for, with an unchecked cast
 * to it.
 */
package com.welnemex.android.transaction.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionDualPaneViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TransactionDualPaneViewModel() as T
}
