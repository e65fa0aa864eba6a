/*
 * Test fixture that starts the bank server, names alice and bob and alice's two accounts, and
 * supplies fakes for dispatchers, user id, sync and accounts plus a Retrofit aimed at the server;
 * the view model tests build the Zelle graph from these and read balances back from the server's
 * bank.
 */
package com.welnemex.zelle

import bankserver.BankServer
import bankserver.text
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.network.retrofit
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/** The Zelle services' client joined to the bank stand-in, signed in as alice (seed.json). */
class ZelleTestBank {
    val server = BankServer.start()
    val alice = "1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f"
    val bob = "2e6f8d3b-0c9a-4b7f-84d3-2b3c4d5e6f70"
    val checking = Account(AccountId("a1000000-0000-4000-8000-000000000001"), "Everyday Checking", BigDecimal("2500.00"))
    val savings = Account(AccountId("a1000000-0000-4000-8000-000000000002"), "Rainy Day Savings", BigDecimal("10000.00"))
    var syncs = 0

    val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
    }

    val userIdStorage = object : UserIdStorage {
        override suspend fun getUserId() = alice
    }

    val syncUtil = object : ZelleSyncUtil {
        override fun sync() {
            syncs++
        }
    }

    val accounts = object : AccountDataSource {
        override suspend fun getAccounts() = listOf(checking, savings)
    }

    val retrofit = retrofit(server.baseUrl, OkHttpClient(), dispatchers)

    /**
     * Throws for an account id the server's bank doesn't hold; tests compare the result as text,
     * such as "10030.00".
     */
    fun balance(accountId: String) = server.bank.accounts.getValue(accountId).text("balance")
}
