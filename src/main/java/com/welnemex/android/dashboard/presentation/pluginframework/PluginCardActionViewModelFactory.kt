package com.welnemex.android.dashboard.presentation.pluginframework

import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Holds what every plugin card action view model shares; the link (a ready URL or a link id to
 * resolve) is the card's own.
 */
class PluginCardActionViewModelFactory(
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(linkData: Either<String, InstitutionLinkId>): ViewModelProvider.Factory = viewModelFactory {
        PluginCardActionViewModel(getInstitutionLinkUrlUseCase, linkData, dispatchers)
    }
}
