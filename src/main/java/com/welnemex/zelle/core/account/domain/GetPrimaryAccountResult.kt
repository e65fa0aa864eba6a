/*
 * Outcome of picking the primary account; HandledError is passed through from the token lookup,
 * apart from the plain Error.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.model.Account

sealed class GetPrimaryAccountResult {
    data class Success(val account: Account) : GetPrimaryAccountResult()

    object Error : GetPrimaryAccountResult()

    object HandledError : GetPrimaryAccountResult()
}
