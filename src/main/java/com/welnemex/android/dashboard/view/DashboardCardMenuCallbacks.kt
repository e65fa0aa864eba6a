/*
 * Sets out what a host fragment must give the dashboard card menu. It supplies LiveData streams
 * for dismissal, update progress and failed updates, and handlers for size and mode choices and
 * the menu's navigation actions. The default observeUpdateErrorToShowRetrySnackbar links the
 * failure stream to a snackbar whose retry action passes the failed configuration back into
 * onRetryUpdateConfiguration.
 */
package com.welnemex.android.dashboard.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.google.android.material.snackbar.BaseTransientBottomBar

interface DashboardCardMenuCallbacks {

    /**
     * The menu dialog observes this event and closes itself whenever it fires.
     */
    fun dismiss(): SingleLiveEvent<Unit>
    fun onAccountModeSelected(mode: DashboardAccountMode)
    fun onCardSizeSelected(id: DashboardCardId, size: DashboardCardSize)
    /**
     * The menu dialog observes this flag: while it is true, the size row shows loading and the
     * sheet cannot be cancelled.
     */
    fun isUpdatingConfiguration(): NonNullMutableLiveData<Boolean>
    /**
     * Each emitted value is the configuration that failed to save, and the retry action sends it
     * back unchanged.
     */
    fun showUpdateError(): SingleLiveEvent<DashboardConfiguration>

    /**
     * Called to trigger a retry of a failed configuration update.
     */
    fun onRetryUpdateConfiguration(updatedDashboardConfiguration: DashboardConfiguration)

    /**
     * Displays a snackbar informing the user that the update failed with a retry option.
     */
    fun observeUpdateErrorToShowRetrySnackbar(
        viewLifecycleOwner: LifecycleOwner,
        view: () -> View,
        resetSelection:() -> Unit
    ) {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        showUpdateError().observe(viewLifecycleOwner) { failedUpdate ->
            failedUpdate?.let {
                // The selection is reset before the snackbar appears, so the picker no longer
                // shows the choice that failed to save.
                resetSelection()
                // The view() lambda is called three times: once for the snackbar and once for each
                // colour lookup.
                ThemableSnackbar.make(
                    view(), R.string.error_updating_please_try_again, BaseTransientBottomBar.LENGTH_LONG
                )
                    .setBackgroundColor(view().context.getColorIntFromAttr(R.attr.error_background_color))
                    .setTextColor(view().context.getColorIntFromAttr(R.attr.error_text_color))
                    .setAction(R.string.retry) { onRetryUpdateConfiguration(failedUpdate) }
                    .show()
            }
        }
    }

    /** Open the Transaction Search page. */
    fun showTransactionSearch()

    fun connectAnAccount()

    fun newAddInstitutionFlow()

    fun organizeAccounts()

    fun openAnAccount()

    fun startMessage()

    fun showTravelNotices()

    fun organizeDashboard()
}
