/*
 * Builds the Zelle account list from the app's local stores: entitlements choose which accounts
 * take part, and the institution's balance settings, together with whether the account belongs to
 * the primary institution, choose the balance shown. Entitlements, the primary institution and the
 * settings are each read once per call, before the accounts are mapped.
 */
package com.welnemex.grip.zelle.persistence

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.zelle.core.account.persistence.AccountDataSource
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId

/**
 * The app's accounts that are entitled to Zelle, with the balance the institution's settings
 * show; the balance is null when the settings don't show one for the account.
 */
class SqliteAccountDataSource(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
    private val accountUtil: AccountUtil,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val balanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider,
) : AccountDataSource {

    override suspend fun getAccounts(): List<Account> {
        // Collected into a set so each account's membership check below is a hash lookup; accounts
        // without a Zelle-entitled record are left out.
        val zelleAccountIds = accountEntitlementsLocalDataSource.readEntitlements()
            .filter { it.zelle }
            .map { it.accountId }
            .toSet()
        val primaryInstitutionId = institutionLocalDataSource.getPrimaryInstitution()?.id
        val balanceSettings = balanceSettingsDataProvider.provideData()
        return accountLocalDataSource.getAccounts()
            .filter { it.id in zelleAccountIds }
            .map { account ->
                Account(
                    id = AccountId(account.id.id),
                    name = account.name,
                    balance = runCatching {
                        // runCatching swallows any exception from the balance lookup, so one
                        // account's failure gives it a null balance instead of failing the whole
                        // list.
                        accountUtil.getDisplayBalance(
                            isPrimaryInstitution = account.institutionId == primaryInstitutionId,
                            account = account,
                            balanceSettings = balanceSettings,
                        ).balance
                    }.getOrNull(),
                )
            }
    }
}
