/*
 * A function that adds one enrolled method to a stored enrollments value, leaving an empty Option
 * empty so nothing is created from scratch.
 */
package com.welnemex.android.multiauth.twofactor.persistance

import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments

internal class AddEnrolledMethodTransform(
    private val twoFactorEnrolledMethod: TwoFactorEnrolledMethod
) : (Option<TwoFactorEnrollments>) -> Option<TwoFactorEnrollments> {

    override fun invoke(current: Option<TwoFactorEnrollments>) =
        current.flatMap { oldEnrollments ->
            if (oldEnrollments.enrolledAuthMethods.contains(twoFactorEnrolledMethod)) {
                // If an equal method is already listed, the same Option is returned unchanged, so
                // applying the transform twice never creates a duplicate entry.
                current
            } else {
                Some(
                    oldEnrollments.copy(
                        enrolledAuthMethods = oldEnrollments.enrolledAuthMethods +
                            twoFactorEnrolledMethod
                    )
                )
            }
        }
}
