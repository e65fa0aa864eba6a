/*
 * Two Dagger provisions chain together here. The first builds
 * InternalHighRiskAuthorizationViewModel.Factory from its four collaborators, and the second takes
 * that factory as input and wraps it in a HighRiskAuthorizationFragmentFactory.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider

import dagger.Module
import dagger.Provides

/**
 * Bindings for the high-risk authorization screen.
 */
@Module
class HighRiskDi {
    /**
     * The return type is inferred from the constructor call, so this Factory type is what the
     * graph binds and what the provision below consumes.
     */
    @Provides
    fun internalHighRiskAuthorizationViewModelFactory(
        highRiskAuthorizationService: HighRiskAuthorizationService,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = InternalHighRiskAuthorizationViewModel.Factory(
        highRiskAuthorizationService,
        requireCurrentUserUseCase,
        getPrimaryInstitutionUseCase,
        dispatcherProvider,
    )

    /**
     * The lambda captures the injected view model factory, so every invocation returns the one
     * instance supplied when this provision ran.
     */
    @Provides
    fun highRiskAuthorizationFragmentFactory(
        internalHighRiskAuthorizationViewModelFactory: InternalHighRiskAuthorizationViewModel.Factory,
    ) = HighRiskAuthorizationFragmentFactory { internalHighRiskAuthorizationViewModelFactory }
}
