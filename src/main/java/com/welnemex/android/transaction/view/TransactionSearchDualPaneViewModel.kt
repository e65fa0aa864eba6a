package com.welnemex.android.transaction.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.TransactionId

/**
 * Holds the transaction shown in the details pane beside the search list; null shows the empty
 * details pane.
 */
class TransactionSearchDualPaneViewModel : ViewModel() {

    private val _selectedTransaction = MutableLiveData<Pair<AccountId, TransactionId>?>(null)
    val selectedTransaction: LiveData<Pair<AccountId, TransactionId>?> = _selectedTransaction

    fun showTransactionDetails(accountAndTransactionId: Pair<AccountId, TransactionId>?) {
        _selectedTransaction.value = accountAndTransactionId
    }

    fun removeTransactionDetails() {
        _selectedTransaction.value = null
    }
}
