/*
 * A function that removes one enrolled method from a stored enrollments value and clears the
 * default choice when that method was the default. The removal is applied through map, so an empty
 * Option stays empty.
 */
package com.welnemex.android.multiauth.twofactor.persistance

import arrow.core.Option
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorFidoEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments

internal class RemoveEnrolledMethodTransform(
    private val twoFactorEnrolledMethod: TwoFactorEnrolledMethod
) : (Option<TwoFactorEnrollments>) -> Option<TwoFactorEnrollments> {

    /**
     * Email, phone and external authenticator enrollments match the default by id. Symantec, Authy
     * and FIDO enrollments match only by the default auth method. So removing any Authy enrollment
     * clears the default whenever the default method is AUTHY. The when has no else branch, so
     * each subtype must have a case here.
     */
    private fun shouldUpdateDefaultEnrollment(oldEnrollments: TwoFactorEnrollments): Boolean =
        when (twoFactorEnrolledMethod) {
            is TwoFactorAuthEmailEnrollment -> twoFactorEnrolledMethod.id == oldEnrollments.defaultEnrollmentId
            is TwoFactorAuthPhoneEnrollment -> twoFactorEnrolledMethod.id == oldEnrollments.defaultEnrollmentId
            is TwoFactorAuthSymantecEnrollment -> oldEnrollments.defaultAuthMethod == AuthMethod.SYMANTEC_VIP
            is TwoFactorAuthyEnrollment -> oldEnrollments.defaultAuthMethod == AuthMethod.AUTHY
            is TwoFactorExternalAuthenticatorEnrollment -> twoFactorEnrolledMethod.id == oldEnrollments.defaultEnrollmentId
            is TwoFactorFidoEnrollment -> oldEnrollments.defaultAuthMethod == AuthMethod.FIDO
        }


    /**
     * The default check runs against the old enrollments before filtering, because after removal
     * the method could no longer be compared.
     */
    override fun invoke(current: Option<TwoFactorEnrollments>) =
        current.map { oldEnrollments ->
            val updateDefaultEnrollment = shouldUpdateDefaultEnrollment(oldEnrollments)
            // The default id, auth method and delivery method are nulled together so no partial
            // default is left behind. Example: removing a phone enrollment whose id equals
            // defaultEnrollmentId drops it from the list and leaves all three defaults null.
            // Otherwise they are kept. Every equal entry is filtered out, not just the first.
            oldEnrollments.copy(
                enrolledAuthMethods = oldEnrollments.enrolledAuthMethods
                    .filterNot { it == twoFactorEnrolledMethod },
                defaultEnrollmentId = if (updateDefaultEnrollment) null else oldEnrollments.defaultEnrollmentId,
                defaultAuthMethod = if (updateDefaultEnrollment) null else oldEnrollments.defaultAuthMethod,
                defaultDeliveryMethod = if (updateDefaultEnrollment) null else oldEnrollments.defaultDeliveryMethod
            )
        }
}
