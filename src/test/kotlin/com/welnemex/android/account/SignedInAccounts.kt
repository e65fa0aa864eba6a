/*
 * Builds alice's signed-in session over three tables that run on trampoline schedulers, and
 * exposes local data sources for accounts and institutions. Both data sources write through the
 * session's one databaseManager, so they share the same database. store writes the primary
 * institution first and then the accounts, blocking until both are done. close hands shutdown to
 * the session.
 */
package com.welnemex.android.account

import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking

/**
 * Alice signed in against the stand-in bank, with the local account and institution tables the
 * account screens read, and the primary institution showing available and current balances.
 */
class SignedInAccounts(name: String) {
    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    val session = SignedInSession(name, accountTable, institutionTable, institutionLinkTable)
    val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    /**
     * The institution DAO wraps its own link data source, whose time provider is an object that
     * keeps every default of CurrentTimeProvider.
     */
    val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {})
            ),
            institutionTable,
        )
    )
    /**
     * Every dispatcher keeps the interface's defaults.
     */
    val dispatchers = object : DispatcherProvider {}

    /** Stores these accounts at the primary institution, inst-1. */
    fun store(vararg stored: com.welnemex.android.account.model.Account) = runBlocking {
        // The institution row is written before the accounts that belong to it. runBlocking makes
        // store return only after both writes finish.
        institutions.updatePrimaryInstitution(primaryInstitutionWithBalances())
        accounts.updateAccounts(stored.toList())
    }

    fun close() = session.close()
}
