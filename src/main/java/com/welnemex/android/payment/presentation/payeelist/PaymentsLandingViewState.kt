package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import com.welnemex.android.payment.view.PayeeFilterDialogFragment

/**
 * The payments landing: its activity and payees tabs. Until the stored lists are first read,
 * loaded is false and the activity list shows its loading row.
 */
data class PaymentsLandingViewState(
    val loaded: Boolean = false,
    val selectedTab: Int = ACTIVITY_TAB,
    val query: String = "",
    override val payeeFilter: PayeeFilter = PayeeFilter.ALL,
    val allPayees: List<Payee> = emptyList(),
    val activity: List<DisplayPayment> = emptyList(),
    val addPayeeEnabled: Boolean = false,
    val showFilterDialog: Boolean = false,
) : PayeeFilterDialogFragment.PayeeFilterViewState {

    val hasPayees: Boolean = allPayees.isNotEmpty()

    /** The payees that match both the filter and the search text (nickname or name). */
    val payees: List<Payee> = allPayees.filter { payee ->
        payeeFilter.matches(payee) &&
            (query.isBlank() || payee.nickname.contains(query.trim(), ignoreCase = true) ||
                payee.name.contains(query.trim(), ignoreCase = true))
    }

    val activityListState: PaymentsLandingViewState?
        get() = takeIf { loaded }

    companion object {
        const val ACTIVITY_TAB = 0
        const val PAYEES_TAB = 1
    }
}
