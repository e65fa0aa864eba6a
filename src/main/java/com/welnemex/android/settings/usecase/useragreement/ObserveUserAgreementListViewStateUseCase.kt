/*
 * Builds the list of user agreements shown in settings and rebuilds it whenever the primary
 * institution or the institution's document settings emit. Each rebuild reads the document
 * disclosure again, so the list reflects the disclosure as of the latest emission of either flow.
 * Items keep a fixed order: the EULA first, then the documents disclosure, then the privacy
 * policy.
 */
package com.welnemex.android.settings.usecase.useragreement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The user agreements list: the EULA always; the documents disclosure once the institution has
 * issued one, named by the institution's documents title; the privacy policy when the institution
 * publishes one.
 */
class ObserveUserAgreementListViewStateUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
) {

    /**
     * Kotlin's combine waits for a first value from both flows before it emits anything.
     */
    fun observe(): Flow<UserAgreementListViewState> =
        combine(
            observePrimaryInstitutionUseCase.observe(),
            documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
        ) { institution, documentSettings ->
            val disclosure = documentDisclosureManager.getDocumentDisclosure().orNull()
            val items = buildList {
                add(RenderableUserAgreementListItem(R.string.eula.asStringProvider(), UserAgreementType.Eula))
                // The disclosure item appears only when the manager yields a disclosure; missing
                // document settings leave the title empty rather than dropping the item.
                if (disclosure != null) {
                    val title = documentSettings?.documentsTitle.orEmpty()
                    add(
                        RenderableUserAgreementListItem(
                            StringProvider.stringProviderForResource(R.string.arg_agreement, title),
                            UserAgreementType.DocumentDisclosure(title),
                        )
                    )
                }
                // A missing URL, or one that is blank such as only spaces, drops the privacy
                // policy item; otherwise the URL is carried in the item's type.
                institution.privacyPolicyUrl.orNull()?.takeIf { it.isNotBlank() }?.let { url ->
                    add(RenderableUserAgreementListItem(R.string.privacy_policy.asStringProvider(), UserAgreementType.PrivacyPolicy(url)))
                }
            }
            UserAgreementListViewState(items)
        }
}
