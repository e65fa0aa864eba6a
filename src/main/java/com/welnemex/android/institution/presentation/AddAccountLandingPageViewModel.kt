package com.welnemex.android.institution.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.R
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ways to add an account that the primary institution offers: its account-opening links,
 * connecting an account at another institution and, where external accounts are enabled, setting
 * up an external transfer account.
 */
class AddAccountLandingPageViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val items = NonNullMutableLiveData<List<RenderableAddAccountItem>>(emptyList())
    val navigation = NavigationLiveEvent()
    val linkFailure = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            observePrimaryInstitutionUseCase.observe().collect { institution ->
                items.value = institution.toAddAccountItems()
            }
        }
    }

    fun onItemClicked(type: RenderableAddAccountItemType) {
        when (type) {
            is RenderableAddAccountItemType.OpenAccount -> openLink(type.link)
            RenderableAddAccountItemType.ConnectAccount -> navigation.navigate(
                NavDslDirection(
                    InstitutionDestinations.AddAccountLandingPage.toInstitutionSearch,
                    InstitutionDestinations.AddInstitutionSearch.Args,
                )
            )
            RenderableAddAccountItemType.ExternalTransferAccount -> navigation.navigate(
                NavDslDirection(
                    InstitutionDestinations.AddAccountLandingPage.toExternalTransferAccountSetUp,
                    ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args,
                )
            )
        }
    }

    private fun openLink(link: InstitutionLink) {
        viewModelScope.launch {
            withContext(dispatchers.io) { getInstitutionLinkUrlUseCase.run(link) }.fold(
                { linkFailure.call() },
                { url ->
                    // Links needing the JavaScript bridge open in the in-app WebView, the rest in a
                    // custom tab.
                    if (link.requiresJavascriptBridge()) {
                        navigation.navigate(
                            NavDslDirection(
                                InstitutionDestinations.AddAccountLandingPage.toJavaScriptBridge,
                                InstitutionLinkDestinations.JavascriptBridgeWebView.Args(url = url, title = link.title),
                            )
                        )
                    } else {
                        navigation.navigate(
                            NavDslDirection(
                                InstitutionDestinations.AddAccountLandingPage.toInstitutionLinkTab,
                                CommonDestinations.CustomTab.Args(url = url),
                            )
                        )
                    }
                }
            )
        }
    }

    private fun PrimaryInstitution.toAddAccountItems(): List<RenderableAddAccountItem> {
        val externalAccounts = abilities.externalAccountsEnabled
        val openAccountItems = institutionLinks
            .filter { it.type == InstitutionLinkType.ACCOUNT_OPENING }
            .map {
                RenderableAddAccountItem(
                    RenderableAddAccountItemType.OpenAccount(it),
                    StringProvider.stringProviderForString(it.title),
                    StringProvider.stringProviderForString(it.description),
                )
            }
        val connectItem = RenderableAddAccountItem(
            RenderableAddAccountItemType.ConnectAccount,
            StringProvider.stringProviderForResource(R.string.add_account),
            StringProvider.stringProviderForResource(
                if (externalAccounts) R.string.connect_an_account_with_external_description else R.string.connect_an_account_description
            ),
        )
        val externalItem = RenderableAddAccountItem(
            RenderableAddAccountItemType.ExternalTransferAccount,
            StringProvider.stringProviderForResource(R.string.add_external_account),
            StringProvider.stringProviderForResource(R.string.external_accounts_setup_message),
        ).takeIf { externalAccounts }
        return openAccountItems + listOfNotNull(connectItem, externalItem)
    }

    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AddAccountLandingPageViewModel(observePrimaryInstitutionUseCase, getInstitutionLinkUrlUseCase, dispatchers)
        }
    }
}
