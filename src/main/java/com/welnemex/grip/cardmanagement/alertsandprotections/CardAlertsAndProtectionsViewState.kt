/*
 * Declares the shared types of the alerts and protections screen: the Step that picks the page,
 * the DialogType that tags a dialog, the view state the fragment reads, and the update type for
 * every state change. A CardAlertsAndProtectionsViewStateUpdate maps one model state to the next.
 * The view model changes its state only by applying such functions to the current value.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsViewState

/**
 * Internal, so only this module can define transitions over the model state.
 */
internal typealias CardAlertsAndProtectionsViewStateUpdate =
    (CardAlertsAndProtectionsModelState) -> CardAlertsAndProtectionsModelState

/** The page of the alerts and protections screen that is shown. */
enum class Step {
    LOADING,
    ALERTS_AND_PROTECTION,
    MERCHANT_TYPES,
    TRANSACTION_TYPES,
    ALERT_SETTINGS,
    LOCATIONS,
    /**
     * The two details steps are description pages; back from them returns to their own rules list,
     * not to the overview.
     */
    TRANSACTION_TYPE_DETAILS,
    MERCHANT_TYPE_DETAILS,
    SPENDING_LIMITS,
}

/** Which confirmation dialog is shown, so that its buttons can be told apart. */
enum class DialogType {
    UPDATE_RETRY,
    UPDATE_PARTIAL_ERROR,
    UPDATE_ERROR,
}

/**
 * Everything the screen draws, read by the fragment from LiveData. dialog pairs the DialogType
 * with the dialog's content, so a click can be routed by type alone.
 */
interface CardAlertsAndProtectionsViewState {
    val step: Step
    val dialog: Pair<DialogType, ConfirmationDialogViewState>?
    @get:StringRes
    val progressDialogMessage: Int?
    val cardAlertsAndProtectionListViewState: CardAlertsAndProtectionListViewState?
    val cardMerchantTypesViewState: CardMerchantTypesViewState?
    val cardTransactionTypesViewState: CardTransactionTypesViewState?
    val cardAlertSettingsViewState: CardAlertSettingsViewState?
    val cardMerchantTypeDescriptionsViewState: CardTypeDescriptionsViewState?
    val cardTransactionTypeDescriptionsViewState: CardTypeDescriptionsViewState?
    val cardLocationViewState: CardLocationViewState?
    val cardSpendingLimitsViewState: CardSpendingLimitsViewState?
    @get:StringRes
    val title: Int
    val subtitle: String?
}
