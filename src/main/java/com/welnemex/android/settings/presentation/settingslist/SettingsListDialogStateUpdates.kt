/*
 * Pure copy helpers that each return a new `SettingsListDialogState` with the loading flag, the
 * dialog, or both changed. The two error updates both end loading and show the same generic error
 * dialog tagged `INSTITUTION_LINK_ERROR`. Starting an institution link also clears any open
 * dialog, while starting a power change leaves the dialog alone.
 */
package com.welnemex.android.settings.presentation.settingslist

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R

/**
 * Any confirmation passed in is tagged `REMOVE_PROFILE`, whatever text it carries.
 */
fun SettingsListDialogState.confirmationDialogUpdate(confirmationDialog: ConfirmationDialogViewState): SettingsListDialogState =
    copy(dialog = SettingsListDialogState.Type.REMOVE_PROFILE to confirmationDialog)

fun SettingsListDialogState.dismissDialogUpdate(): SettingsListDialogState =
    copy(dialog = null)

/**
 * Clears any dialog that is already showing, so only the loading indicator remains while the link
 * opens.
 */
fun SettingsListDialogState.institutionLinkLoadingUpdate(): SettingsListDialogState =
    copy(isPowerChangeLoading = true, dialog = null)

fun SettingsListDialogState.institutionLinkErrorUpdate(): SettingsListDialogState =
    copy(isPowerChangeLoading = false, dialog = institutionLinkErrorDialog())

/**
 * Unlike `institutionLinkLoadingUpdate`, this leaves the current dialog in place.
 */
fun SettingsListDialogState.powerChangeLoadingUpdate(): SettingsListDialogState =
    copy(isPowerChangeLoading = true)

fun SettingsListDialogState.powerChangeDoneUpdate(): SettingsListDialogState =
    copy(isPowerChangeLoading = false)

fun SettingsListDialogState.powerChangeErrorUpdate(): SettingsListDialogState =
    copy(isPowerChangeLoading = false, dialog = institutionLinkErrorDialog())

/**
 * Builds a new pair on each call: a generic "try again later" body and an OK button.
 */
private fun institutionLinkErrorDialog() =
    SettingsListDialogState.Type.INSTITUTION_LINK_ERROR to ConfirmationDialogViewState(
        body = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
    )
