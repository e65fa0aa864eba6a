/*
 * Holds what the password view model needs and passes it to ViewModelProvider, which builds the
 * view model only when the owner's store has none of this class yet. The savedState given counts
 * only for that first build. A later call with the same owner returns the existing view model and
 * ignores the new savedState.
 */
package com.welnemex.grip.password

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication

/** Builds the [PasswordManagementViewModel] of a screen, kept by [owner] across configuration changes. */
class PasswordManagementViewModelFactory(
    private val passwordService: PasswordService,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val gripBus: GripBus,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    private val application: GripApplication,
    private val smartLockUtil: SmartLockUtil,
) {
    /**
     * The store is keyed by the class alone, so one owner holds at most one
     * PasswordManagementViewModel.
     */
    fun create(owner: ViewModelStoreOwner, savedState: PasswordManagementViewState?): PasswordManagementViewModel =
        ViewModelProvider(owner, viewModelFactory {
            PasswordManagementViewModel(passwordService, observePrimaryInstitutionUseCase, schedulers, dispatchers, smartLockUtil, savedState)
        }).get(PasswordManagementViewModel::class.java)
}
