package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.externaltransferaccount.ui.R

/**
 * The set-up form: what is typed, the bank a valid routing number belongs to (or that it is
 * invalid), and the dialogs. [errorDialog] pairs the failed result with the dialog that tells it.
 */
data class CreateExternalTransferAccountViewState(
    val selectedAccountType: Type = Type.CHECKING,
    val accountNumber: String = "",
    val name: String = "",
    val routingNumber: String = "",
    val isRoutingNumberValid: Boolean? = null,
    val routingNumberInfo: ThemedText? = null,
    val errorDialog: Pair<CreateExternalTransferAccountError, ConfirmationDialogViewState>? = null,
    val shouldShowCheckImageDialog: Boolean = false,
    @StringRes val progressDialog: Int? = null,
) {
    /** The routing number is shown in the error colour once it is known to be invalid. */
    @AttrRes
    val routingNumberTextColor: Int =
        if (isRoutingNumberValid == false) R.attr.error_text_color else R.attr.body_text_primary_color

    val isValidToSubmit: Boolean =
        accountNumber.isNotBlank() && name.isNotBlank() && isRoutingNumberValid == true && progressDialog == null
}

enum class CreateExternalTransferAccountError {
    FAILED,
}
