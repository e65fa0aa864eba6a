package com.welnemex.grip.eula

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.useragreement.model.EulaAcceptanceState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the user agreement prompt on the main screen while the institution's current agreement is
 * one the user has not accepted yet, and records the acceptance.
 */
class EulaViewModel(
    private val eulaManager: EulaManager,
    private val updateEulaAcceptance: UpdateEulaAcceptance,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(EulaViewState(showEula = false))

    /**
     * What the agreement dialog builds its own view model from.
     */
    internal val eulaDialogViewModelFactory = EulaDialogViewModel.Factory(dispatchers, eulaManager)

    init {
        checkEula()
    }

    /**
     * Sync keeps the stored agreement and the server's record of acceptance up to date, so the
     * prompt is due when the stored agreement is one this device has no acceptance for.
     */
    fun checkEula() {
        viewModelScope.launch {
            val state = withContext(dispatchers.io) { eulaManager.reconcileAcceptance(null) }
            viewState.value = EulaViewState(showEula = state == EulaAcceptanceState.USER_NEEDS_TO_ACCEPT)
        }
    }

    fun onEulaAccepted() {
        viewState.value = EulaViewState(showEula = false)
        viewModelScope.launch {
            withContext(dispatchers.io) {
                updateEulaAcceptance.persistEulaAcceptance(eulaManager.currentEula().eulaId)
            }
        }
    }

    class Factory(
        private val eulaManager: EulaManager,
        private val updateEulaAcceptance: UpdateEulaAcceptance,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create() = viewModelFactory { EulaViewModel(eulaManager, updateEulaAcceptance, dispatchers) }
    }
}
