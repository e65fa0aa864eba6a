/*
 * Loads one account's offered and configured alerts and drives the configure alert dialog through
 * the ConfigureAlertViewModel callbacks, all by replacing one immutable view state. At start it
 * watches the account for its title and type and loads the current user's email and phone, then
 * the alerts. The add and edit clicks open the dialog by setting configureAlertViewState. Its
 * buttons then create, update or delete on the io dispatcher. On success the result is merged into
 * configured and the dialog is closed; on failure the dialog stays open with an error.
 */
package com.welnemex.grip.alert

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AvailableAccountAlert
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The alerts of one account: loads what the account offers and what the user set up, and adds,
 * changes and removes alerts through the configure alert dialog, which works on this view model.
 */
class AlertsConfigurationViewModel(
    application: Application,
    private val accountId: AccountId,
    observeAccountUseCase: ObserveAccountUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
    private val createAccountAlertUseCase: CreateAccountAlertUseCase,
    private val updateAccountAlertUseCase: UpdateAccountAlertUseCase,
    private val deleteAccountAlertUseCase: DeleteAccountAlertUseCase,
    private val dispatchers: DispatcherProvider,
) : AndroidViewModel(application), ConfigureAlertViewModel {

    override val viewState = NonNullMutableLiveData(AlertsConfigurationViewState())

    /**
     * Set once when the user has loaded and copied into each dialog state as it opens. A dialog
     * opened before that gets nulls.
     */
    private var userEmail: String? = null
    private var userPhone: String? = null

    init {
        // An emitted null account is ignored, so the last known title and type stay on screen.
        observeAccountUseCase.observe(accountId).observeWithViewModel(this, dispatchers) { account ->
            if (account != null) {
                viewState.applyUpdate { copy(accountTitle = account.name, accountType = account.type) }
            }
        }
        // The two loads run one after the other, so the alerts are requested only after the user
        // has been read. A user read as null leaves email and phone null.
        viewModelScope.launch {
            val user = withContext(dispatchers.io) { getCurrentUserUseCase.run() }
            userEmail = user?.email
            userPhone = user?.phoneNumber
            // A failed load turns the progress off and puts up the error dialog. Closing that
            // dialog leaves the screen.
            withContext(dispatchers.io) { getAllAlertsForAccountUseCase.run(accountId) }.fold(
                { viewState.applyUpdate { copy(isShowingProgress = false, dialog = loadErrorDialog()) } },
                { alerts ->
                    viewState.applyUpdate {
                        copy(isShowingProgress = false, available = alerts.available, configured = alerts.configured)
                    }
                },
            )
        }
    }

    /**
     * Opens the add dialog on the first type the section still offers. When none is left, the
     * click does nothing. The amount starts empty and no channel is selected.
     */
    fun onAddAlertClicked(section: AlertSection) {
        val state = viewState.value
        val selectable = state.selectableAlerts(section)
        val selected = selectable.firstOrNull() ?: return
        viewState.value = state.copy(
            configureAlertViewState = ConfigureAlertViewState(
                section = section,
                addAlert = true,
                alertId = null,
                selectableAlerts = selectable,
                selectedAlert = selected,
                amount = "",
                helperText = HelperText.helperText(state.accountType, selected.alertType),
                selectedChannels = emptySet(),
                userEmail = userEmail,
                userPhone = userPhone,
            )
        )
    }

    fun onEditAlertClicked(alertId: AlertId) {
        val state = viewState.value
        val alert = state.configured.firstOrNull { it.id == alertId } ?: return
        // An alert whose type the account no longer offers still opens, because an offer is built
        // from the alert's own type and channels. Being the only selectable type, it can't be
        // switched.
        val offered = state.available.firstOrNull { it.alertType == alert.alertType }
            ?: AvailableAccountAlert(alert.alertType, alert.channels)
        viewState.value = state.copy(
            configureAlertViewState = ConfigureAlertViewState(
                section = AlertSection.of(alert.alertType),
                addAlert = false,
                alertId = alert.id,
                selectableAlerts = listOf(offered),
                selectedAlert = offered,
                amount = alert.amount?.toPlainString().orEmpty(),
                helperText = HelperText.helperText(state.accountType, alert.alertType),
                selectedChannels = alert.channels.toSet(),
                userEmail = userEmail,
                userPhone = userPhone,
            )
        )
    }

    override fun onAmountChanged(amount: String) = updateConfigureAlert { copy(amount = amount) }

    override fun onAlertTypeSelected(alertType: AlertConfigurationType) = updateConfigureAlert {
        // A type that isn't selectable leaves the dialog unchanged. Otherwise the selected
        // channels shrink to the new type's channels: with A and B selected and a type that offers
        // only B, B stays.
        val selected = selectableAlerts.firstOrNull { it.alertType == alertType } ?: return@updateConfigureAlert this
        copy(
            selectedAlert = selected,
            selectedChannels = selectedChannels.intersect(selected.availableChannels.toSet()),
            helperText = HelperText.helperText(viewState.value.accountType, alertType),
        )
    }

    override fun onChannelToggled(channel: AlertChannelType) = updateConfigureAlert {
        if (channel in selectedChannels) copy(selectedChannels = selectedChannels - channel)
        else copy(selectedChannels = selectedChannels + channel)
    }

    override fun onHideError() = updateConfigureAlert { copy(showError = false) }

    override fun onConfigurationDialogPositiveButtonClicked() {
        // The dialog is captured before the request starts, so what is sent is the state at the
        // click, even if the user edits while it runs.
        val dialog = viewState.value.configureAlertViewState ?: return
        if (!dialog.isPositiveButtonEnabled) return
        updateConfigureAlert { copy(showPositiveProgress = true, showError = false) }
        // Deposit alerts are saved without an amount, whatever the field holds.
        val amount = dialog.amountValue.takeIf { dialog.section != AlertSection.DEPOSIT }
        // Channels are sent in the enum's declaration order, not in the order the set holds them.
        val channels = AlertChannelType.entries.filter { it in dialog.selectedChannels }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                if (dialog.addAlert) {
                    createAccountAlertUseCase.run(accountId, dialog.selectedAlert.alertType, amount, channels)
                } else {
                    // An edit dialog always carries the id that onEditAlertClicked put in it.
                    updateAccountAlertUseCase.run(accountId, requireNotNull(dialog.alertId), amount, channels)
                }
            }
            result.fold(
                { updateConfigureAlert { copy(showPositiveProgress = false, showError = true) } },
                { saved ->
                    viewState.applyUpdate {
                        // The saved alert replaces any alert with its id and moves to the end:
                        // configured a, b and saved b give a, then the new b.
                        copy(configured = configured.filter { it.id != saved.id } + saved, configureAlertViewState = null)
                    }
                },
            )
        }
    }

    override fun onConfigurationDialogNegativeButtonClicked() {
        val dialog = viewState.value.configureAlertViewState ?: return
        val alertId = dialog.alertId
        // In an add dialog, the negative button only closes the dialog. In an edit dialog, it
        // deletes the alert.
        if (dialog.addAlert || alertId == null) {
            onConfigurationDialogCancelled()
            return
        }
        updateConfigureAlert { copy(showNegativeProgress = true, showError = false) }
        viewModelScope.launch {
            withContext(dispatchers.io) { deleteAccountAlertUseCase.run(accountId, alertId) }.fold(
                { updateConfigureAlert { copy(showNegativeProgress = false, showError = true) } },
                {
                    viewState.applyUpdate {
                        // Only a successful delete removes the alert locally and closes the
                        // dialog.
                        copy(configured = configured.filter { it.id != alertId }, configureAlertViewState = null)
                    }
                },
            )
        }
    }

    override fun onConfigurationDialogCancelled() {
        viewState.applyUpdate { copy(configureAlertViewState = null) }
    }

    /**
     * The only dialog of the screen tells that the alerts couldn't be loaded; the screen closes after it.
     */
    fun onDialogClicked(type: DialogButton) = onDialogCancelled()

    /**
     * Closes the error dialog and sets Exit, which the fragment answers by going back.
     */
    fun onDialogCancelled() {
        viewState.applyUpdate { copy(dialog = null, navigation = AlertConfigurationNavigation.Exit) }
    }

    /**
     * Does nothing while no dialog is open. A save that fails after the dialog was cancelled, for
     * example, doesn't reopen it.
     */
    private fun updateConfigureAlert(update: ConfigureAlertViewState.() -> ConfigureAlertViewState) {
        viewState.applyUpdate { copy(configureAlertViewState = configureAlertViewState?.update()) }
    }

    private fun loadErrorDialog() = ConfirmationDialogViewState(
        message = R.string.oops_something_went_wrong_on_our_end.asStringProvider(),
        confirmationText = R.string.ok.asStringProvider(),
    )

    class Factory(
        private val observeAccountUseCase: ObserveAccountUseCase,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
        private val createAccountAlertUseCase: CreateAccountAlertUseCase,
        private val updateAccountAlertUseCase: UpdateAccountAlertUseCase,
        private val deleteAccountAlertUseCase: DeleteAccountAlertUseCase,
        private val dispatchers: DispatcherProvider,
        private val application: Application,
    ) {
        /**
         * The view model lives as long as [fragment]; the configure alert dialog, a child of it, gets the same one.
         */
        fun create(fragment: Fragment, accountId: AccountId): AlertsConfigurationViewModel =
            ViewModelProvider(
                fragment,
                viewModelFactory {
                    // ViewModelProvider runs this lambda only when the fragment's store has no
                    // such view model yet. Later calls return the existing one, whatever account
                    // id they pass.
                    AlertsConfigurationViewModel(
                        application, accountId, observeAccountUseCase, getCurrentUserUseCase,
                        getAllAlertsForAccountUseCase, createAccountAlertUseCase, updateAccountAlertUseCase,
                        deleteAccountAlertUseCase, dispatchers,
                    )
                },
            )[AlertsConfigurationViewModel::class.java]
    }
}
