/*
 * Hands the balance settings of the primary institution to a DataProvidedLoader. Dagger builds it
 * through the @Inject constructor, so the use case arrives as a constructor argument rather than
 * an injected field.
 */
package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/** The primary institution's balance settings; blocks the calling thread until they are read. */
class InstitutionBalanceSettingsDataProvider @Inject constructor(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) : DataProvidedLoader.DataProvider<List<InstitutionBalanceSettings>> {

    /**
     * The list is returned as the institution holds it; an exception from the use case is rethrown
     * by runBlocking to the caller.
     */
    override fun provideData(): List<InstitutionBalanceSettings> =
        runBlocking { requirePrimaryInstitutionUseCase.run().balanceSettings }
}
