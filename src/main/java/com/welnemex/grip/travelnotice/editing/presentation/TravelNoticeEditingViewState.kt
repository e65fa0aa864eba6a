package com.welnemex.grip.travelnotice.editing.presentation

import arrow.core.None
import arrow.core.Option
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.Card
import java.util.Date

enum class TravelNoticesEditingButtonViewState {
    ENABLED,
    DISABLED,
    PROGRESS,
}

/** The values of the notice being edited; the first date is the start and the second the end. */
data class TravelNoticeEditingValuesViewState(
    val card: Card,
    val description: String,
    val dates: Pair<Date, Date>,
    val accountNameProvider: StringProvider,
)

/** An absent button state hides the button; the values are absent while the notice loads. */
data class TravelNoticeEditingViewState(
    val isLoading: Boolean = true,
    val isInputEnabled: Boolean = false,
    val descriptionCharLimit: Option<Int> = None,
    val saveButtonState: Option<TravelNoticesEditingButtonViewState> = None,
    val deleteButtonState: Option<TravelNoticesEditingButtonViewState> = None,
    val editingValues: Option<TravelNoticeEditingValuesViewState> = None,
    val canShowCardStatuses: Boolean = false,
    val isInternationallyBlocked: Boolean = false,
    val isDeleting: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
)
