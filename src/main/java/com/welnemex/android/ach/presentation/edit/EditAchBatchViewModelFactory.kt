/*
 * Produces a ViewModelProvider.Factory for EditAchBatchViewModel from the entitlement, company and
 * SEC code use cases and the dispatcher provider passed in here. Unlike the batch details factory,
 * create takes no arguments.
 */
package com.welnemex.android.ach.presentation.edit

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

/**
 * [ViewModelProvider.Factory] for [EditAchBatchViewModel].
 */
class EditAchBatchViewModelFactory(
    private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val getAchCompaniesUseCase: GetAchCompaniesUseCase,
    private val getAchCompanyAvailableSecCodesUseCase: GetAchCompanyAvailableSecCodesUseCase,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Each call returns a new factory, but all of them share the same use case and dispatcher
     * instances.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            // This runs when the lambda is invoked, not when create is called.
            EditAchBatchViewModel(
                observeAchEntitlementsUseCase = observeAchEntitlementsUseCase,
                getAchCompaniesUseCase = getAchCompaniesUseCase,
                getAchCompanyAvailableSecCodesUseCase = getAchCompanyAvailableSecCodesUseCase,
                dispatchers = dispatchers,
            )
        }
}
