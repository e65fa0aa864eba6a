/*
 * Builds the screen state for a card's alert and protection rules by deriving each sub-screen's
 * view state from two copies of the rules: the loaded original and an edited working copy. Every
 * derived property is computed once when an instance is constructed. Callers therefore make a new
 * state, for example with copy, to reflect any change in rules, user, step, dialog or progress
 * message. Dirty flags come from comparing edited values against original ones. The step picks the
 * title and decides whether a card subtitle is shown.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsViewState

/**
 * Implements the view state itself; a null card, rule set or user leaves the properties that
 * depend on it null rather than failing.
 */
internal data class CardAlertsAndProtectionsModelState(
    val card: Card?,
    val advancedCardRules: AdvancedCardRules?,
    val modifiedAdvancedCardRules: AdvancedCardRules?,
    val user: UserVo?,
    override val step: Step,
    override val dialog: Pair<DialogType, ConfirmationDialogViewState>?,
    override val progressDialogMessage: Int?,
) : CardAlertsAndProtectionsViewState {
    /**
     * Summarizes which rule categories exist on the original rules, not the edited copy. Spending
     * limits count as present if either limit is set, so a null monthly limit with a
     * per-transaction limit still gives true. Notifications are enabled only when allTransactions
     * equals NOTIFY, so null gives false.
     */
    override val cardAlertsAndProtectionListViewState: CardAlertsAndProtectionListViewState? =
        advancedCardRules?.let {
            CardAlertsAndProtectionListViewState(
                configurationsHasCountries = it.configurations.international != null,
                configurationsHasMerchantTypes = !it.configurations.merchantTypes.isNullOrEmpty(),
                configurationsHasTransactionTypes = !it.configurations.transactionTypes.isNullOrEmpty(),
                configurationsHasSpendingLimits = it.configurations.spendingLimitByMonth != null || it.configurations.spendingLimitByTransaction != null,
                configurationsHasAllTransactions = it.configurations.allTransactions != null,
                enableAllNotifications = (it.configurations.allTransactions == RuleType.NOTIFY),
                inLoadingState = (progressDialogMessage != null),
            )
        }

    /**
     * Exists only when the edited rules carry merchant types; dirty means the edited value differs
     * by equals from the original, which also holds when the original has none.
     */
    override val cardMerchantTypesViewState: CardMerchantTypesModelState? =
        modifiedAdvancedCardRules?.configurations?.merchantTypes?.let {
            CardMerchantTypesModelState(
                merchantTypes = it,
                isDirty = (it != advancedCardRules?.configurations?.merchantTypes),
            )
        }

    /**
     * Follows the merchant-type pattern, applied to transaction types.
     */
    override val cardTransactionTypesViewState: CardTransactionTypesViewState? =
        modifiedAdvancedCardRules?.configurations?.transactionTypes?.let {
            CardTransactionTypesModelState(
                transactionTypes = it,
                isDirty = (it != advancedCardRules?.configurations?.transactionTypes),
            )
        }

    /**
     * Needs the edited rules, the user and the original rules all present, otherwise null. The
     * delivery option collections are copied with toList, so the view state holds its own lists.
     */
    override val cardAlertSettingsViewState: CardAlertSettingsViewState? =
        modifiedAdvancedCardRules?.let { modified ->
            user?.let { user ->
                advancedCardRules?.let {
                    CardAlertSettingsModelState(
                        availableDeliveryOptions = modified.availableDeliveryOptions.toList(),
                        selectedBlockDeliveryOptions = modified.selectedBlockDeliveryOptions.toList(),
                        selectedNotifyDeliveryOptions = modified.selectedNotifyDeliveryOptions.toList(),
                        user = user,
                        isDirty = hasAlertSettingsBeenModified(modified, it),
                    )
                }
            }
        }

    /**
     * Reads the original rules, so descriptions do not follow unsaved edits.
     */
    override val cardMerchantTypeDescriptionsViewState: CardTypeDescriptionsViewState? =
        advancedCardRules?.configurations?.merchantTypes?.let {
            CardTypeDescriptionsModelState(it)
        }

    override val cardTransactionTypeDescriptionsViewState: CardTypeDescriptionsViewState? =
        advancedCardRules?.configurations?.transactionTypes?.let {
            CardTypeDescriptionsModelState(it)
        }

    /**
     * Built from the edited international configuration; dirty when it differs by equals from the
     * original, including when the original has none.
     */
    override val cardLocationViewState: CardLocationViewState? =
        modifiedAdvancedCardRules?.configurations?.international?.let {
            CardLocationsModelState(
                international = it,
                isDirty = (it != advancedCardRules?.configurations?.international),
            )
        }

    /**
     * Requires a non-null user although the user is not passed on, so a missing user hides
     * spending limits. Each limit is wrapped only if it is set in the edited rules.
     */
    override val cardSpendingLimitsViewState: CardSpendingLimitsViewState? =
        modifiedAdvancedCardRules?.let { modified ->
            user?.let { user ->
                advancedCardRules?.let {
                    CardSpendingLimitsViewState(
                        spendingLimitByMonth = modified.configurations.spendingLimitByMonth?.let {
                            CardSpendingLimitModelState(it)
                        },
                        spendingLimitByTransaction = modified.configurations.spendingLimitByTransaction?.let {
                            CardSpendingLimitModelState(it)
                        },
                        hasBeenModified = hasSpendingLimitsBeenModified(modified, it),
                    )
                }
            }
        }

    /**
     * The when has no else branch, so each Step value must map to a title resource.
     */
    override val title: Int = when (step) {
        Step.LOADING -> R.string.alerts_and_protections
        Step.ALERTS_AND_PROTECTION -> R.string.alerts_and_protections
        Step.MERCHANT_TYPES -> R.string.merchant_types
        Step.TRANSACTION_TYPES -> R.string.transaction_types
        Step.ALERT_SETTINGS -> R.string.notification_settings
        Step.LOCATIONS -> R.string.locations
        Step.TRANSACTION_TYPE_DETAILS -> R.string.transaction_type_details
        Step.MERCHANT_TYPE_DETAILS -> R.string.merchant_type_details
        Step.SPENDING_LIMITS -> R.string.spending_limits
    }

    /**
     * List-level steps show the formatted card name and number, or null when no card is loaded.
     */
    override val subtitle: String? = when (step) {
        Step.LOADING,
        Step.ALERTS_AND_PROTECTION,
        Step.MERCHANT_TYPES,
        Step.TRANSACTION_TYPES,
        Step.ALERT_SETTINGS,
        Step.LOCATIONS,
        Step.SPENDING_LIMITS,
        -> card?.let {
            CardManagementUtil.getFormattedCardNameAndNumber(it)
        }
        // Detail steps show no subtitle.
        Step.TRANSACTION_TYPE_DETAILS,
        Step.MERCHANT_TYPE_DETAILS,
        -> null
    }

    /**
     * Only the selected block and notify options count as changes; a differing
     * availableDeliveryOptions alone leaves this false.
     */
    private fun hasAlertSettingsBeenModified(
        modified: AdvancedCardRules,
        original: AdvancedCardRules,
    ): Boolean {
        return modified.selectedBlockDeliveryOptions != original.selectedBlockDeliveryOptions ||
            modified.selectedNotifyDeliveryOptions != original.selectedNotifyDeliveryOptions
    }

    /**
     * True when either limit differs by equals; for example, an unchanged monthly limit with a
     * per-transaction limit set from null gives true.
     */
    private fun hasSpendingLimitsBeenModified(
        modified: AdvancedCardRules,
        original: AdvancedCardRules,
    ): Boolean {
        return modified.configurations.spendingLimitByMonth != original.configurations.spendingLimitByMonth ||
            modified.configurations.spendingLimitByTransaction != original.configurations.spendingLimitByTransaction
    }
}
