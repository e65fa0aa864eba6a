package com.welnemex.grip.loader.dataprovider

import arrow.core.none
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.grip.loader.DataProvidedLoader
import kotlinx.coroutines.runBlocking

/**
 * The primary institution's settings for transfers to and from external accounts. The stored
 * institution keeps only its transfer fee, so that is the fee both ways, with no limits or totals.
 */
class InstitutionExternalSettingsDataProvider(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) : DataProvidedLoader.DataProvider<ExternalTransferSettings> {

    override fun provideData(): ExternalTransferSettings {
        val fee = runBlocking { requirePrimaryInstitutionUseCase.run().transferFee }
        return ExternalTransferSettings(
            inboundFee = fee,
            outboundFee = fee,
            dailyInboundMonetaryLimit = none(),
            dailyOutboundMonetaryLimit = none(),
            currentDailyInboundMonetaryTotal = none(),
            currentDailyOutboundMonetaryTotal = none(),
            externalTransferCutOffTime = none(),
            externalTransferAdditionalMessage = none(),
            dailyInboundQuantitativeLimit = none(),
            dailyOutboundQuantitativeLimit = none(),
            currentDailyInboundQuantity = none(),
            currentDailyOutboundQuantity = none(),
        )
    }
}
