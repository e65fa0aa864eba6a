/*
 * Turns the payee list state into recycler rows. setData writes the state into a RebuildProperty,
 * and createModels reads it and returns either one empty row or the search row followed by one row
 * per matching payee. The click, search and filter lambdas from the constructor are passed to the
 * rows unchanged. createModels returns no rows until setData has been called.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.content.Context
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.R
import com.welnemex.android.payment.presentation.payeedetails.accountNumber
import com.welnemex.android.payment.presentation.payeedetails.iconRes

/**
 * The payee list: a search row with the filter button, then the payees that match. Without any
 * payee one row offers adding one (with no button while adding is disabled).
 */
class PayeeListController(
    private val context: Context,
    private val payeeClickListener: (PayeeId) -> Unit,
    private val filterClickListener: () -> Unit,
    private val addAPayeeClickListener: () -> Unit,
    private val searchChangedListener: (String) -> Unit,
    private val clearSearchListener: () -> Unit,
) : RecyclerController() {

    /**
     * hasPayees is kept apart from payees because payees is the filtered list, which can be empty
     * while the user still has payees.
     */
    data class ControllerState(
        val query: String,
        val payees: List<Payee>,
        val hasPayees: Boolean,
        val addPayeeEnabled: Boolean,
    )

    private var state: ControllerState? by RebuildProperty(null)

    fun setData(state: ControllerState) {
        this.state = state
    }

    override fun createModels(): List<RecyclerModel<*>> {
        val state = state ?: return emptyList()
        // The empty row shows only when the user has no payees at all. A search or filter that
        // matches nobody still shows the search row, with no payee rows under it.
        if (!state.hasPayees) {
            return listOf(
                EmptyPayeeListRecyclerModel(
                    messageRes = R.string.no_payees,
                    addAPayeeClickListener = addAPayeeClickListener.takeIf { state.addPayeeEnabled },
                ).id(EMPTY)
            )
        }
        val search = PayeeSearchRecyclerModel(
            query = state.query,
            searchChangedListener = searchChangedListener,
            clearSearchListener = clearSearchListener,
            filterClickListener = filterClickListener,
        ).id(SEARCH)
        val rows = state.payees.mapIndexed { index, payee ->
            PayeeRecyclerModel(
                nickname = payee.nickname,
                name = payee.name.takeIf { it != payee.nickname },
                accountNumber = payee.payeeType.accountNumber()?.let {
                    context.getString(R.string.account_number_sign_with_arg, it)
                },
                icon = payee.payeeType.iconRes(),
                cardSection = when {
                    state.payees.size == 1 -> CardBackground.Section.ALL_SIDES
                    index == 0 -> CardBackground.Section.TOP
                    index == state.payees.lastIndex -> CardBackground.Section.BOTTOM
                    else -> CardBackground.Section.MIDDLE
                },
                showDivider = index != state.payees.lastIndex,
                payeeId = payee.id,
                payeeClickListener = payeeClickListener,
            ).id(payee.id.id)
        }
        return listOf(search) + rows
    }

    companion object {
        private const val EMPTY = "EMPTY"
        private const val SEARCH = "SEARCH"
    }
}
