/*
 * Resolves the value a plugin card's action should open and publishes progress through viewState.
 * linkData is either a ready string (Left), published at once, or an institution link id (Right),
 * whose URL is fetched through the use case on the IO dispatcher. viewState starts as
 * PendingGetActionUrl and changes to SuccessGetActionUrl or ErrorGetActionUrl only after
 * getActionUrl is called.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PluginCardActionViewModel(
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val linkData:
        Either<String, InstitutionLinkId>,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState =
        NonNullMutableLiveData<PluginCardActionViewState>(
            initialValue = PluginCardActionViewState.PendingGetActionUrl
        )

    /**
     * Each call with a Right link launches a separate fetch, and each fetch writes viewState when
     * it finishes, so the one that completes last wins.
     */
    fun getActionUrl() {
        when (linkData) {
            is Either.Right<InstitutionLinkId> -> getInstitutionLinkUrl(linkData.value)
            is Either.Left -> {
                viewState.value =
                    PluginCardActionViewState.SuccessGetActionUrl(linkData.value)
            }
        }
    }

    private fun getInstitutionLinkUrl(institutionLinkId: InstitutionLinkId) {
        viewModelScope.launch {
            // Only the use case call runs on the IO dispatcher; the result is handled back in
            // viewModelScope, which runs on the main dispatcher, so viewState is set on the main
            // thread.
            val institutionLinkUrlRetrieval =
                withContext(dispatchers.io) { getInstitutionLinkUrlUseCase(institutionLinkId) }
            when (institutionLinkUrlRetrieval) {
                is Either.Right ->
                    viewState.value =
                        PluginCardActionViewState.SuccessGetActionUrl(
                            institutionLinkUrlRetrieval.value
                        )

                is Either.Left -> {
                    // Any Left from the use case maps to this single error state, and its contents
                    // are dropped.
                    viewState.value = PluginCardActionViewState.ErrorGetActionUrl
                }
            }
        }
    }
}
