/*
 * Builds ViewModelProvider factories for AccountNounSearchViewModel. The class is constructed once
 * with the shared dependencies: the application, the attachable and institution use cases, the
 * sync status model and the dispatchers. create then adds the ConversationId for one conversation,
 * and the factory it returns forwards the stored values unchanged into the view model constructor.
 */
package com.welnemex.android.conversations.noun.account

import android.app.Application

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

class AccountNounSearchViewModelFactory(
    private val application: Application,
    private val getAttachablesUseCase: GetAttachablesUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val removeAttachableUseCase: RemoveAttachableUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val getInstitutionsUseCase: GetInstitutionsUseCase,
    private val syncStatusModel: SyncStatusModel,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Each call returns a new factory bound to the given conversation, and the constructor call
     * sits in the lambda passed to viewModelFactory.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        // Arguments are passed by name, so reordering the view model's parameters cannot swap two
        // arguments of the same type.
        AccountNounSearchViewModel(
            application = application,
            conversationId = conversationId,
            getAttachablesUseCase = getAttachablesUseCase,
            addAttachableUseCase = addAttachableUseCase,
            removeAttachableUseCase = removeAttachableUseCase,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            observeEnabledDisplayAccountsUseCase = observeEnabledDisplayAccountsUseCase,
            getInstitutionsUseCase = getInstitutionsUseCase,
            syncStatusModel = syncStatusModel,
            dispatchers = dispatchers
        )
    }
}
