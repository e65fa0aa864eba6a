/*
 * Merges three local streams, the enabled display accounts, the tags and the primary institution,
 * into one. A new AccountsAndTags is built each time any of them emits, once every stream has
 * emitted.
 */
package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * The enabled accounts, ordered with the primary institution's first, and every tag in use, for
 * the search filter options.
 */
class ObserveAccountsAndTagsUseCase(
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val tagLocalDataSource: TagLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
) {
    /**
     * combine waits for a first value from each source. Null primary institutions are dropped by
     * filterNotNull, so nothing is emitted until a non-null one exists.
     */
    fun observe(): Flow<AccountsAndTags> =
        combine(
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            tagLocalDataSource.observeTags(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            ::combineAccountsAndTags,
        )
}
