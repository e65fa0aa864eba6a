/*
 * Supplies the locations view-model Factory to Dagger, built from the Play services helper, the
 * application and the locations use case.
 */
package com.welnemex.grip.institutionlocation

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.util.GooglePlayServicesUtil
import dagger.Module
import dagger.Provides

@Module
class InstitutionLocationsModule {

    /**
     * Unscoped, so every request for the Factory builds a new one.
     */
    @Provides
    fun institutionLocationsViewModelFactory(
        googlePlayServicesUtil: GooglePlayServicesUtil,
        application: GripApplication,
        institutionLocationsUseCase: GetInstitutionLocationsUseCase
    ): InstitutionLocationsViewModel.Factory = InstitutionLocationsViewModel.Factory(
        googlePlayServicesUtil,
        application,
        institutionLocationsUseCase
    )
}
