/*
 * Holds the activity overview's model state, starting with no activity and the ALL tab selected.
 * Nothing loads until fetchActivity is called. A fetch sets the loading flag, runs the use case on
 * the io dispatcher, and then stores the activities or a retry dialog. Tab selection and expansion
 * are pure state updates that recompute the derived view. Item, send, request and settings taps
 * only issue navigation events.
 */
package com.welnemex.zelle.ui.activity

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ParcelablePaymentId
import com.welnemex.android.zelle.navigation.ParcelableRequestId
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityOverviewViewModel(
    private val dispatchers: DispatcherProvider,
    private val getActivityUseCase: GetActivityUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ActivityOverviewModelState, ActivityOverviewViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * activities starts as null, so the overview's lists are null (not loaded) rather than empty.
     */
    override val modelState = NonNullMutableLiveData(
        ActivityOverviewModelState(
            activityLoading = false,
            activities = null,
            selectedTab = Tab.ALL,
            expandedTabs = emptySet(),
            dialogState = null,
        ),
    )

    fun fetchActivity() {
        updateModelState { it.copy(activityLoading = true) }
        viewModelScope.launch {
            // Fetching runs on the io dispatcher; the result is applied back on the view model
            // scope.
            val result = withContext(dispatchers.io) { getActivityUseCase() }
            // A failed refresh keeps the activity already shown.
            updateModelState {
                // dialogState is overwritten on every result, so a success also removes a dialog
                // that was still showing.
                it.copy(
                    activityLoading = false,
                    activities = (result as? GetActivityResult.Success)?.activities ?: it.activities,
                    dialogState = genericError().takeIf { result is GetActivityResult.Error },
                )
            }
        }
    }

    fun onTabSelected(index: Int) {
        // An index with no Tab constant is ignored; for example, 3 gets null from getOrNull and
        // changes nothing.
        Tab.values().getOrNull(index)?.let { tab -> updateModelState { it.copy(selectedTab = tab) } }
    }

    /** Shows all of the tab's pending activity, or only the first few again. */
    fun onViewToggleClicked(tab: Tab) {
        updateModelState {
            // Membership is toggled: clicking SENT twice goes from {} to {SENT} and back to {}.
            it.copy(expandedTabs = if (tab in it.expandedTabs) it.expandedTabs - tab else it.expandedTabs + tab)
        }
    }

    fun onActivityItemClicked(activityId: ActivityId) {
        // A payment id fills the paymentId argument and a request id fills requestId; the other
        // argument is left at its default.
        navigation.navigate(
            ZelleDestinations.MainFlow.ActivityOverview.toActivityDetail,
            when (activityId) {
                is ActivityId.PaymentId -> ZelleDestinations.MainFlow.ActivityDetail.Args(paymentId = ParcelablePaymentId(activityId.value))
                is ActivityId.RequestId -> ZelleDestinations.MainFlow.ActivityDetail.Args(requestId = ParcelableRequestId(activityId.value))
            },
        )
    }

    fun onSendMoneyClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.ActivityOverview.toSendMoney,
            ZelleDestinations.MainFlow.SendMoneyFlow.Args(),
        )
    }

    fun onRequestMoneyClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.ActivityOverview.toRequestMoney,
            ZelleDestinations.MainFlow.RequestMoneyFlow.Args(),
        )
    }

    fun onSettingsClicked() {
        navigation.navigate(ZelleDestinations.MainFlow.ActivityOverview.toManageTokens, EmptyArgs)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // retry is decided before the update because the dialog state is null afterwards; only a
        // positive press while a dialog is showing refetches.
        val retry = modelState.value.dialogState != null && type == DialogButton.POSITIVE
        updateModelState { it.copy(dialogState = null) }
        if (retry) fetchActivity()
    }

    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(dialogState = null) }
    }
}
