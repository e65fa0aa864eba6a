/*
 * Represents the four states of an account number shown in details, where only Loaded carries the
 * number itself.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.model.AccountNumber

sealed class DisplayAccountNumber {
    object Loading : DisplayAccountNumber()

    data class Loaded(val number: AccountNumber) : DisplayAccountNumber()

    object NotAvailable : DisplayAccountNumber()

    object FailedToLoad : DisplayAccountNumber()
}
