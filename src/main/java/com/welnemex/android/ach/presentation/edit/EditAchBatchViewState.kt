/*
 * Holds one immutable snapshot of the batch editing screen: the batch fields, the list of SEC
 * codes to choose from, progress flags, the open bottom sheet, each sheet's draft text and two
 * dialog flags. Every change is a new instance, typically made with copy, so derived values follow
 * the constructor arguments. initialState gives the screen's starting snapshot, and the editing
 * sheets keep their drafts apart from the committed fields until those fields are set.
 */
package com.welnemex.android.ach.presentation.edit

import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.utils.isNotNullOrBlank

data class EditAchBatchViewState(
    val entitlements: AchEntitlements.CreateEditBatchEntitlements,
    val batchName: String,
    val companyName: String?,
    val companyId: String?,
    val secCode: AchSecCode?,
    val entryDescription: String?,
    val discretionaryData: String?,
    val availableSecCodes: NonEmptyList<AchSecCode>?,
    val showAvailableSecCodesProgress: Boolean,
    val showSubmissionProgress: Boolean,
    val bottomSheet: EditAchBatchBottomSheet?,
    val companySelectionSheetState: CompanySelectionSheetState,
    val companyIdEditingSheetState: CompanyIdEditingSheetState,
    val entryDescriptionEditingSheetState: EntryDescriptionEditingSheetState,
    val discretionaryDataEditingSheetState: DiscretionaryDataEditingSheetState,
    val showCompanyFailedToLoadDialog: Boolean,
    val showExitConfirmationDialog: Boolean
) {

    private var recipientsCount: Int = 0

    /**
     * Computed once when each instance is built, so each copy re-checks it. A null or blank text
     * field, or a null secCode, keeps submission disabled.
     */
    val submitButtonEnabled: Boolean = batchName.isNotBlank() &&
        companyName.isNotNullOrBlank() &&
        companyId.isNotNullOrBlank() &&
        entryDescription.isNotNullOrBlank() &&
        discretionaryData.isNotNullOrBlank() &&
        secCode != null &&
        recipientsCount > 0


    companion object {
        /**
         * Starts with every entitlement flag false, all batch fields empty or null, no SEC code
         * list loaded, no sheet, progress or dialog shown, and empty drafts.
         */
        fun initialState() = EditAchBatchViewState(
            entitlements = AchEntitlements.EditBatchEntitlements(
                false,
                false,
                false,
                false,
                false,
                false
            ),
            batchName = "",
            companyName = null,
            companyId = null,
            secCode = null,
            entryDescription = null,
            discretionaryData = null,
            availableSecCodes = null,
            showAvailableSecCodesProgress = false,
            showSubmissionProgress = false,
            bottomSheet = null,
            companySelectionSheetState = CompanySelectionSheetState(
                false,
                false,
                null,
                null
            ),
            companyIdEditingSheetState = CompanyIdEditingSheetState(
                editedCompanyId = ""
            ),
            entryDescriptionEditingSheetState = EntryDescriptionEditingSheetState(
                editedEntryDescription = ""
            ),
            discretionaryDataEditingSheetState = DiscretionaryDataEditingSheetState(
                editedDiscretionaryData = ""
            ),
            showCompanyFailedToLoadDialog = false,
            showExitConfirmationDialog = false,
        )
    }
}
