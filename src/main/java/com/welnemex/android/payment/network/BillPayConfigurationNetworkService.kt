/*
 * Fetches a user's bill pay configuration, suspending until the result arrives.
 */
package com.welnemex.android.payment.network

import com.welnemex.android.user.model.UserId

interface BillPayConfigurationNetworkService {
    suspend fun getBillPayConfiguration(userId: UserId): GetBillPayConfigurationResult
}
