/*
 * Holds the account menu's view state in a LiveData, starting with no label, no description, no
 * reorder option and the new add-institution flow off. On each emission from the account list use
 * case, it derives the open-account label, the connect-an-account description, the reorder flag
 * and the flow flag, then replaces the state with an updated copy.
 */
package com.welnemex.android.dashboard.presentation.account

import androidx.lifecycle.ViewModel
import arrow.core.none
import arrow.core.toOption
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.utils.DispatcherProvider

internal class AccountMenuViewModel(
    observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
    dispatchers: DispatcherProvider
) : ViewModel() {
    val viewState: NonNullMutableLiveData<AccountMenuViewState> =
        NonNullMutableLiveData(
            AccountMenuViewState(
                accountOpeningLinksLabelText = none(),
                connectAnAccountDescription = none(),
                showShowReorderOption = false,
                useNewAddInstitutionFlow = false
            )
        )

    init {
        // Observation begins at construction and is tied to this ViewModel through
        // observeWithViewModel, using the given dispatchers.
        observingAccountListModelStateUseCase.observe().observeWithViewModel(this, dispatchers) {
            // Positional destructuring picks the first, third and sixth components, so this order
            // must match the component order of the emitted type.
            val (
                activeAccounts,
                _,
                institutionVO,
                _,
                _,
                useNewAddInstitutionFlow
            ) = it
            // Each update copies the current state. Reordering is offered only when there is more
            // than one active account, so 2 accounts show it and 1 does not.
            viewState.applyUpdate { currentState ->
                currentState.copy(
                    accountOpeningLinksLabelText = institutionVO.messages
                        .accountOpeningLinksLabelText
                        .takeIf {
                            // The label survives only when the institution's links include
                            // open-account links. Otherwise the state gets none.
                            InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(
                                institutionVO.institutionLinks
                            )
                        }
                        ?.asStringProvider()
                        .toOption(),
                    connectAnAccountDescription = when {
                        // External accounts plus inbound or outbound transfers choose the external
                        // description. External accounts alone choose the plain description.
                        // Anything else gives none.
                        institutionVO.abilities.externalAccountsEnabled &&
                            (
                                institutionVO.abilities.externalTransferInbound ||
                                    institutionVO.abilities.externalTransferOutbound
                                ) ->
                            StringProvider.stringProviderForResource(R.string.connect_an_account_with_external_description)
                        institutionVO.abilities.externalAccountsEnabled ->
                            StringProvider.stringProviderForResource(R.string.connect_an_account_description)
                        else -> null
                    }.toOption(),

                    showShowReorderOption = (activeAccounts.size > 1),
                    useNewAddInstitutionFlow = useNewAddInstitutionFlow
                )
            }
        }
    }
}
