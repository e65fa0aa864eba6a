package com.welnemex.android.transaction.usecase.list

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.presentation.list.TransactionListContentViewState
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The list content for one account: the account with its running balance setting and amount
 * format. Null while the account is not stored. The user's preferences are read on each change of
 * the account or the primary institution.
 */
class ObserveTransactionListContentViewStateUseCase(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
) {
    fun observe(accountId: AccountId): Flow<TransactionListContentViewState?> =
        combine(
            observeAccountUseCase.observe(accountId),
            observePrimaryInstitutionUseCase.observe(),
        ) { account, primaryInstitution ->
            account?.let {
                combineContentViewState(it, primaryInstitution, userPreferencesLocalDataSource.getUserPreferences())
            }
        }.distinctUntilChanged()
}
