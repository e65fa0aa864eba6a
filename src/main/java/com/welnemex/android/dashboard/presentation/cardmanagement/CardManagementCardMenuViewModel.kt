/*
 * Holds the card menu's view state, seeded with false, and folds in each primary institution that
 * the use case emits, so the menu follows institution changes.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class CardManagementCardMenuViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {
    val viewState = NonNullMutableLiveData(CardManagementCardMenuViewState(false))

    init {
        // Observation starts in init, so updates begin when the view model is created; the helper
        // is given this view model and the supplied dispatchers.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution: PrimaryInstitution ->
            viewState.applyUpdate { updateWithInstitution(institution) }
        }
    }
}
