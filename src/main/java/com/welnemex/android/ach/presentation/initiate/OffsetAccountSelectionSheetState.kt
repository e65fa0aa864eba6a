/*
 * Holds the offset account selection sheet's state. The account list is a nullable non-empty list,
 * so null, never an empty list, means there are no accounts.
 */
package com.welnemex.android.ach.presentation.initiate

import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchOffsetAccountEncryptedAccountNumber

data class OffsetAccountSelectionSheetState(
    val showProgress: Boolean,
    val showError: Boolean,
    val offsetAccounts: NonEmptyList<AchOffsetAccount>?,
    val selectedOffsetAccountEncryptedNumber: AchOffsetAccountEncryptedAccountNumber?,
)
