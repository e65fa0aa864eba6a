/*
 * Derives edit-address UI decisions from the view state: whether the direct high-risk path applies
 * and when submit is enabled.
 */
package com.welnemex.android.settings.presentation.address

import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.utils.formatZipCode

/**
 * Only DIRECT requires it; a null method counts as not required.
 */
internal fun EditAddressViewState.highRiskRequired(): Boolean = when (changeAddressMethod) {
    ChangeAddressMethod.DIRECT -> true
    ChangeAddressMethod.CONVERSATIONS -> false
    ChangeAddressMethod.NONE -> false
    null -> false
}

/**
 * Logic will always include a case which will disable submit button.
 */
internal fun EditAddressViewState.submitEnabled(): Boolean {
    // Every field must pass; the zip needs exactly 5 or 10 characters.
    val shouldEnable = listOf(
        streetAddressLineOne.isNotBlank(),
        city.isNotBlank(),
        state.length == 2,
        zip.length == 5 || zip.length == 10
    ).all { it }
    // A null original always counts as changed; the stored zip is formatted before comparing, so
    // the same zip in a different format is not a change.
    val isChanged = listOf(
        originalAddress == null,
        streetAddressLineOne != originalAddress?.streetAddress,
        streetAddressLineTwo != originalAddress?.streetAddress2.orEmpty(),
        city != originalAddress?.city,
        state != originalAddress?.state,
        zip != originalAddress?.zip?.let { zip -> zip.formatZipCode() }
    ).any { it }
    // Stays disabled while submitting, even when the address is valid and changed.
    return shouldEnable && isChanged && !submitting
}

/**
 * The same check, for callers holding the state as an argument.
 */
@JvmName("submitEnabledFor")
internal fun submitEnabled(viewState: EditAddressViewState): Boolean = viewState.submitEnabled()
