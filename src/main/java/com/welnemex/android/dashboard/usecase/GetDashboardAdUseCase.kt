/*
 * Fetches the ad for one dashboard card from the API and maps the network body to a DashboardAd.
 * The dispatchers are handed on to the SingleUseCase base.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardAd
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.NetworkDashboardAd
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection

/**
 * Loads the ad for an ad card. Any answer but 200 goes through the error handler and the card
 * stays empty.
 */
class GetDashboardAdUseCase(
    private val api: DashboardApi,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<DashboardCardId, DashboardAd>(dispatchers) {

    override suspend fun run(params: DashboardCardId): DashboardAd {
        val response = api.getDashboardAd(params.id).await()
        // Only exactly 200 counts, so any other code, other 2xx codes included, goes to the error
        // handler. It is then thrown, so the caller sees a failure rather than an empty ad.
        if (response.code != HttpURLConnection.HTTP_OK) {
            errorHandler.handleResponse(response)
            throw IllegalStateException("No ad for card ${params.id}: ${response.failureReason()}")
        }
        // The body is decoded only after the status check, and a decoding error propagates from
        // here.
        val ad = response.body(NetworkDashboardAd.serializer())
        return DashboardAd(ad.imageUrl, ad.url, ad.clickthroughToken)
    }
}
