package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountNumber

/**
 * The outcome of asking the server for an account's full number.
 */
sealed class GetAccountNumberResult {
    data class Success(val accountNumber: AccountNumber) : GetAccountNumberResult()
    object UnmaskedNotAvailable : GetAccountNumberResult()
    object Invalid : GetAccountNumberResult()
    object Failure : GetAccountNumberResult()
}
