/*
 * Computes one Route once on the io dispatcher and publishes it through route, which starts as
 * Loading. findRoute checks in a fixed order and returns on the first match. The order is a
 * per-account link for a valid account, the institution's documents link, the electronic-documents
 * ability, stored institution settings, enrollment, then an unaccepted disclosure. Only when none
 * of these applies does it pick Enrollment.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.model.InstitutionLinkUrlError
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decides where "documents" leads: the institution's own documents site when it has a documents
 * link (per account or for everyone), the list when the user is enrolled in electronic documents,
 * else the disclosure (until the current one is accepted) and then the enrollment.
 */
class DocumentRoutingViewModel(
    private val args: DocumentDestinations.Documents.Args,
    private val dispatchers: DispatcherProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
    private val observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
    private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
    private val documentDisclosureManager: DocumentDisclosureManager,
    @Suppress("unused") private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : ViewModel() {

    /**
     * Every outcome the screen can take: Failure means a link URL could not be built, and
     * Unavailable means documents are switched off or the institution settings are missing.
     */
    sealed class Route {
        object Loading : Route()
        object DocumentList : Route()
        object Disclosure : Route()
        object Enrollment : Route()
        data class InstitutionSite(val url: String) : Route()
        object Unavailable : Route()
        object Failure : Route()
    }

    /**
     * Holds Loading until findRoute finishes; init sets it once.
     */
    val route = NonNullMutableLiveData<Route>(Route.Loading)

    init {
        viewModelScope.launch {
            route.value = withContext(dispatchers.io) { findRoute() }
        }
    }

    private suspend fun findRoute(): Route {
        // An account id that names none of the user's accounts is ignored.
        val accountId = args.accountId?.let(::AccountId)?.takeIf { id -> getAccountsUseCase.run().any { it.id == id } }
        // Only the first emission of the primary institution is used, here and for every later
        // check.
        val institution = observePrimaryInstitutionUseCase.observe().first()
        if (accountId != null) {
            // Takes the first DOCUMENTS_BY_ACCOUNT link whose set of account ids contains this
            // account; links are the map's keys and account ids its values.
            val accountLink = observeAccountInstitutionLinksUseCase.observe().first().entries
                .firstOrNull { (link, accountIds) -> link.type == InstitutionLinkType.DOCUMENTS_BY_ACCOUNT && accountId in accountIds }
                ?.key
            if (accountLink != null) {
                // A per-account link wins over everything else, even over the institution-wide
                // documents link.
                return getInstitutionLinkUrlForAccountUseCase.run(accountId, accountLink).toRoute()
            }
        }
        // Without a matching per-account link, the first institution-wide DOCUMENTS link wins.
        val documentsLink = institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.DOCUMENTS }
        if (documentsLink != null) {
            return getInstitutionLinkUrlUseCase.run(documentsLink).toRoute()
        }
        // With no external link, documents need the institution's ability; without it nothing is
        // offered.
        if (!institution.abilities.electronicDocumentsEnabled) {
            return Route.Unavailable
        }
        // Institution settings that were never stored also make documents unavailable.
        val institutionSettings = observeInstitutionDocumentSettingsUseCase.run().first() ?: return Route.Unavailable
        // User settings may be missing; then settings?.isEnrolled(...) is null, which is not true,
        // so the choice falls to the institution and disclosure checks.
        val settings = observeDocumentSettingsDataUseCase.run().first()
        return when {
            // Enrolled users, or institutions with enrollment disabled, go straight to the list; a
            // per-account list with only account B enrolled routes to the list for B or for no
            // account, but not for account A.
            settings?.isEnrolled(accountId) == true || !institutionSettings.isEnrollmentEnabled -> Route.DocumentList
            // The disclosure comes before enrollment only while one is stored and not yet
            // accepted.
            documentDisclosureManager.hasUnacceptedDisclosure() -> Route.Disclosure
            else -> Route.Enrollment
        }
    }

    /**
     * Any InstitutionLinkUrlError becomes Failure; a URL becomes InstitutionSite.
     */
    private fun Either<InstitutionLinkUrlError, String>.toRoute(): Route = fold({ Route.Failure }, { Route.InstitutionSite(it) })

    /** Enrolled for the account when one is named, else for any account. */
    private fun DocumentsSettingsData.isEnrolled(accountId: AccountId?): Boolean = when (this) {
        is DocumentsSettingsData_AccountDocumentsSettingsList -> value.any { (accountId == null || it.accountId == accountId) && it.isEnrolled() }
        is DocumentsSettingsData_DocumentsSettings -> value.isEnrolled()
    }

    /**
     * No stored disclosure means nothing to accept. Otherwise the acceptance must carry the same
     * id: with none stored the left side is null, which differs from any id and gives true, and an
     * acceptance for a different disclosure id also gives true.
     */
    private fun DocumentDisclosureManager.hasUnacceptedDisclosure(): Boolean {
        val disclosure = getDocumentDisclosure().orNull() ?: return false
        return getUserDocumentDisclosureAcceptance().orNull()?.id != disclosure.id
    }

    class Factory(
        private val dispatchers: DispatcherProvider,
        private val getAccountsUseCase: GetAccountsUseCase,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val getInstitutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        private val observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        private val documentDisclosureManager: DocumentDisclosureManager,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ) {
        /**
         * args carries the optional account id; everything else comes from the factory.
         */
        fun create(args: DocumentDestinations.Documents.Args): ViewModelProvider.Factory = viewModelFactory {
            DocumentRoutingViewModel(
                args,
                dispatchers,
                getAccountsUseCase,
                getInstitutionLinkUrlUseCase,
                getInstitutionLinkUrlForAccountUseCase,
                observeAccountInstitutionLinksUseCase,
                observePrimaryInstitutionUseCase,
                observeDocumentSettingsDataUseCase,
                observeInstitutionDocumentSettingsUseCase,
                documentDisclosureManager,
                requireCurrentUserUseCase,
            )
        }
    }
}
