package com.welnemex.android.account.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId

/**
 * Holds the account shown in the details pane beside the account list or search; null shows the empty
 * details pane.
 */
class AccountDualPaneViewModel : ViewModel() {

    private val _selectedAccountId = MutableLiveData<AccountId?>(null)
    val selectedAccountId: LiveData<AccountId?> = _selectedAccountId

    fun showAccountDetails(accountId: AccountId?) {
        _selectedAccountId.value = accountId
    }

    fun removeAccountDetails() {
        _selectedAccountId.value = null
    }
}
