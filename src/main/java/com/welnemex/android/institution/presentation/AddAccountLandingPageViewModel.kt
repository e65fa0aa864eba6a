/*
 * Drives the add account page. On creation it subscribes to the stored primary institution and
 * rebuilds the item list each time it changes. A tap on a fixed item navigates straight to its
 * flow; a tap on a link first fetches the link's URL on the io dispatcher behind a progress flag,
 * then opens it or stores an error dialog. All page state sits in one view state that each step
 * replaces with a copy, while navigation goes through a separate event.
 */
package com.welnemex.android.institution.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.R
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ways to add an account that the primary institution offers: an external account for
 * transfers, accounts at another institution, and the institution's own account opening links.
 */
class AddAccountLandingPageViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts empty with no progress and no dialog; every update copies the current value, so
     * fields other than the one changed are kept.
     */
    val viewState = NonNullMutableLiveData(AddAccountLandingPageViewState())
    /**
     * Navigation requests go here rather than into viewState.
     */
    val navigateTo = NavigationLiveEvent()

    init {
        // The use case emits nothing until a primary institution is stored, so the list stays
        // empty until then; each later emission rebuilds every item and keeps the progress and
        // dialog fields.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
            viewState.value = viewState.value.copy(items = institution.toAddAccountItems())
        }
    }

    fun onItemClicked(type: RenderableAddAccountItemType) {
        when (type) {
            RenderableAddAccountItemType.ExternalTransferAccount -> navigateTo.navigate(
                InstitutionDestinations.AddAccountLandingPage.toExternalTransferAccountSetUp,
                ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
            )
            RenderableAddAccountItemType.InstitutionSearch -> navigateTo.navigate(
                InstitutionDestinations.AddAccountLandingPage.toInstitutionSearch,
                InstitutionDestinations.AddInstitutionSearch.Args
            )
            is RenderableAddAccountItemType.Link -> openLink(type.link)
        }
    }

    /** Links that need the JavaScript bridge open in the app's web view, the others in a browser tab. */
    private fun openLink(link: InstitutionLink) {
        // Progress is set before the coroutine starts, so it shows at once, however quickly the
        // URL comes back.
        viewState.value = viewState.value.copy(showProgress = true)
        viewModelScope.launch {
            // Only the URL lookup runs on the io dispatcher; the coroutine then resumes in
            // viewModelScope, where the view state is written.
            val url = withContext(dispatchers.io) { getInstitutionLinkUrlUseCase.run(link) }
            // Cleared before either branch, so a failure shows only the error dialog and a success
            // navigates with no progress left showing.
            viewState.value = viewState.value.copy(showProgress = false)
            // The Left value is not read: every failure gets the same generic message. Right
            // carries the URL to open.
            when (url) {
                is Either.Left -> viewState.value = viewState.value.copy(
                    errorDialog = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.oops),
                        message = StringProvider.stringProviderForResource(
                            R.string.oops_something_went_wrong_on_our_end_please_try_again
                        ),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                    )
                )
                is Either.Right -> if (link.requiresJavascriptBridge()) {
                    // The web view gets the link's title along with the URL; the custom tab below
                    // gets only the URL.
                    navigateTo.navigate(
                        InstitutionDestinations.AddAccountLandingPage.toJavaScriptBridge,
                        InstitutionLinkDestinations.JavascriptBridgeWebView.Args(url = url.value, title = link.title)
                    )
                } else {
                    navigateTo.navigate(
                        InstitutionDestinations.AddAccountLandingPage.toInstitutionLinkTab,
                        CommonDestinations.CustomTab.Args(url = url.value)
                    )
                }
            }
        }
    }

    /**
     * Called by the fragment when the dialog is clicked or cancelled; clearing the field stops the
     * next render from showing it again.
     */
    fun onErrorDialogDismissed() {
        viewState.value = viewState.value.copy(errorDialog = null)
    }

    /**
     * The constructor is called positionally with the primary-institution observer first and the
     * dispatchers last.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            // Each call builds a new view model from the same injected dependencies.
            AddAccountLandingPageViewModel(observePrimaryInstitutionUseCase, getInstitutionLinkUrlUseCase, dispatchers)
        }
    }
}

/** The ways to add an account that the institution offers, as the add account page and the add connection page list them. */
fun PrimaryInstitution.toAddAccountItems(): List<RenderableAddAccountItem> = listOfNotNull(
    RenderableAddAccountItem(
        RenderableAddAccountItemType.ExternalTransferAccount,
        StringProvider.stringProviderForResource(R.string.add_external_account),
        StringProvider.stringProviderForResource(R.string.external_accounts_setup_message),
    ).takeIf { abilities.externalTransferInbound || abilities.externalTransferOutbound },
    RenderableAddAccountItem(
        RenderableAddAccountItemType.InstitutionSearch,
        StringProvider.stringProviderForResource(R.string.connect_an_account),
        StringProvider.stringProviderForResource(R.string.connect_an_account_description),
    ).takeIf { abilities.externalAccountsEnabled },
) + institutionLinks
    .filter { it.type == InstitutionLinkType.ACCOUNT_OPENING || it.type == InstitutionLinkType.LOAN_ACCOUNT_OPENING }
    .map { link ->
        RenderableAddAccountItem(
            RenderableAddAccountItemType.Link(link),
            StringProvider.stringProviderForString(link.title),
            link.description.takeIf { it.isNotBlank() }?.let(StringProvider::stringProviderForString),
        )
    }
