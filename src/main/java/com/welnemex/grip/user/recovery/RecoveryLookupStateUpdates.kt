/*
 * Holds state transforms for SignInRecoveryLookupModelState, each mapping one state to an updated
 * copy.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal object RecoveryLookupStateUpdates {

  /**
   * Sets the first four constructor parameters by position (false, null, the dialog, its type) and
   * keeps the rest, so reordering those parameters changes what this sets. The call-now positive
   * button is paired with POSITIVE_CALL_INSTITUTION.
   */
  val showTooManyAttempts: (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState = {
    it.copy(
      false,
      null,
      ConfirmationDialogViewState(
        title = StringProvider.stringProviderForResource(R.string.too_many_attempts),
        message = StringProvider.stringProviderForResource(R.string.too_many_attempts_account_recovery_please_contact_us),
        positiveButtonText = StringProvider.stringProviderForResource(R.string.call_now),
        negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
      ),
      RecoveryLookupDialogType.POSITIVE_CALL_INSTITUTION
    )
  }
}
