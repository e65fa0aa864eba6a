/*
 * Hands the stored primary institution to a DataProvidedLoader by blocking on
 * RequirePrimaryInstitutionUseCase. The use case field is filled through the application's
 * component while the object is constructed, before provideData can run.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Provides the user's primary institution.
 */
class MainInstitutionDataProvider :
    DataProvidedLoader.DataProvider<PrimaryInstitution> {
    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    init {
        // Has to run in the constructor because provideData reads the lateinit field; without it
        // that read throws UninitializedPropertyAccessException.
        GripApplication.injectableComponent.inject(this)
    }

    /**
     * An exception from the use case is rethrown by runBlocking to the caller.
     */
    override fun provideData(): PrimaryInstitution =
        runBlocking { requirePrimaryInstitutionUseCase.run() }
}
