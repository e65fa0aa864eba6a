/*
 * Holds the EULA dialog's view state. When it is created, it loads the EULA on the IO dispatcher
 * and publishes the result as an update to the view state. It supplies the confirmation label
 * through the provider interface's default method. Factory builds fresh instances from its
 * dependencies.
 */
package com.welnemex.grip.eula

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EulaDialogViewModel(private val dispatchers: DispatcherProvider, private val eulaManager: EulaManager) : ViewModel(),
    EulaConfirmationStringProvider {

    /**
     * Starts with date 0 and empty text, so observers get a non-null value before loading
     * finishes.
     */
    val viewState = NonNullMutableLiveData(EulaDialogViewState(0, ""))

    init {
        // Runs once per view model, and the update is applied on viewModelScope's main dispatcher
        // after withContext returns.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                eulaManager.a2AEulaRepository.loadEula()
            }.also {
                viewState.applyUpdate(it.toEulaUpdate())
            }
        }
    }

    class Factory(private val dispatchers: DispatcherProvider, private val eulaManager: EulaManager) {
        fun create() = viewModelFactory { EulaDialogViewModel(dispatchers, eulaManager) }
    }

}
