/*
 * Loads the user's whole activity and picks out the one entry whose id matches the id given at
 * construction. A miss keeps whatever was shown before. A miss or a failure also raises a retry
 * dialog, except for a HandledError. The dialog either reloads or leaves the screen. The action
 * buttons come from the model state's derived actions; the only action, PAY_REQUEST, opens the
 * accept-request flow.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ParcelableRequestId
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.activity.domain.GetActivityUseCase
import com.welnemex.zelle.core.activity.model.ActivityId
import com.welnemex.zelle.core.activity.network.GetActivityResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** One payment or request of the activity, found among the user's activity. */
class ActivityDetailViewModel(
    private val activityId: ActivityId,
    private val getActivityUseCase: GetActivityUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ActivityDetailModelState, ActivityDetailViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    override val modelState = NonNullMutableLiveData(
        ActivityDetailModelState(isLoading = false, activity = null, dialogViewState = null),
    )

    /** A failed load, or one that no longer finds the activity, offers to try again. */
    fun loadData() {
        updateModelState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = getActivityUseCase()
            // A match is found by id equality; a result other than Success gives null here.
            val activity = (result as? GetActivityResult.Success)?.activities?.find { it.id == activityId }
            updateModelState {
                it.copy(
                    isLoading = false,
                    activity = activity ?: it.activity,
                    dialogViewState = genericError().takeIf { result !is GetActivityResult.HandledError && activity == null },
                )
            }
        }
    }

    fun onAction1Clicked() {
        // action1 is always null in the model state, so this currently does nothing.
        modelState.value.action1?.let { onAction(it.second) }
    }

    fun onAction2Clicked() {
        // The action comes from the current state, so the button only works for a pending request.
        modelState.value.action2?.let { onAction(it.second) }
    }

    /** Try again reloads; anything else leaves the screen. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        updateModelState { it.copy(dialogViewState = null) }
        // Any button other than positive leaves the screen instead of staying with no data.
        if (type == DialogButton.POSITIVE) loadData() else navigation.navigateBack()
    }

    override fun onDialogCancelled(tag: String?) {
        updateModelState { it.copy(dialogViewState = null) }
        navigation.navigateBack()
    }

    private fun onAction(action: ActivityDetailViewState.Action) {
        when (action) {
            // The cast holds because PAY_REQUEST is only offered when the id is a RequestId.
            ActivityDetailViewState.Action.PAY_REQUEST -> navigation.navigate(
                ZelleDestinations.MainFlow.ActivityDetail.toAcceptRequest,
                ZelleDestinations.MainFlow.AcceptRequestFlow.Args(
                    ParcelableRequestId((activityId as ActivityId.RequestId).value),
                ),
            )
        }
    }
}
