package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.Payee

/** The answer to adding or changing a payee. */
sealed class PayeeUpdateResult {
    data class Success(val payee: Payee) : PayeeUpdateResult()

    /** The message is the server's, for the user, when it gave one. */
    data class Error(val message: String?) : PayeeUpdateResult()
}
