/*
 * Holds one shared set of conversation use cases and a dispatcher provider, and turns a
 * conversation id into a ViewModelProvider.Factory for that conversation. The class keeps no
 * per-conversation state: each call to create captures only the id. The lambda given to
 * viewModelFactory passes every held dependency, plus the id, into ConversationViewModel. So the
 * dependencies are shared by the view models built for all conversations, while the id differs per
 * conversation. Adding or removing a view model dependency means changing the constructor here and
 * the argument list in create together.
 */
package com.welnemex.conversations.conversation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase

/**
 * Every constructor parameter is forwarded unchanged to each ConversationViewModel this factory
 * builds, so whoever constructs this class decides which instances all conversation screens share.
 */
class ConversationViewModelFactory(
        private val institutionDetailsUseCase: SyncInstitutionDetailsUseCase,
        private val getConversationItemsUseCase: GetConversationItemsUseCase,
        private val enqueueMessageUseCase: EnqueueMessageUseCase,
        private val syncConversationWhileConnectedToWebsocketUseCase: SyncConversationWhileConnectedToWebsocketUseCase,
        private val getConversationUseCase: GetConversationUseCase,
        private val saveDraftUseCase: SaveDraftUseCase,
        private val archiveConversationUseCase: ArchiveConversationUseCase,
        private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
        private val getAgentsTypingUseCase: GetAgentsTypingUseCase,
        private val notifyUserTypingUseCase: NotifyUserTypingUseCase,
        private val addCurrentAttachablesToConversationUseCase: AddCurrentAttachablesToConversationUseCase,
        private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
        private val getAttachmentFileUseCase: GetAttachmentFileUseCase,
        private val retryAttachmentUploadUseCase: RetryAttachmentUploadUseCase,
        private val getAttachablesUseCase: GetAttachablesUseCase,
        private val removeAttachableUseCase: RemoveAttachableUseCase,
        private val getFileInfoUseCase: GetFileInfoUseCase,
        private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
        private val addAttachableUseCase: AddAttachableUseCase,
        private val observeSupportedNounsUseCase: ObserveSupportedNounsUseCase,
        private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
        private val loadAuthenticatedFormUrlFromConversationUseCase: LoadAuthenticatedFormUrlFromConversationUseCase,
        private val dispatchers: DispatcherProvider,
) {
    // Returns a new Factory on every call and does no work up front: the ConversationViewModel is
    // built only when the lambda passed to viewModelFactory runs. Until then the id is just
    // captured, so calling create twice with different ids yields two independent factories.
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        // The arguments are positional and must follow ConversationViewModel's parameter order
        // exactly: the use cases in the constructor's order, then conversationId, then dispatchers
        // last. Reordering the view model's parameters means reordering this list.
        ConversationViewModel(
                institutionDetailsUseCase,
                getConversationItemsUseCase,
                enqueueMessageUseCase,
                syncConversationWhileConnectedToWebsocketUseCase,
                getConversationUseCase,
                saveDraftUseCase,
                archiveConversationUseCase,
                markConversationAsReadUseCase,
                getAgentsTypingUseCase,
                notifyUserTypingUseCase,
                addCurrentAttachablesToConversationUseCase,
                downloadAttachmentUseCase,
                getAttachmentFileUseCase,
                retryAttachmentUploadUseCase,
                getAttachablesUseCase,
                removeAttachableUseCase,
                getFileInfoUseCase,
                validateAttachmentFilesUseCase,
                addAttachableUseCase,
                observeSupportedNounsUseCase,
                observeInstitutionDetailsUseCase,
                loadAuthenticatedFormUrlFromConversationUseCase,
                conversationId,
                dispatchers
        )
    }
}
