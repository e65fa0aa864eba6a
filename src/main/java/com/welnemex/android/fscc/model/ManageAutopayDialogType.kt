/*
 * Selects which autopay dialog to show: a failure notice or confirmation before turning autopay
 * off.
 */
package com.welnemex.android.fscc.model

sealed class ManageAutopayDialogType {
  object FailureDialog : ManageAutopayDialogType()

  object TurnOffConfirmationDialog : ManageAutopayDialogType()
}
