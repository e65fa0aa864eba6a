/*
 * The categories result: alerts grouped by category on success, or a failure with no detail.
 */
package com.welnemex.android.alertconfig.usecase

sealed class GetAvailableAccountAlertCategoriesResult {
    data class Success(val data: List<AlertCategoryGroup>) : GetAvailableAccountAlertCategoriesResult()
    object Failure : GetAvailableAccountAlertCategoriesResult()
}
