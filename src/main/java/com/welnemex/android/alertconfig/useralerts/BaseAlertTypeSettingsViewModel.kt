/*
 * Drives the settings sheet through one view state. After load the state goes from Loading to
 * Content or Error, and after save it becomes Finished or returns to Content with an error dialog.
 * Subclasses call load and save with their own fetch and update lambdas. The loaded alert is kept
 * privately as the fallback for channels the content does not list, so save only works after a
 * successful load. Toggles change the channel view states inside the current Content in place.
 */
package com.welnemex.android.alertconfig.useralerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The alert type settings sheet, for account and user alerts alike: loads one alert with the
 * user's contact info, keeps the channel toggles and saves them.
 */
abstract class BaseAlertTypeSettingsViewModel(
    private val getCurrentUserContactInfoUseCase: GetCurrentUserContactInfoUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts as Loading and is never null, so fragments can always read a state.
     */
    val alertConfigViewState =
        NonNullMutableLiveData<AlertConfigTypeSettingsViewState>(AlertConfigTypeSettingsViewState.Loading)

    /**
     * Set only by a successful load; save returns early while it is null.
     */
    private var alert: Alert? = null

    protected fun load(getAlert: suspend () -> Either<Throwable, Alert>) {
        // Set to Loading first, so a repeated load hides the previous content until the new result
        // arrives.
        alertConfigViewState.value = AlertConfigTypeSettingsViewState.Loading
        viewModelScope.launch {
            // Contact info is fetched only when the alert lookup succeeds. Both run on the io
            // dispatcher, and the state is set after returning to the scope's main dispatcher.
            val result = withContext(dispatchers.io) {
                getAlert().map { alert -> alert to getCurrentUserContactInfoUseCase.getContactInfo() }
            }
            // Any failure, from the lookup or a missing alert, shows the same Error state with no
            // detail.
            alertConfigViewState.value = result.fold(
                { AlertConfigTypeSettingsViewState.Error },
                { (alert, contactInfo) ->
                    this@BaseAlertTypeSettingsViewModel.alert = alert
                    // isOverridable is true when at least one channel lets the user change it, and
                    // false when the list is empty.
                    val channels = configureChannelList(alert, contactInfo)
                    AlertConfigTypeSettingsViewState.Content(
                        name = alert.name,
                        description = alert.description,
                        channelViewStates = channels,
                        isOverridable = channels.any { it.alertChannelSetting.overridable },
                        saving = false,
                    )
                },
            )
        }
    }

    /**
     * Changes every listed channel of this type; a type with no row is left alone.
     */
    fun onUpdateChannelToggle(channelType: AlertConfigChannelType, enabled: Boolean) {
        // Ignored unless Content is showing. The new setting is written into the existing view
        // state objects, so no new LiveData value is posted and observers are not notified.
        val content = alertConfigViewState.value as? AlertConfigTypeSettingsViewState.Content ?: return
        content.channelViewStates
            .filter { it.alertConfigChannelType == channelType }
            .forEach { it.alertChannelSetting = it.alertChannelSetting.copy(enabled = enabled) }
    }

    /**
     * Sends the channels as toggled; a channel the sheet doesn't list keeps the alert's setting.
     * Success closes the sheet, a failure shows the error dialog.
     */
    protected fun save(update: suspend (AlertChannelSettings) -> Either<Throwable, Unit>) {
        val content = alertConfigViewState.value as? AlertConfigTypeSettingsViewState.Content ?: return
        // Nothing is sent before a successful load, because channels that are not listed need the
        // alert's current settings.
        val current = alert?.alertType?.channelSettings ?: return
        fun setting(type: AlertConfigChannelType) =
            content.channelViewStates.firstOrNull { it.alertConfigChannelType == type }?.alertChannelSetting
        // For example, if the sheet lists only EMAIL and PUSH and email was toggled off, the
        // request carries email disabled, push as shown, and sms copied from the loaded alert.
        val channelSettings = AlertChannelSettings(
            email = setting(AlertConfigChannelType.EMAIL) ?: current.email,
            sms = setting(AlertConfigChannelType.SMS) ?: current.sms,
            push = setting(AlertConfigChannelType.PUSH) ?: current.push,
        )
        // The content stays on screen with saving set while the request runs.
        alertConfigViewState.value = content.copy(saving = true)
        viewModelScope.launch {
            // The update runs on the io dispatcher.
            val result = withContext(dispatchers.io) { update(channelSettings) }
            // Success sets Finished. Failure goes back to the content captured before saving, with
            // saving cleared and an error dialog added.
            alertConfigViewState.value = result.fold(
                {
                    content.copy(
                        saving = false,
                        dialog = ConfirmationDialogViewState(
                            title = R.string.oops.asStringProvider(),
                            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        ),
                    )
                },
                { AlertConfigTypeSettingsViewState.Finished },
            )
        }
    }

    /**
     * Clears only the dialog and does nothing when the state is not Content.
     */
    fun closeDialog() {
        (alertConfigViewState.value as? AlertConfigTypeSettingsViewState.Content)?.let {
            alertConfigViewState.value = it.copy(dialog = null)
        }
    }
}
