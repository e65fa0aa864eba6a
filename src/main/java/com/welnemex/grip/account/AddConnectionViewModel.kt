/*
 * Mirrors the primary institution's add-account items into viewState and turns item taps into
 * one-shot events or a link-address fetch. viewState is shared by the institution observer, the
 * fetch and the dialog handler. Each of them copies only its own fields, so their updates don't
 * overwrite one another. Link fetching is guarded by isLoadingLink, so a tap while a fetch runs is
 * ignored. Each fetch result becomes either an error dialog or an openUrl event.
 */
package com.welnemex.grip.account

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.presentation.RenderableAddAccountItem
import com.welnemex.android.institution.presentation.RenderableAddAccountItemType
import com.welnemex.android.institution.presentation.toAddAccountItems
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "add a connection" choices of the primary institution, those of the add account page: an
 * external account for transfers, linking an outside institution's accounts and each account
 * opening link, whose address is fetched when it is chosen.
 */
class AddConnectionViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    @Suppress("unused") private val schedulerProvider: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    private val application: Application,
) : ViewModel() {

    data class ViewState(
        val items: List<RenderableAddAccountItem>,
        val isLoadingLink: Boolean,
        val dialog: ConfirmationDialogViewState?,
    )

    val viewState = NonNullMutableLiveData(ViewState(emptyList(), false, null))
    val startAddInstitution = SingleLiveEvent<Unit>()
    val startExternalTransferAccountSetup = SingleLiveEvent<Unit>()
    val openUrl = SingleLiveEvent<String>()

    init {
        /**
         * Each emitted institution replaces the item list; the collection lives in viewModelScope
         * and stops when the view model is cleared.
         */
        observePrimaryInstitutionUseCase.observe()
            .onEach { institution ->
                viewState.update { it.copy(items = institution.toAddAccountItems()) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This when is an expression with no else, so a new RenderableAddAccountItemType needs a
     * branch here before the code compiles.
     */
    fun onItemClicked(type: RenderableAddAccountItemType) = when (type) {
        RenderableAddAccountItemType.ExternalTransferAccount -> startExternalTransferAccountSetup.call()
        RenderableAddAccountItemType.InstitutionSearch -> startAddInstitution.call()
        is RenderableAddAccountItemType.Link -> onOpenAccountLinkClicked(type.link)
    }

    fun onOpenAccountLinkClicked(link: InstitutionLink) {
        if (viewState.value.isLoadingLink) return
        // Set before the coroutine starts, so a second tap that arrives before the fetch ends hits
        // the guard above.
        viewState.update { it.copy(isLoadingLink = true) }
        viewModelScope.launch {
            // The address request runs on dispatchers.io; its result is handled back in
            // viewModelScope.
            val url = withContext(dispatchers.io) { getInstitutionLinkUrlUseCase.run(link) }
            // The first branch handles a failed fetch and shows the same generic message whatever
            // the failure was; the second receives the address.
            url.fold(
                {
                    viewState.update {
                        it.copy(
                            isLoadingLink = false,
                            dialog = ConfirmationDialogViewState(
                                message = application.getString(R.string.oops_something_went_wrong_please_try_again_later).asStringProvider(),
                                positiveButtonText = R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                },
                { address ->
                    viewState.update { it.copy(isLoadingLink = false) }
                    // Loading is cleared before the event fires, so a later tap on another link is
                    // accepted.
                    openUrl.value = address
                },
            )
        }
    }

    fun onDialogDismissed() {
        // Only the dialog is removed; isLoadingLink was already cleared when the dialog was set.
        viewState.update { it.copy(dialog = null) }
    }

    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val schedulerProvider: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val application: Application,
    ) {
        /**
         * Each create returns a new ViewModelProvider.Factory whose view models all share the
         * dependencies held here.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            AddConnectionViewModel(
                observePrimaryInstitutionUseCase,
                getInstitutionLinkUrlUseCase,
                schedulerProvider,
                dispatchers,
                application,
            )
        }
    }
}
