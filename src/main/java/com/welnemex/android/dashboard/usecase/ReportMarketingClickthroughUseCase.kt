/*
 * Reports a marketing clickthrough token to the dashboard API and maps the reply to a result. Only
 * status 204 counts as Success. Any other code, 200 included, goes to the error handler and is
 * then reported as Failure.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ReportMarketingClickthroughUseCase(
  private val api: DashboardApi,
  private val errorHandler: DefaultApiErrorHandler,
  dispatchers: DispatcherProvider,
) : SingleUseCase<String, MarketingClickthroughUseCaseResult>(dispatchers) {
  override suspend fun run(token: String): MarketingClickthroughUseCaseResult {
    return api.postMarketingClickthrough(token).await().let { response ->
      when (response.code) {
        204 -> MarketingClickthroughUseCaseResult.Success
        else -> {
          errorHandler.handleResponse(response)
          MarketingClickthroughUseCaseResult.Failure
        }
      }
    }
  }
}
