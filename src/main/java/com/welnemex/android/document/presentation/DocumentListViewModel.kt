/*
 * Shows documents for one account or for all, in the order the observe use case emits them,
 * filtered in memory by type, year and account. On creation it does three independent things. It
 * loads the title, the visible accounts and the filtering mode once. It collects the stored
 * documents for the ViewModel's lifetime. It starts a refresh. Opening a document tracks download
 * progress per id in viewState and, on completion, emits the cache file through openDocument.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.usecase.DownloadDocumentUseCase
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import java.io.File
import java.time.Year
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The documents of one account (or of every account the user may see documents of), newest first,
 * narrowed by the filters the filter dialog applies. Opening a document downloads it once into the
 * cache and then hands its file on through [openDocument].
 */
class DocumentListViewModel(
    private val accountId: AccountId?,
    private val observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
    private val getInstitutionDocumentSettingsUseCase: GetInstitutionDocumentSettingsUseCase,
    private val getDocumentSettingsUseCase: GetDocumentSettingsUseCase,
    private val refreshDocumentsUseCase: RefreshDocumentsUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase,
    private val documentFileCache: DocumentFileCache,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * documents and availableYears are properties initialised in the class body, so every copy()
     * recomputes them from allDocuments and the three filters.
     */
    data class ViewState(
        val title: String,
        val accounts: List<Account>,
        val allDocuments: List<Document>,
        val typeFilters: Set<DocumentType>,
        val yearFilters: Set<Year>,
        val accountFilters: Set<AccountId>,
        val useMutuallyExclusiveAccountFiltering: Boolean,
        val downloadProgress: Map<DocumentId, Float>,
        val isRefreshing: Boolean,
        val showError: Boolean,
    ) {
        /** An empty filter lets every document through. */
        val documents: List<Document> = allDocuments.filter { document ->
            (typeFilters.isEmpty() || document.type in typeFilters) &&
                (yearFilters.isEmpty() || Year.of(document.date.year) in yearFilters) &&
                (accountFilters.isEmpty() || document.accountIds.any { it in accountFilters })
        }

        /**
         * Years with at least one document, newest first; documents dated in 2021, 2023 and 2023
         * give {2023, 2021}.
         */
        val availableYears: Set<Year> = allDocuments.map { Year.of(it.date.year) }.toSortedSet(reverseOrder())
    }

    /**
     * accountFilters starts with the given account, so a single-account screen opens already
     * filtered to it; with no account every filter starts empty and all documents pass.
     */
    val viewState = NonNullMutableLiveData(
        ViewState(
            title = "",
            accounts = emptyList(),
            allDocuments = emptyList(),
            typeFilters = emptySet(),
            yearFilters = emptySet(),
            accountFilters = setOfNotNull(accountId),
            useMutuallyExclusiveAccountFiltering = false,
            downloadProgress = emptyMap(),
            isRefreshing = false,
            showError = false,
        )
    )
    /**
     * Fires with the cached file once a download completes.
     */
    val openDocument = SingleLiveEvent<File>()

    /**
     * Empty when no account was given; used both for observing and for refreshing.
     */
    private val accountIds: Set<AccountId> = setOfNotNull(accountId)

    init {
        viewModelScope.launch {
            // These four loads run one after another, each on the io dispatcher.
            val institutionSettings = withContext(dispatchers.io) { getInstitutionDocumentSettingsUseCase.run() }
            val institutionName = withContext(dispatchers.io) { requirePrimaryInstitutionUseCase.run().name }
            // Per account enrollment shows the enrolled accounts only, one at a time.
            val enrolledAccountIds = (withContext(dispatchers.io) { getDocumentSettingsUseCase.run() } as? DocumentsSettingsData_AccountDocumentsSettingsList)
                ?.value?.filter { it.isEnrolled() }?.map { it.accountId }?.toSet()
            // When the settings are a per-account list, only enrolled accounts are offered: for
            // accounts A, B and C with only B enrolled this gives [B]. Settings of any other
            // shape, or none, leave enrolledAccountIds null and keep every account.
            val accounts = withContext(dispatchers.io) { getAccountsUseCase.run() }
                .filter { enrolledAccountIds == null || it.id in enrolledAccountIds }
            // The title falls back to the institution name when there are no institution settings
            // or documentsTitle is blank; useMutuallyExclusiveAccountFiltering is true only for
            // PER_ACCOUNT and false when the settings are missing.
            viewState.update {
                it.copy(
                    title = institutionSettings?.documentsTitle?.takeIf(String::isNotBlank) ?: institutionName,
                    accounts = accounts,
                    useMutuallyExclusiveAccountFiltering = institutionSettings?.enrollmentFlow == DocumentsEnrollmentFlow.PER_ACCOUNT,
                )
            }
        }
        // Collects stored documents for the ViewModel's lifetime; onRefresh only updates the
        // flags, so the list changes only through this flow.
        viewModelScope.launch {
            observeDocumentsForAccountsByDateUseCase.run(accountIds).flowOn(dispatchers.io).collect { documents ->
                viewState.update { it.copy(allDocuments = documents) }
            }
        }
        // A refresh starts on every creation, alongside the two launches above.
        onRefresh()
    }

    fun onRefresh() {
        // Ignores refresh requests while one is running.
        if (viewState.value.isRefreshing) return
        viewState.update { it.copy(isRefreshing = true, showError = false) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { refreshDocumentsUseCase.run(accountIds) }
            // Any Left result shows the error; the refreshing flag is cleared either way.
            viewState.update { it.copy(isRefreshing = false, showError = result is Either.Left) }
        }
    }

    /**
     * Replaces all three filters at once with the dialog's, so an empty set turns that filter off.
     */
    fun onFiltersApplied(filters: DocumentFilterDialogViewState) {
        viewState.update {
            it.copy(typeFilters = filters.typeFilters, yearFilters = filters.yearFilters, accountFilters = filters.accountFilters)
        }
    }

    fun onDocumentClicked(documentId: DocumentId) {
        // A document already in downloadProgress is being downloaded, so a second tap is ignored.
        if (documentId in viewState.value.downloadProgress) return
        // Seeds progress at 0 so the guard above holds from the first tap, before any status
        // arrives.
        viewState.update { it.copy(downloadProgress = it.downloadProgress + (documentId to 0f)) }
        viewModelScope.launch {
            // Each download runs in its own coroutine, so several documents can download at once,
            // each keyed by its id.
            downloadDocumentUseCase.run(documentId).flowOn(dispatchers.io).collect { status ->
                when (status) {
                    is Either.Left -> viewState.update { it.copy(downloadProgress = it.downloadProgress - documentId, showError = true) }
                    is Either.Right -> when (val progress = status.value) {
                        is DownloadDocumentProgressStatus.Progress ->
                            viewState.update { it.copy(downloadProgress = it.downloadProgress + (documentId to progress.progress)) }
                        // Completion, like failure, removes the id, which lets the document be
                        // opened again later.
                        DownloadDocumentProgressStatus.Complete -> {
                            viewState.update { it.copy(downloadProgress = it.downloadProgress - documentId) }
                            // The emitted File is DocumentFileCache's path for this id, "<id>.pdf"
                            // under the profile's directory; file() also creates that directory
                            // when it is missing.
                            openDocument.value = documentFileCache.file(documentId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the error without retrying.
     */
    fun onErrorDismissed() {
        viewState.update { it.copy(showError = false) }
    }

    class Factory(
        private val observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
        private val getInstitutionDocumentSettingsUseCase: GetInstitutionDocumentSettingsUseCase,
        private val getDocumentSettingsUseCase: GetDocumentSettingsUseCase,
        private val refreshDocumentsUseCase: RefreshDocumentsUseCase,
        private val downloadDocumentUseCase: DownloadDocumentUseCase,
        private val documentFileCache: DocumentFileCache,
        private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        private val getAccountsUseCase: GetAccountsUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Only the account id varies per screen; null lists documents across accounts.
         */
        fun create(accountId: AccountId?): ViewModelProvider.Factory = viewModelFactory {
            DocumentListViewModel(
                accountId,
                observeDocumentsForAccountsByDateUseCase,
                getInstitutionDocumentSettingsUseCase,
                getDocumentSettingsUseCase,
                refreshDocumentsUseCase,
                downloadDocumentUseCase,
                documentFileCache,
                requirePrimaryInstitutionUseCase,
                getAccountsUseCase,
                dispatchers,
            )
        }
    }
}
