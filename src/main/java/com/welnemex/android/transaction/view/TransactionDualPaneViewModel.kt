package com.welnemex.android.transaction.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.transaction.model.TransactionId

/**
 * Holds the transaction shown in the details pane beside an account's transaction list; null shows
 * the empty details pane.
 */
class TransactionDualPaneViewModel : ViewModel() {

    private val _selectedTransactionId = MutableLiveData<TransactionId?>(null)
    val selectedTransactionId: LiveData<TransactionId?> = _selectedTransactionId

    fun showTransactionDetails(transactionId: TransactionId?) {
        _selectedTransactionId.value = transactionId
    }

    fun removeTransactionDetails() {
        _selectedTransactionId.value = null
    }
}
