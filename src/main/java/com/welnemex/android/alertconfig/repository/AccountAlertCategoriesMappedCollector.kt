/*
 * Turns each Store response for account alert data into a category result for the wrapped
 * collector: Data gives Success, Error gives Failure, and Loading or NoNewData emit nothing.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.AlertCategoryGroup
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

class AccountAlertCategoriesMappedCollector(
    private val collector: FlowCollector<GetAvailableAccountAlertCategoriesResult>,
) : FlowCollector<StoreResponse<AccountAlertsData>> {
    override suspend fun emit(value: StoreResponse<AccountAlertsData>) {
        val maybeResult = when (value) {
            is StoreResponse.Data ->
                with(value.value) {
                    // Builds one group per category, in category order. Each group holds the
                    // alerts whose displayCategory equals that category's id, so a category with
                    // no matching alerts gets an empty list and alerts matching no category are
                    // dropped.
                    GetAvailableAccountAlertCategoriesResult.Success(
                        categories.map { category ->
                            AlertCategoryGroup(
                                category,
                                alerts.filter { alert ->
                                    alert.displayCategory == category.id
                                },
                            )
                        }
                    )
                }
            is StoreResponse.Error -> GetAvailableAccountAlertCategoriesResult.Failure
            is StoreResponse.NoNewData,
            is StoreResponse.Loading,
            -> null
        }

        if (maybeResult != null) {
            collector.emit(maybeResult)
        }
    }
}
