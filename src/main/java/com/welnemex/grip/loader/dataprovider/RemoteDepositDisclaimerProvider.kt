/*
 * Reads the remote deposit disclaimer out of the primary institution's abilities for a
 * DataProvidedLoader, blocking until the use case answers. The use case field is injected from the
 * init block, so it is ready before provideData is called.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The primary institution's remote deposit disclaimer, or null when it sets none.
 */
class RemoteDepositDisclaimerProvider : DataProvidedLoader.DataProvider<String?> {
    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    init {
        // Must run before provideData reads the lateinit field, or that read throws
        // UninitializedPropertyAccessException.
        GripApplication.injectableComponent.inject(this)
    }

    /**
     * The institution is read again on every call, nothing is cached here; a use case exception is
     * rethrown by runBlocking.
     */
    override fun provideData(): String? =
        runBlocking { requirePrimaryInstitutionUseCase.run().abilities.rdcDisclaimer }
}
