package com.welnemex.android.settings.usecase

import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewState
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Reads the text of an agreement the user accepted: the EULA stored for the user, or the terms
 * of the documents disclosure. The privacy policy is a web page, so it has no text here.
 */
class UserAgreementViewStateUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val eulaManager: EulaManager,
    private val documentDisclosureManager: DocumentDisclosureManager,
) {

    suspend operator fun invoke(type: UserAgreementType): UserAgreementViewState = withContext(dispatcherProvider.io) {
        UserAgreementViewState(
            when (type) {
                UserAgreementType.Eula -> eulaManager.currentEula().text
                is UserAgreementType.DocumentDisclosure -> documentDisclosureManager.getDocumentDisclosure().orNull()?.terms.orEmpty()
                is UserAgreementType.PrivacyPolicy -> ""
            }
        )
    }
}
