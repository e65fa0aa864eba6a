/*
 * Holds the document enrollment screen state and derives the submit button's label and enabled
 * flag from it. Inside a flow, the button reads as save and is enabled only once accountSettings
 * differs from initialSettings. Outside a flow, it reads as enroll and is enabled when at least
 * one setting reports isEnrolled.
 */
package com.welnemex.android.document.presentation

import androidx.annotation.StringRes
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled

data class DocumentEnrollmentViewState(
    val institutionSettings: InstitutionDocumentsSettings,
    val supportedNotificationMethods: List<DocumentsNotificationSettings>,
    val initialSettings: DocumentsSettingsData,
    val accountSettings: DocumentsSettingsData,
    val accountIdsToNames: Map<AccountId, StringProvider>,
    val isLoading: Boolean,
    val confirmationDialog: ConfirmationDialogViewState?,
    private val isPartOfFlow: Boolean
) {
    /**
     * These are plain initialized properties, so each copy of the state computes them again from
     * the new constructor values.
     */
    @get:StringRes
    val submitButtonLabel: Int = if (isPartOfFlow) R.string.save else R.string.enroll

    val submitButtonEnabled: Boolean = when (isPartOfFlow) {
        true -> accountSettings != initialSettings
        false -> when (accountSettings) {
            is DocumentsSettingsData_AccountDocumentsSettingsList -> accountSettings.value.any {
                it.isEnrolled()
            }
            is DocumentsSettingsData_DocumentsSettings -> accountSettings.value.isEnrolled()
        }
    }
}
