package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/**
 * The choice of how Authy sends codes, and the enrollment made with it.
 */
data class TwoFactorAuthyDeliveryMethodsViewState(
    val deliveryMethod: DeliveryMethod? = null,
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
    val dialog: Pair<AuthyEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val isNextEnabled: Boolean = deliveryMethod != null && !loading
}
