/*
 * Shows the view model's accounts as a list of rows in a dialog and checks the row whose id equals
 * the state's accountId. Each viewState update is copied into the controller's state property, and
 * createModels turns it into rows. A row tap goes to onFromAccountSelected and a cancel goes to
 * onFromAccountCancelled. The host must call setViewModel before the view is created.
 */
package com.welnemex.android.payee.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.presentation.PaymentFromAccountViewModel
import com.welnemex.android.payee.presentation.recycler.PayFromAccountRecyclerModel

/** The accounts a payment can be paid from, the chosen one checked. The host hands in the view model. */
class PaymentFromAccountDialogFragment : DialogFragment() {

    /**
     * onViewCreated, every row's tap and onCancel all read this, so it must be set first; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentFromAccountViewModel

    fun setViewModel(viewModel: PaymentFromAccountViewModel) {
        this.viewModel = viewModel
    }

    private val controller = object : RecyclerController() {
        // Null until the first state is observed; until then createModels returns an empty list
        // and the dialog shows no rows.
        var state: PaymentFromAccountViewModel.ViewState? by RebuildProperty(null)

        // Rows are keyed by the account id's string. A row is checked only when its account id
        // equals accountId, so at most the matching account shows as chosen.
        override fun createModels(): List<RecyclerModel<*>> = state?.let { state ->
            state.fromAccounts.map { account ->
                PayFromAccountRecyclerModel(account, account.id == state.accountId, viewModel::onFromAccountSelected)
                    .id(account.id.toString())
            }
        } ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = controller.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle stops the updates once the dialog's view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { controller.state = it }
    }

    override fun onCancel(dialog: DialogInterface) {
        viewModel.onFromAccountCancelled()
    }

    companion object {
        fun newInstance() = PaymentFromAccountDialogFragment()
    }
}
