/*
 * Keeps the user's two-factor enrollments in one MutableStateFlow of Option, which holds None
 * until a snapshot is set. Each change goes through update, so edits made at the same time are
 * retried rather than lost. Every mutating method maps over the Option, so nothing changes while
 * the cache is None. Collectors of getEnrollments see each new snapshot.
 */
package com.welnemex.android.multiauth.twofactor.persistance

import arrow.core.None
import arrow.core.Option
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * In-memory cache of the user's two-factor enrollments, as last fetched from the server and
 * changed locally by enrollments, removals and default changes since. Empty until the first fetch.
 */
class TwoFactorEnrollmentsRepository {

    /**
     * Public and mutable, so callers can store a fetched snapshot directly; getEnrollments returns
     * the same flow typed as read-only.
     */
    val enrollments = MutableStateFlow<Option<TwoFactorEnrollments>>(None)

    fun getEnrollments(): StateFlow<Option<TwoFactorEnrollments>> = enrollments

    fun addEnrolledMethod(twoFactorEnrolledMethod: TwoFactorEnrolledMethod) {
        enrollments.update(AddEnrolledMethodTransform(twoFactorEnrolledMethod))
    }

    fun removeEnrolledMethod(twoFactorEnrolledMethod: TwoFactorEnrolledMethod) {
        enrollments.update(RemoveEnrolledMethodTransform(twoFactorEnrolledMethod))
    }

    fun updatePrimaryEnrolledMethod(
        defaultEnrollmentId: EnrollmentId?,
        defaultAuthMethod: AuthMethod,
        defaultDeliveryMethod: DeliveryMethod?,
    ) {
        // Replaces all three defaults together, so a null enrollment id or delivery method clears
        // the old value instead of keeping it.
        enrollments.update { current ->
            current.map {
                it.copy(
                    defaultEnrollmentId = defaultEnrollmentId,
                    defaultAuthMethod = defaultAuthMethod,
                    defaultDeliveryMethod = defaultDeliveryMethod,
                )
            }
        }
    }

    /**
     * Adds the credential to the Symantec enrollment, or adds a Symantec enrollment holding only
     * this credential when there is none yet.
     */
    fun addSymantecCredential(createdOn: String, confirmed: Boolean, credentialId: SymantecCredentialId) {
        val credential = SymantecCredential(credentialId)
        enrollments.update { current ->
            current.map { old ->
                val symantec = old.enrolledAuthMethods.filterIsInstance<TwoFactorAuthSymantecEnrollment>().firstOrNull()
                // A null credentials list counts as empty, so the first credential gives a
                // one-item list; for example, [A] plus B gives [A, B]. createdOn and confirmed are
                // used only when no Symantec enrollment exists yet.
                val updated = symantec?.copy(credentials = symantec.credentials.orEmpty() + credential)
                    ?: TwoFactorAuthSymantecEnrollment(createdOn, confirmed, listOf(credential))
                // The old Symantec entry is dropped and the updated one appended, so Symantec
                // moves to the end of the list. When symantec is null, no element equals it and
                // nothing is dropped.
                old.copy(enrolledAuthMethods = old.enrolledAuthMethods.filterNot { it == symantec } + updated)
            }
        }
    }

    /**
     * Takes the credential out of the Symantec enrollment; the enrollment stays, with the others.
     */
    fun removeSymantecCredential(credentialId: SymantecCredentialId) {
        enrollments.update { current ->
            current.map { old ->
                old.copy(enrolledAuthMethods = old.enrolledAuthMethods.map { method ->
                    if (method is TwoFactorAuthSymantecEnrollment) {
                        // Each Symantec enrollment loses credentials with that id: [A, B] minus A
                        // gives [B], and [A] minus A gives an empty list. The enrollment itself
                        // stays, and a null list stays null.
                        method.copy(credentials = method.credentials?.filterNot { it.credentialId == credentialId })
                    } else {
                        method
                    }
                })
            }
        }
    }
}
