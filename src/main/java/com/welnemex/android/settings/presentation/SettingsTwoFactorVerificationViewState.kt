/*
 * Holds the state of the settings two-factor verification screen and derives, once per instance,
 * whether verify is enabled and which contact message to show, so a changed code or contact needs
 * a new copy to update them.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.presentation.VerificationDialogType
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.utils.containsOnlyDigits

data class SettingsTwoFactorVerificationViewState(
    val dialog: Pair<VerificationDialogType, ConfirmationDialogViewState>?,
    val enrollmentId: String?,
    val verificationCode: String,
    val verificationType: VerificationType,
    val deliveryMethod: DeliveryMethod?,
    val rememberDevice: Boolean?,
    val loading: Boolean,
    val inputError: Int?,
    val email: String?,
    val phone: String?
) {
    /**
     * Needs a non-empty code of digits; the emptiness check keeps a blank field disabled whatever
     * containsOnlyDigits returns for it.
     */
    val isVerifyEnabled = verificationCode.containsOnlyDigits() && verificationCode.isNotEmpty()
    /**
     * Picks the resource by verification type, and for phone also by delivery method, filling in
     * the matching contact; a missing contact or an unlisted delivery method yields null.
     */
    val message: StringProvider? = when (verificationType) {
        VerificationType.PHONE -> when (deliveryMethod) {
            DeliveryMethod.VOICE -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_phone_call_subtext, it) }
            DeliveryMethod.SMS -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_phone_sms_subtext, it) }
            else -> null
        }
        VerificationType.EMAIL -> email?.let { StringProvider.stringProviderForResource(R.string.confirm_email_subtext, it) }
        VerificationType.AUTHY -> phone?.let { StringProvider.stringProviderForResource(R.string.confirm_authy_subtext, it) }
    }
}
