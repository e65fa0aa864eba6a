/*
 * Holds the account search screen state for one conversation. It merges the institution, account,
 * sync status and query streams into a filtered account list, and it builds the selected set from
 * the attachables of the conversation. Changes to the search text or account type update the view
 * state and then push the pair into queryState, which reaches the combined stream only after 200
 * ms pass with no newer value. A click removes the account's attachable if its id is already
 * selected and adds it otherwise; this class only changes the selected set inside
 * observeAttachedAccounts. Use cases run through execute are cleared in onCleared.
 */
package com.welnemex.android.conversations.noun.account

import android.app.Application

import androidx.lifecycle.ViewModel

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.conversations.noun.NounInfoCreator
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class AccountNounSearchViewModel(
    private val application: Application,
    private val conversationId: ConversationId,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val getInstitutionsUseCase: GetInstitutionsUseCase,
    private val syncStatusModel: SyncStatusModel,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * First is the account type filter and second is the search text. It starts as no type and
     * empty text, so the debounced stream still emits once without any input.
     */
    private val queryState = MutableStateFlow<Pair<DisplayAccountType?, String>>(null to "")

    val viewState = NonNullMutableLiveData(
        AccountNounSearchViewState(
            isLoading = true,
            query = "",
            accountType = null,
            selectedAccounts = emptySet(),
            accounts = emptyList()
        )
    )

    /**
     * viewState is declared above this block and both observers update it, so it must stay
     * initialised before they start.
     */
    init {
        observeAttachedAccounts()
        observeAccountQuery()
    }

    fun onSearchTextChanged(query: String) {
        viewState.update {
            it.copy(query = query)
        }
        // Reads accountType back from the state so queryState pairs the new text with the current
        // type; onAccountTypeChanged does the same with the current query.
        queryState.value = viewState.value.accountType to query
    }

    fun onAccountTypeChanged(accountType: DisplayAccountType?) {
        viewState.update { it.copy(accountType = accountType) }
        queryState.value = accountType to viewState.value.query
    }

    fun onAccountClicked(renderableAccount: DisplayAccountNoun) {
        val nounInfo = NounInfoCreator
            .toNounInfo(application, renderableAccount)
        // selectedAccounts holds AccountIds built from attachment reference ids, so their raw ids
        // are compared with the reference id of nounInfo.
        val selectedAccountIds = viewState.value
            .selectedAccounts
            .map { it.id }
        // Already attached: remove it by its attachable id. Otherwise add it as a one-item list.
        if (selectedAccountIds.contains(nounInfo.referenceId)) {
            removeAttachableUseCase
                .execute(
                    params = RemoveAttachableUseCase.Params(
                        conversationId,
                        nounInfo.asAttachable().attachableId
                    )
                )
        } else {
            addAttachableUseCase
                .execute(
                    params = AddAttachableUseCase.Params(
                        conversationId = conversationId,
                        attachables = listOf(nounInfo.asAttachable())
                    )
                )
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeAccountQuery() {
        // combine emits only after all five sources have emitted at least once. A null primary
        // institution is filtered out, so isLoading stays true until a primary institution exists.
        combine(
            observePrimaryInstitutionUseCase.observe().filterNotNull(),
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            getInstitutionsUseCase.observe(),
            syncStatusModel.observeAccountSyncStatuses().asFlow(),
            queryState.debounce(200)
        ) { primaryInstitution, accounts, institutions, syncStatuses, query ->
            accounts.mapNotNull { account ->
                val accountInstitution = institutions.firstOrNull { it.id == account.institutionId }

                // Accounts whose institution is missing from the institutions list are dropped.
                accountInstitution?.let {
                    // An account with no sync status entry is treated as UPDATED.
                    val syncStatus = syncStatuses[account.id] ?: SyncStatus.UPDATED
                    account.toDisplayAccountNoun(
                        primaryInstitution = primaryInstitution,
                        institution = accountInstitution,
                        syncStatus = syncStatus
                    )
                }
            }.filter {
                // Both checks use the debounced pair, with the text as second and the type as
                // first.
                it.matchesQuery(query.second, application) &&
                        it.matchesAccountType(query.first)
            }
        }.observeWithViewModel(this, dispatchers) { accounts ->
            viewState.update {
                // The first result clears the loading flag. Later results only replace the list.
                it.copy(isLoading = false, accounts = accounts)
            }
        }
    }

    /**
     * Each emission rebuilds the selected set from scratch: attachables taking the first fold
     * branch become AccountIds from their reference id, and the rest map to null and are dropped.
     */
    private fun observeAttachedAccounts() {
        getAttachablesUseCase
            .execute(conversationId) { draftAttachments ->
                viewState.update { state ->
                    state.copy(
                        selectedAccounts = draftAttachments
                            .mapNotNull { attachment ->
                                attachment.fold({ AccountId(it.referenceId) }, { null })
                            }
                            .toSet()
                    )
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the three use cases that this view model runs through execute.
        getAttachablesUseCase.clear()
        addAttachableUseCase.clear()
        removeAttachableUseCase.clear()
    }
}
