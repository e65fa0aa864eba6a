package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/** What the scheduled transfer screen shows: its page and the dialogs over it. */
interface ScheduledTransferViewState {
    val progressMessage: StringProvider?
    val page: ScheduledTransferPage
    val frequencySelectionViewState: FrequencySelectionViewState?
    val dialogViewState: ConfirmationDialogViewState?
}

/** The page of the scheduled transfer process's flipper. */
sealed class ScheduledTransferPage {
    object Configuration : ScheduledTransferPage()
    data class PasswordEntry(val viewState: PasswordEntryViewState) : ScheduledTransferPage()
    data class Success(val viewState: ScheduledTransferSuccessModelState) : ScheduledTransferPage()
    object Pending : ScheduledTransferPage()
}

/** The password the user enters to authorize a change; [inlineError] shows under the field. */
data class PasswordEntryViewState(
    val password: String,
    val username: String,
    val showingProgress: Boolean,
    val inlineError: StringProvider?,
) {
    val isValidToSubmit: Boolean get() = password.isNotEmpty() && !showingProgress
}

data class ScheduledTransferSuccessModelState(
    val title: StringProvider,
    val primaryAction: StringProvider,
    val primaryMessage: StringProvider?,
    val secondaryMessage: StringProvider?,
) {
    val primaryButtonText: StringProvider get() = primaryAction
}

/** The choices of the frequency dialog. */
enum class DisplayFrequency { ONCE, WEEKLY, EVERY_TWO_WEEKS, MONTHLY, TWICE_A_MONTH }

enum class FrequencyScreen { LIST, MONTH_DAY_SELECTION }

interface FrequencySelectionViewState {
    val frequencies: List<DisplayFrequency>
    val selectedFrequency: DisplayFrequency?
    /** Whether the twice-a-month choices (1st and 15th, 15th and last day, other days) show. */
    val twiceAMonthOptions: Boolean
    val screen: FrequencyScreen
    val firstDaySelectorDay: Int?
    val secondDaySelectorDay: Int?
    val dayPreviewText: StringProvider?
}
