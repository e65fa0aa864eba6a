/*
 * Backs the conversation screen for one conversationId. The init block starts its subscriptions,
 * and each result is copied into the single ConversationViewState held in viewState, while
 * one-shot effects go out through the SingleLiveEvent fields. User actions either change viewState
 * directly or start a use case whose callback writes state or fires an event. Opening a file and
 * picking files both wait for the read-storage permission, with the pending action held in
 * afterReadPermission. onCleared clears the listed use cases to stop their work.
 */
package com.welnemex.conversations.conversation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.example.conversations.R
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.author.usecase.AgentTypingInConversation
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.common.usecase.DefaultFlowableObserver
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.mapper.toViewState
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.isNotDraft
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
import com.welnemex.conversations.institution.usecase.getInstitutionDetails
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.noun.model.NounInfo
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The conversation screen: its timeline, the composer with its draft and chips, attachments, nouns,
 * forms and archiving. The conversation stays synced over the websocket while the screen is shown.
 */
class ConversationViewModel(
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
    private val conversationId: ConversationId,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    // What the screen renders. Every change in this class replaces some fields through copy on the
    // current value, so other fields keep what other callbacks wrote.
    val viewState = NonNullMutableLiveData(ConversationViewState())

    // One-shot signals for the screen, kept out of viewState so that opening a sheet or navigating
    // is not part of the rendered state.
    val navigateToConversationList = SingleLiveEvent<Unit>()
    val promptAttachmentSelection = SingleLiveEvent<Unit>()
    val shareFile = SingleLiveEvent<GetAttachmentFileUseCase.AttachmentFile>()
    val showFileValidationErrors = SingleLiveEvent<List<Pair<AttachmentFileInfo, ValidateFileError>>>()
    val showDuplicateFilesError = SingleLiveEvent<List<AttachmentFileInfo>>()
    val openAttachmentFileNotFound = SingleLiveEvent<String>()
    val verifyReadExternalStoragePermission = SingleLiveEvent<Unit>()
    val openImageAttachmentSheet = SingleLiveEvent<Unit>()
    val openConversationDetailsSheet = SingleLiveEvent<Unit>()
    val showNounSelection = SingleLiveEvent<String>()
    val showAuthenticatedFormRenderer = SingleLiveEvent<Pair<String, String>>()

    // onInputTextChanged pushes the conversation id here for each non-blank change.
    // notifyUserTypingUseCase subscribes in init, before any typing can happen, since a
    // PublishSubject drops items sent before a subscriber exists.
    private val userTyping = PublishSubject.create<ConversationId>()

    /** What to do once the read permission is granted: open a file or start picking files. */
    private var afterReadPermission: (() -> Unit)? = null

    // Every subscription here lasts until onCleared, not for one screen start. Results arrive
    // independently and in no fixed order, so each callback copies in only its own fields.
    init {
        institutionDetailsUseCase.execute()
        observeInstitutionDetailsUseCase.execute { result ->
            viewState.update { copy(institutionDetails = result.getInstitutionDetails().toViewState()) }
        }
        // A null conversation restores no draft and sets the details button off; the items
        // observer can turn it on again.
        getConversationUseCase.execute(conversationId) { conversation ->
            viewState.update {
                copy(
                    // A draft left earlier is put back, unless typing has begun meanwhile.
                    currentInput = currentInput.ifEmpty { conversation?.draftMessage?.orNull()?.first.orEmpty() },
                    showConversationDetailsButton = conversation?.isNotDraft() == true,
                )
            }
        }
        getConversationItemsUseCase.execute(conversationId, object : DefaultFlowableObserver<List<ConversationDetailsItemViewState>>() {
            override fun onNext(value: List<ConversationDetailsItemViewState>) {
                viewState.update {
                    // The button can only turn on here: it stays on once set, and it turns on as
                    // soon as value.hasItems() is true.
                    copy(conversationRowItems = value, showConversationDetailsButton = showConversationDetailsButton || value.hasItems())
                }
            }
        })
        getAgentsTypingUseCase.execute(conversationId, object : DefaultFlowableObserver<Set<AgentTypingInConversation>>() {
            override fun onNext(value: Set<AgentTypingInConversation>) {
                // Only the authors are kept, as a list in the set's iteration order.
                viewState.update { copy(typingAgents = value.map { it.author }) }
            }
        })
        getAttachablesUseCase.execute(conversationId, object : DefaultFlowableObserver<List<Either<NounInfo, ValidatedAttachmentFileInfo>>>() {
            override fun onNext(value: List<Either<NounInfo, ValidatedAttachmentFileInfo>>) {
                // The chips mirror the stored attachables. onRemoveAttachment and the add in
                // onAttachmentsSelected go through use cases, and the new list comes back here, so
                // attachmentChips is never edited directly.
                viewState.update { copy(attachmentChips = value) }
            }
        })
        // Collected in viewModelScope, so it ends when the ViewModel is cleared. flowOn moves only
        // the upstream work to the io dispatcher, and the state update runs in the scope's main
        // context.
        viewModelScope.launch {
            observeSupportedNounsUseCase().flowOn(dispatchers.io).collect { nouns ->
                viewState.update { copy(nounConfigurations = nouns) }
            }
        }
        // Subscribes the use case to the typing stream that onInputTextChanged feeds.
        notifyUserTypingUseCase.execute(userTyping)
        syncConversationWhileConnectedToWebsocketUseCase.execute()
        // Marks the conversation read once on open; onNewConversationItemsRendered marks it again
        // as rows arrive.
        markConversationAsReadUseCase.execute(conversationId)
    }

    fun onInputTextChanged(text: String) {
        // Text equal to the current input is ignored, so no state copy and no typing signal are
        // produced for it.
        if (text == viewState.value.currentInput) return
        viewState.update { copy(currentInput = text) }
        // Whitespace still updates the state but signals no typing: for example "  " changes
        // currentInput only.
        if (text.isNotBlank()) userTyping.onNext(conversationId)
    }

    /**
     * The typed text goes out as a message and the chips go with it; the composer is emptied.
     */
    fun onSendClicked() {
        val state = viewState.value
        // isSendEnabled comes from the view state; when it is false, nothing is sent and the
        // composer keeps its text and chips.
        if (!state.isSendEnabled) return
        // Example: "  hi \n" goes out as "hi". Whitespace-only text sends no message, though any
        // chips still go.
        val text = state.currentInput.trim()
        if (text.isNotEmpty()) {
            enqueueMessageUseCase.execute(EnqueueMessageUseCase.Params(conversationId, text))
        }
        if (state.attachmentChips.isNotEmpty()) {
            // Only the conversation id is passed; the chip list read above is used just for this
            // check.
            addCurrentAttachablesToConversationUseCase.execute(conversationId)
        }
        // The composer is reset at once, without waiting for the use cases: the bottom bar closes
        // and the plus icon returns. Chips are not touched here and change only through the
        // attachables stream.
        viewState.update { copy(currentInput = "", showBottomBar = false, showAttachmentsIcon = R.drawable.icon_circle_plus_24) }
    }

    fun onShowAttachmentsClicked() {
        viewState.update {
            // Toggles the bar; the icon shows close while the bar is open and plus while it is
            // closed.
            val show = !showBottomBar
            copy(showBottomBar = show, showAttachmentsIcon = if (show) R.drawable.icon_circle_close_24 else R.drawable.icon_circle_plus_24)
        }
    }

    fun onAddImageAttachmentClicked() {
        openImageAttachmentSheet.call()
    }

    fun onAddAttachmentClicked() {
        // Stored before the permission check so that a Granted result runs the picker; a newer
        // request replaces any older pending action.
        afterReadPermission = { promptAttachmentSelection.call() }
        verifyReadExternalStoragePermission.call()
    }

    fun onReadExternalPermissionResult(result: RequestPermissionResult) {
        when (result) {
            RequestPermissionResult.Granted -> afterReadPermission?.invoke()
            RequestPermissionResult.Denied -> Unit
            // Only flags the rationale for the screen; no pending action runs.
            RequestPermissionResult.PermanentlyDenied -> viewState.update { copy(showRequiredPermissionRationale = true) }
        }
        // Cleared after every result, so a later grant never replays an old action.
        afterReadPermission = null
    }

    // Only hides the rationale; opening the system settings page is left to the screen.
    fun onPermissionRationaleSettings() {
        viewState.update { copy(showRequiredPermissionRationale = false) }
    }

    fun onPermissionRationaleCancelled() {
        viewState.update { copy(showRequiredPermissionRationale = false) }
    }

    /**
     * Picked files are described, checked, and the good ones added as chips; a file already
     * attached is reported instead of added twice.
     */
    fun onAttachmentsSelected(uris: List<Uri>) {
        // Works in two steps through nested callbacks: file info is read from the URIs, then the
        // files are validated.
        getFileInfoUseCase.execute(uris) { files ->
            validateAttachmentFilesUseCase.execute(files) { result ->
                val attached = viewState.value.attachmentChips.map { it.attachableId }.toSet()
                // Duplicates are checked against the chips already shown. Example: with a chip for
                // id a and valid files a and b, a is reported as a duplicate and only b is added.
                val (duplicates, newFiles) = result.validFiles.partition { it.asAttachable().attachableId in attached }
                if (newFiles.isNotEmpty()) {
                    addAttachableUseCase.execute(AddAttachableUseCase.Params(conversationId, newFiles.map { it.asAttachable() }))
                }
                // Both events are set on every selection, with empty lists when nothing failed or
                // nothing was a duplicate.
                showFileValidationErrors.value = result.failures
                // Duplicates are mapped back to the picked files by uri, so the error lists the
                // original AttachmentFileInfo entries.
                showDuplicateFilesError.value = files.filter { file -> duplicates.any { it.uri == file.uri } }
            }
        }
    }

    fun onRemoveAttachment(attachable: Either<NounInfo, ValidatedAttachmentFileInfo>) {
        removeAttachableUseCase.execute(RemoveAttachableUseCase.Params(conversationId, attachable.attachableId))
    }

    fun onAgentAvatarClick() {
        openConversationDetailsSheet.call()
    }

    fun onConversationDetailsClicked() {
        openConversationDetailsSheet.call()
    }

    fun onDownloadAttachmentClicked(attachmentId: AttachmentId) {
        downloadAttachmentUseCase.execute(attachmentId)
    }

    fun onOpenAttachment(attachmentId: AttachmentId, filename: String?) {
        // Opening waits for the permission check, and on Granted the file is fetched. Its Left
        // case reports the filename, or an empty string when none was given, and its Right case is
        // handed to the screen to share.
        afterReadPermission = {
            getAttachmentFileUseCase.execute(attachmentId) { file ->
                file.fold({ openAttachmentFileNotFound.value = filename.orEmpty() }, { shareFile.value = it })
            }
        }
        verifyReadExternalStoragePermission.call()
    }

    fun onRetryAttachmentUpload(attachmentId: AttachmentId) {
        retryAttachmentUploadUseCase.execute(attachmentId)
    }

    fun onAddNounClicked(type: String?) {
        // A null type shows nothing.
        type?.let { showNounSelection.value = it }
    }

    fun onAuthenticatedFormClicked(formElementId: AuthenticatedFormElementId) {
        // A null result is ignored; otherwise the renderer gets the url first, then the form name.
        loadAuthenticatedFormUrlFromConversationUseCase.execute(formElementId) { result ->
            result?.let { showAuthenticatedFormRenderer.value = it.url to it.formName }
        }
    }

    fun onArchiveConversationClicked() {
        viewState.update { copy(showArchiveConfirmation = true) }
    }

    fun onArchiveConversationConfirmed() {
        viewState.update { copy(showArchiveConfirmation = false) }
        // Navigation back to the list waits for the archive call to deliver its result.
        archiveConversationUseCase.execute(conversationId) { navigateToConversationList.call() }
    }

    fun onArchiveConversationCancelled() {
        viewState.update { copy(showArchiveConfirmation = false) }
    }

    /**
     * New rows were shown while the user looks at the conversation, so they count as read.
     */
    fun onNewConversationItemsRendered() {
        markConversationAsReadUseCase.execute(conversationId)
    }

    /**
     * What is typed but not sent is kept as the conversation's draft.
     */
    fun onLeavingScreen() {
        // Passes currentInput as it is: untrimmed, and even when it is an empty string.
        saveDraftUseCase.execute(SaveDraftUseCase.Params(conversationId, viewState.value.currentInput))
    }

    override fun onCleared() {
        super.onCleared()
        // observeSupportedNounsUseCase is absent from this list; its collection ends with
        // viewModelScope instead.
        listOf(
            institutionDetailsUseCase, getConversationItemsUseCase, enqueueMessageUseCase, getConversationUseCase,
            saveDraftUseCase, archiveConversationUseCase, markConversationAsReadUseCase, getAgentsTypingUseCase,
            notifyUserTypingUseCase, addCurrentAttachablesToConversationUseCase, downloadAttachmentUseCase,
            getAttachmentFileUseCase, retryAttachmentUploadUseCase, getAttachablesUseCase, removeAttachableUseCase,
            getFileInfoUseCase, validateAttachmentFilesUseCase, addAttachableUseCase, observeInstitutionDetailsUseCase,
            loadAuthenticatedFormUrlFromConversationUseCase, syncConversationWhileConnectedToWebsocketUseCase,
        ).forEach { it.clear() }
    }
}
