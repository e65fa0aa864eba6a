package com.welnemex.grip.loader.dataprovider

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking

/**
 * The abilities of the session user's primary institution; blocks the calling thread until they
 * are read.
 */
class InstitutionAbilityProvider(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    val activeUserEntryProvider: ActiveUserEntryProvider,
) : DataProvidedLoader.DataProvider<InstitutionAbilitiesVo> {

    override fun provideData(): InstitutionAbilitiesVo =
        runBlocking { requirePrimaryInstitutionUseCase.run().abilities }
}
