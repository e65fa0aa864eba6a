/*
 * Builds and keeps updating the details screen state for one account by combining eleven flows
 * through the project's combine helper. Of those sources, four take the account id and the rest
 * cover the institution list, primary institution, entitlements, institution document settings,
 * conversation abilities and sync statuses. Each time the helper runs the lambda, it builds an
 * optional account overview and pairs it with the account's sync status.
 */
package com.welnemex.android.account.usecase

import arrow.core.toOption
import arrow.core.computations.nullable
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.account.presentation.details.AccountDetailsViewState
import com.welnemex.android.account.presentation.details.buildAccountOverview
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.utils.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Holds no state of its own: each observe call builds a new flow from the injected sources.
 */
class ObserveAccountDetailsUseCase(
    private val observeEnabledDisplayAccountUseCase: ObserveEnabledDisplayAccountUseCase,
    private val getInstitutionsUseCase: GetInstitutionsUseCase,
    private val accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
    private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
) {
    /**
     * Null primary-institution values are dropped by filterNotNull, so the lambda never sees one.
     * Nullable document settings and transfer account are wrapped as Option so their absence still
     * passes through as a value. The trailing distinctUntilChanged drops a state that equals the
     * previous one, so repeated identical inputs do not re-emit.
     */
    fun observe(
        input: AccountId
    ): Flow<AccountDetailsViewState> = combine(
        observeEnabledDisplayAccountUseCase.observeEnabledDisplayAccount(input),
        getInstitutionsUseCase.observe(),
        observePrimaryInstitutionUseCase.observe().filterNotNull(),
        accountEntitlementsLocalDataSource.observeEntitlements(),
        documentSettingsLocalDataSource.observeInstitutionDocumentSettings().map { it.toOption() },
        documentSettingsLocalDataSource.observeDocumentSettingsForAccount(input).map { it.toOption() },
        conversationAbilitiesLocalDataSource.observeConversationsAbilities(),
        institutionLinkLocalDataSource.observeAccountInstitutionLinksBy(input),
        paymentCardLocalDataSource.observeCardsForAccountSortedByName(input),
        transferAccountLocalDataSource.observeLinkedTransferAccountByAccountId(input).map { it.toOption() },
        syncStatusModel.observeAccountSyncStatuses().asFlow()
    ) { maybeAccount,
        institutions,
        primaryInstitution,
        entitlements,
        institutionDocumentSettings,
        accountDocumentSettings,
        conversationAbilities,
        accountInstitutionLinks,
        accountPaymentCards,
        linkedTransferAccount,
        syncStatuses ->

        // Null when the account or its institution is missing
        val accountOverview = nullable {
            // If the account value is absent, bind ends the nullable block at once and the
            // overview is null.
            val account = maybeAccount.bind()
            // find returns the first institution whose id matches, or null if none does, in which
            // case bind makes the whole overview null.
            val institution = institutions.find { it.id == account.institutionId }.bind()
            // Only reached when both the account and its institution were found, so it always gets
            // non-null values for both.
            buildAccountOverview(
                account,
                institution,
                primaryInstitution,
                entitlements,
                institutionDocumentSettings,
                accountDocumentSettings,
                conversationAbilities,
                accountInstitutionLinks,
                accountPaymentCards,
                linkedTransferAccount
            )
        }

        // The sync status is looked up by the same account id; with no entry for it, for example
        // an empty map, the state reports UPDATED.
        AccountDetailsViewState(
            accountOverview.toOption(),
            syncStatuses[input] ?: SyncStatus.UPDATED
        )

    }.distinctUntilChanged()
}
