package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

/**
 * The user's enrolled methods to sign in with and, for a phone or Authy method just picked, the
 * ways its code can be delivered.
 */
data class TwoFactorEnrolledAuthMethodSelectionViewState(
    val renderableItems: List<TwoFactorEnrolledMethod> = emptyList(),
    val deliveryMethods: List<RenderableDeliveryMethod>? = null,
    val institutionPhoneNumber: String? = null,
    val helpDialog: ConfirmationDialogViewState? = null,
) {
    val showBottomSheetDialog: Boolean = deliveryMethods != null
}
