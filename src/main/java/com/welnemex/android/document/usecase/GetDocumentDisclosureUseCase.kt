package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

/**
 * The documents disclosure the user has to accept before enrolling: null when the institution offers
 * no enrollment, no disclosure was synced, or the user already accepted this one.
 */
class GetDocumentDisclosureUseCase(
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
) {
    fun run(): DocumentDisclosure? {
        if (documentSettingsLocalDataSource.getInstitutionDocumentSettings()?.isEnrollmentEnabled != true) {
            return null
        }
        val disclosure = documentDisclosureManager.getDocumentDisclosure().orNull() ?: return null
        val acceptance = documentDisclosureManager.getUserDocumentDisclosureAcceptance().orNull()
        return disclosure.takeIf { acceptance?.id != it.id }
    }
}
