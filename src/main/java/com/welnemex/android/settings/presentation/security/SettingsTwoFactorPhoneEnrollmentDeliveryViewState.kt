/*
 * Immutable screen state for choosing how a phone enrollment code is delivered, with selection
 * flags derived from the chosen delivery method.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

data class SettingsTwoFactorPhoneEnrollmentDeliveryViewState(
    val dialog: Pair<SettingsPhoneEnrollmentDeliveryDialogType, ConfirmationDialogViewState?>?,
    val institutionPhoneNumber: String?,
    val institutionName: String?,
    val privacyPolicyUrl: String?,
    val deliveryMethod: DeliveryMethod?,
    val enrollmentId: String?,
    val phoneNumber: String?,
    val verificationType: VerificationType,
    val isSendingCode: Boolean,
) {
    /**
     * Body properties are computed in the constructor, so each copy() recomputes them, and they
     * are left out of equals, hashCode and toString.
     */
    val isNextEnabled: Boolean = this.deliveryMethod != null
    /**
     * With no method chosen, both selection flags are false and Next stays disabled.
     */
    val isPhoneCallSelected: Boolean = this.deliveryMethod == DeliveryMethod.VOICE
    val isTextSelected: Boolean = this.deliveryMethod == DeliveryMethod.SMS
}
