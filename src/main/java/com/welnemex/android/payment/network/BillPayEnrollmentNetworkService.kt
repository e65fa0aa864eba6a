/*
 * Enrolls a user in bill pay, suspending until the outcome arrives.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.user.model.UserId

interface BillPayEnrollmentNetworkService {
    suspend fun enrollUser(userId: UserId): PostBillPayEnrollmentResult
}
