/*
 * Tells Dagger how to build the two view-model factories that the business banking screens inject,
 * from the use cases, the dispatchers and, for ACH, the application it is handed. Neither method
 * is scoped, so every request for a factory gets a new one.
 */
package com.welnemex.grip.smallbusiness

import android.app.Application
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel
import com.welnemex.grip.smallbusiness.wire.WireViewModel
import dagger.Module
import dagger.Provides

/**
 * The business banking screens of the app module: approving ACH batches and wires.
 */
@Module
class SmallBusinessModule {
    /**
     * Each call returns a new AchBatchesViewModel.Factory, yet the view model it makes is still
     * one per activity, as its create method keys the view model to the fragment's activity.
     */
    @Provides
    fun achBatchesViewModelFactory(
        application: Application,
        getAchBatchesUseCase: GetAchBatchesUseCase,
        getAchBatchUseCase: GetAchBatchUseCase,
        initiateAchBatchUseCase: InitiateAchBatchUseCase,
        dispatchers: DispatcherProvider,
    ): AchBatchesViewModel.Factory =
        AchBatchesViewModel.Factory(application, getAchBatchesUseCase, getAchBatchUseCase, initiateAchBatchUseCase, dispatchers)

    /**
     * Passes the four dependencies straight to WireViewModel.Factory, building a new factory on
     * every call.
     */
    @Provides
    fun wireViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getWiresUseCase: GetWiresUseCase,
        transmitWireUseCase: TransmitWireUseCase,
        dispatchers: DispatcherProvider,
    ): WireViewModel.Factory =
        WireViewModel.Factory(observePrimaryInstitutionUseCase, getWiresUseCase, transmitWireUseCase, dispatchers)
}
