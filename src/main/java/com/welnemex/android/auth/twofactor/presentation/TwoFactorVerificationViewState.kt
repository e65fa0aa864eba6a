package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/**
 * The code being typed for a two-factor method, the verification in progress and what it
 * answered. Trying another way is offered to returning users who have more than one way.
 */
data class TwoFactorVerificationViewState(
    val dialog: Pair<VerificationDialogType, ConfirmationDialogViewState>?,
    val enrollmentId: String?,
    val verificationCode: String,
    val verificationType: VerificationType,
    val deliveryMethod: DeliveryMethod?,
    val loading: Boolean,
    val rememberDevice: Boolean,
    val errorMessage: StringProvider?,
    val hasAdditionalDeliveryMethods: Boolean,
    val entryPoint: TwoFactorEntryPoint,
) {
    val showErrorBanner: StringProvider? = errorMessage

    val isVerifyEnabled: Boolean = verificationCode.isNotBlank() && !loading

    val isUpEnabled: Boolean = !loading

    val shouldShowTryAnotherWay: Boolean =
        hasAdditionalDeliveryMethods && entryPoint != TwoFactorEntryPoint.ENROLLMENT

    fun verifyStartedUpdate(): TwoFactorVerificationViewState = copy(loading = true)

    fun verifyResultUpdate(): TwoFactorVerificationViewState = copy(loading = false)
}
