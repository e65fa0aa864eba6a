/*
 * Outcome of loading accounts: the account list, or Error.
 */
package com.welnemex.zelle.core.token.data

import com.welnemex.zelle.core.common.model.Account

sealed class GetAccountsResult {
    data class Success(val accounts: List<Account>) : GetAccountsResult()

    object Error : GetAccountsResult()
}
