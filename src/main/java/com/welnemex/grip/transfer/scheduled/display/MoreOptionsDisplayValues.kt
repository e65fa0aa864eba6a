/*
 * Builds the labels, visibility flags, enabled flags, date, transfer type and memo that the
 * scheduled-transfer form shows, from a screen mode, the source and destination account states,
 * the transfer being shown and whether the extra section is expanded. The companion's create picks
 * one of three builders by mode. The creation and editing builders turn Valid account states into
 * adapted accounts and derive schedule support and the offered transfer types from them; creation
 * also derives memo support. The read-only builder ignores the accounts and returns mostly fixed
 * values. Shared helpers keep no state, so every result depends only on the arguments.
 */
package com.welnemex.grip.transfer.scheduled.display

import android.view.View
import androidx.annotation.StringRes
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount
import kotlin.jvm.JvmStatic

/**
 * Every visibility field holds View.VISIBLE or View.GONE in all three builders, and the string
 * fields hold resource ids. dateToDisplay is null only in read-only mode when the transfer has no
 * next date.
 */
data class MoreOptionsDisplayValues(
    @StringRes val dateLabelText: Int,
    val extraOptionsVisibility: Int,
    val dateToDisplay: Long?,

    @StringRes val moreOptionsToggleText: Int,
    val moreOptionsToggleVisibility: Int,
    @StringRes val moreOptionsContentDescription: Int,

    val disclaimerVisibility: Int,

    val isDateSelectionEnabled: Boolean,
    val dateSelectionVisibility: Int,

    val isFrequencySelectionEnabled: Boolean,
    val frequencySelectionVisibility: Int,

    val type: TransferType,
    val typeVisibility: Int,

    val memoVisibility: Int,
    val memoToDisplay: String?
) {
    companion object {
        /**
         * JvmStatic lets Java callers write MoreOptionsDisplayValues.create without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            mode: Mode,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState,
            currentTransfer: Transfer,
            isShowingMoreOptions: Boolean
        ): MoreOptionsDisplayValues {
            // Because this when is used as an expression, it must cover every Mode value, so
            // adding a mode will not compile until it gets a branch here.
            return when (mode) {
                Mode.CREATION -> creationValues(
                    currentTransfer = currentTransfer,
                    fromState = fromState,
                    toState = toState,
                    isShowingMoreOptions = isShowingMoreOptions
                )
                Mode.EDITING -> editingValues(
                    currentTransfer = currentTransfer,
                    fromState = fromState,
                    toState = toState
                )
                // Read-only output ignores both account states and isShowingMoreOptions.
                Mode.READ_ONLY -> readOnlyValues(currentTransfer = currentTransfer)
            }
        }

        // region Transfer creation

        private fun creationValues(
            currentTransfer: Transfer,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState,
            isShowingMoreOptions: Boolean
        ): MoreOptionsDisplayValues {
            // Empty means no account is chosen yet and maps to null, which later makes scheduling
            // and memo unsupported. Creation accepts only Empty or Valid states and throws on
            // Invalid.
            val fromAccount: AdaptedDisplayFromAccount? = when (fromState) {
                is DisplayTransferAccountState.Empty -> {
                    null
                }
                is DisplayTransferAccountState.Valid -> {
                    fromState.asAdaptedFromAccount()
                }
                is DisplayTransferAccountState.Invalid -> {
                    throw IllegalStateException("Invalid account not allowed during creation")
                }
            }
            val toAccount: AdaptedDisplayToAccount? = when (toState) {
                is DisplayTransferAccountState.Empty -> {
                    null
                }
                is DisplayTransferAccountState.Valid -> {
                    toState.asAdaptedToAccount()
                }
                is DisplayTransferAccountState.Invalid -> {
                    throw IllegalStateException("Invalid account not allowed during creation")
                }
            }

            // Both accounts must offer the SCHEDULED option; if either is missing or lacks it, the
            // date and frequency pickers are hidden.
            val isScheduledTransferSupported = isSchedulable(fromAccount)
                    && isSchedulable(toAccount)

            // Only the destination account decides which transfer types are offered; with no
            // destination the list is empty.
            val availableTransferTypes = toAccount?.availableTransferTypes() ?: emptyList()

            // canBeTimed is true only for a one-time transfer that starts today. The frequency is
            // compared by equality with a new Once() instance, and the flag is passed to both
            // accounts' memo check.
            val canBeTimed = DateUtil.isDateToday(currentTransfer.startDate)
                    && currentTransfer.frequency == TransferFrequency.Once()
            val isMemoSupported = fromAccount?.isMemoSupported(canBeTimed) == true
                    && toAccount?.isMemoSupported(canBeTimed) == true
            // A single transfer type offers no choice, so it does not count. For example, with one
            // type, no schedule support and no memo, the toggle is GONE, and the extra section
            // stays GONE even when isShowingMoreOptions is true.
            val isAnyExtraOptionsAvailable = isScheduledTransferSupported
                    || availableTransferTypes.size > 1
                    || isMemoSupported

            // The date label reads "starts" for recurring transfers. The toggle text and its
            // content description switch with the expanded state, and the disclaimer is always
            // visible during creation. The memo is an option that filter empties when memos are
            // unsupported, so an unsupported memo is never displayed.
            return MoreOptionsDisplayValues(
                dateLabelText =
                    if (isRecurring(currentTransfer))
                        R.string.starts
                    else
                        R.string.date,

                extraOptionsVisibility =
                    (isShowingMoreOptions && isAnyExtraOptionsAvailable).asVisibleOrGone,

                moreOptionsToggleText =
                    if (isShowingMoreOptions)
                        R.string.hide_options
                    else
                        R.string.more_options,
                moreOptionsToggleVisibility =
                    isAnyExtraOptionsAvailable.asVisibleOrGone,
                moreOptionsContentDescription =
                    if (isShowingMoreOptions)
                        R.string.hide_options_button
                    else
                        R.string.more_options_button,

                disclaimerVisibility =
                    View.VISIBLE,

                isDateSelectionEnabled =
                    true,
                dateSelectionVisibility =
                    isScheduledTransferSupported.asVisibleOrGone,
                dateToDisplay =
                    currentTransfer.startDate,

                isFrequencySelectionEnabled =
                    true,
                frequencySelectionVisibility =
                    isScheduledTransferSupported.asVisibleOrGone,

                type = getValidatedTransferType(
                    availableTypes = availableTransferTypes,
                    currentTransfer = currentTransfer
                ),
                typeVisibility =
                    (availableTransferTypes.size > 1).asVisibleOrGone,

                memoVisibility =
                    isMemoSupported.asVisibleOrGone,
                memoToDisplay =
                    currentTransfer.memo.filter { isMemoSupported }.orNull(),
            )
        }

        /**
         * Recurrence is read from the transfer's frequency and not from the mode.
         */
        private fun isRecurring(transfer: Transfer) =
            transfer.frequency.isRecurring

        // endregion

        // region Transfer editing

        private fun editingValues(
            currentTransfer: Transfer,
            fromState: DisplayTransferAccountState,
            toState: DisplayTransferAccountState
        ): MoreOptionsDisplayValues {
            // Editing stays enabled only while both account states are Valid. An Empty or Invalid
            // account leaves the date and frequency shown but disabled.
            val isEditable = isEditingAllowed(fromState)
                    && isEditingAllowed(toState)

            // Unlike creation, Invalid is tolerated here and mapped to null, the same as Empty, so
            // it simply counts as not schedulable.
            val fromAccount: AdaptedDisplayFromAccount? = when (fromState) {
                is DisplayTransferAccountState.Empty,
                is DisplayTransferAccountState.Invalid -> {
                    null
                }
                is DisplayTransferAccountState.Valid -> {
                    fromState.asAdaptedFromAccount()
                }
            }
            val toAccount: AdaptedDisplayToAccount? = when (toState) {
                is DisplayTransferAccountState.Empty,
                is DisplayTransferAccountState.Invalid -> {
                    null
                }
                is DisplayTransferAccountState.Valid -> {
                    toState.asAdaptedToAccount()
                }
            }
            val isScheduledTransferSupported = isSchedulable(fromAccount)
                    && isSchedulable(toAccount)

            val availableTransferTypes = toAccount?.availableTransferTypes() ?: emptyList()

            // There is no toggle, disclaimer or memo while editing, so the extra section cannot be
            // collapsed. The date and frequency stay visible when editing is blocked so the
            // existing values can still be read. For example, if the source account is Invalid,
            // isEditable is false and the source account is null, so scheduling is unsupported.
            // The extra section and date picker are still VISIBLE, and the picker is disabled.
            return MoreOptionsDisplayValues(
                dateLabelText =
                    if (isRecurring(currentTransfer))
                        R.string.next_date
                    else
                        R.string.date,

                extraOptionsVisibility =
                    (!isEditable || isScheduledTransferSupported || availableTransferTypes.size > 1).asVisibleOrGone,

                moreOptionsToggleText =
                    R.string.more_options,
                moreOptionsToggleVisibility =
                    View.GONE,
                moreOptionsContentDescription =
                    R.string.more_options_button,

                disclaimerVisibility =
                    View.GONE,

                isDateSelectionEnabled =
                    isEditable,
                dateSelectionVisibility =
                    (!isEditable || isScheduledTransferSupported).asVisibleOrGone,

                dateToDisplay =
                    when (val nextTransferDate = currentTransfer.nextTransferDate) {
                        // The date shown is the next transfer date when there is one; otherwise it
                        // falls back to the start date.
                        None -> currentTransfer.startDate
                        is Some -> nextTransferDate.value
                    },

                isFrequencySelectionEnabled =
                    isEditable,
                frequencySelectionVisibility =
                    (!isEditable || isScheduledTransferSupported).asVisibleOrGone,

                type = getValidatedTransferType(
                    availableTypes = availableTransferTypes,
                    currentTransfer = currentTransfer
                ),
                typeVisibility =
                    (availableTransferTypes.size > 1).asVisibleOrGone,

                memoVisibility =
                    View.GONE,
                memoToDisplay =
                    null,
            )
        }

        /**
         * Only a Valid state permits editing; Empty and Invalid both block it.
         */
        private fun isEditingAllowed(state: DisplayTransferAccountState) =
            state is DisplayTransferAccountState.Valid

        // endregion

        // region Read-only transfer details

        private fun readOnlyValues(currentTransfer: Transfer): MoreOptionsDisplayValues {
            // Date and frequency are shown but cannot be changed, and the type is always
            // REGULAR_PAYMENT and hidden. When nextTransferDate is None, orNull gives a null date.
            return MoreOptionsDisplayValues(
                dateLabelText =
                    R.string.next_date,

                extraOptionsVisibility =
                    View.VISIBLE,

                moreOptionsToggleText =
                    R.string.more_options,
                moreOptionsToggleVisibility =
                    View.GONE,
                moreOptionsContentDescription =
                    R.string.more_options_button,

                disclaimerVisibility =
                    View.GONE,

                isDateSelectionEnabled =
                    false,
                dateSelectionVisibility =
                    View.VISIBLE,
                dateToDisplay =
                    currentTransfer.nextTransferDate.orNull(),

                isFrequencySelectionEnabled =
                    false,
                frequencySelectionVisibility =
                    View.VISIBLE,

                type =
                    TransferType.REGULAR_PAYMENT,
                typeVisibility =
                    View.GONE,

                memoVisibility =
                    View.GONE,
                memoToDisplay =
                    null,
            )
        }

        // endregion

        // region Misc

        private fun isSchedulable(adaptedAccount: AdaptedDisplayAccount?) =
            adaptedAccount != null
                    && hasScheduledOption(adaptedAccount)

        /**
         * The check is simple membership in the account's list of available schedule options.
         */
        private fun hasScheduledOption(adaptedAccount: AdaptedDisplayAccount) =
            TransferScheduleOption.SCHEDULED in adaptedAccount.availableScheduledOptions()

        /**
         * The transfer's own type is kept only when there is a real choice and the type is among
         * the offered ones. For example, offered types [REGULAR_PAYMENT, X] with current type X
         * keep X, but a single offered type of any kind, or a list without the current type,
         * yields REGULAR_PAYMENT.
         */
        private fun getValidatedTransferType(
            availableTypes: List<TransferType>,
            currentTransfer: Transfer
        ) =
            if (
                availableTypes.size > 1
                && availableTypes.contains(currentTransfer.transferType)
            )
                currentTransfer.transferType
            else
                TransferType.REGULAR_PAYMENT

        /**
         * The mapping uses GONE rather than INVISIBLE, so hidden views take up no layout space.
         */
        private val Boolean.asVisibleOrGone
            get() = if (this) View.VISIBLE else View.GONE

        // endregion
    }
}
