package com.welnemex.grip.transfer.interactive

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/** The primary institution's note on when transfers are processed, or null when it has none. */
class TransferHoursMessageProvider : DataProvidedLoader.DataProvider<String?> {
    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    init {
        GripApplication.injectableComponent.inject(this)
    }

    override fun provideData(): String? =
        runBlocking { requirePrimaryInstitutionUseCase.run().abilities.transferHoursMessage?.takeIf { it.isNotBlank() } }
}
