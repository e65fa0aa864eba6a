/*
 * Reads and saves the settings of one user alert type. Loading and saving run through the `load`
 * and `save` helpers of the shared base view model, which also receives the contact-info use case
 * and the dispatchers. The nested factory holds all four dependencies, so `create()` can build the
 * view model without arguments.
 */
package com.welnemex.android.alertconfig.useralerts

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class UserAlertTypeSettingsViewModel(
    private val getUserAlertUseCase: GetUserAlertUseCase,
    getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
    private val updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase,
    dispatchers: DispatcherProvider,
) : BaseAlertTypeSettingsViewModel(getCurrentUserContactInfoUseCase, dispatchers) {

    /**
     * Hands the base class's `load` a block that fetches the alert for `alertType` from the get
     * use case.
     */
    fun requestAlertSettings(alertType: String) = load { getUserAlertUseCase.getAlert(alertType) }

    /**
     * The block receives its value from `save` and sends it, together with `alertType`, to the
     * update use case.
     */
    fun update(alertType: String) = save { updateUserAlertConfigUseCase.update(alertType, it) }

    class Factory(
        private val getUserAlertUseCase: GetUserAlertUseCase,
        private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
        private val updateUserAlertConfigUseCase: UpdateUserAlertConfigUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * The returned factory builds a fresh view model from the held dependencies each time its
         * lambda runs.
         */
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            UserAlertTypeSettingsViewModel(getUserAlertUseCase, getCurrentUserContactInfoUseCase, updateUserAlertConfigUseCase, dispatchers)
        }
    }
}
