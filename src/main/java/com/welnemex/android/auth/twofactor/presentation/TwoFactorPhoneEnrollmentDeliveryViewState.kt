/*
 * Holds immutable state for the phone enrollment delivery screen, with flags derived once at
 * construction from the delivery method, error and loading values.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

data class TwoFactorPhoneEnrollmentDeliveryViewState(
  val dialog: Pair<PhoneEnrollmentDeliveryDialogType, ConfirmationDialogViewState>?,
  val institutionPhoneNumber: String?,
  val institutionName: String?,
  val privacyPolicyUrl: String?,
  val deliveryMethod: DeliveryMethod?,
  val enrollmentId: String?,
  val phoneNumber: String?,
  val errorMessage: Int?,
  val verificationType: VerificationType,
  val entryPoint: TwoFactorEntryPoint,
  val isLoading: Boolean,
) {
  /**
   * Next is enabled once any delivery method is chosen; null means none is picked.
   */
  val isNextEnabled: Boolean = deliveryMethod != null

  val showErrorBanner: Int? = errorMessage

  val isSendingCode: Boolean = isLoading
  /**
   * Both selection flags are false while deliveryMethod is null.
   */
  val isPhoneCallSelected: Boolean = deliveryMethod == DeliveryMethod.VOICE
  val isTextSelected: Boolean = deliveryMethod == DeliveryMethod.SMS
}
