package com.welnemex.zelle.core.account.persistence

import com.welnemex.zelle.core.common.model.Account

/** The host app's accounts that may send and receive Zelle payments. */
interface AccountDataSource {
    suspend fun getAccounts(): List<Account>
}
