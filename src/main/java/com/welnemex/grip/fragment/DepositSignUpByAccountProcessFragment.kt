/*
 * The controller holds both the list data and the selection, and its adapter drives the
 * RecyclerView. Loading sets the selection before the data, so the first list shown already has
 * the preselected accounts. The enroll callback sends the selection and, on success, hands control
 * back to the parent container.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsResult
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.widget.deposit.DepositSignUpByAccountController
import com.welnemex.grip.widget.deposit.DepositSignUpByAccountData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the accounts that can be signed up for remote deposits and enrolls the selected ones; when
 * the institution doesn't sign up by account, all of them come selected. Once they are enrolled the
 * deposit starts.
 */
class DepositSignUpByAccountProcessFragment : BaseFragment() {

    /**
     * The first callback toggles one account id: with selection {a, b}, tapping b leaves {a} and
     * tapping c gives {a, b, c}. It refers to controller itself, which works because it only runs
     * on a tap, after the property is set.
     */
    private val controller: DepositSignUpByAccountController = DepositSignUpByAccountController(
        { id -> controller.selection = controller.selection.let { if (id in it) it - id else it + id } },
        ::enroll,
    )

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = controller.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result from the provider becomes an empty list, and only each entry's account
            // is kept.
            val accounts = withContext(Dispatchers.IO) { DepositSignUpAccountsProvider().provideData().orEmpty() }.map { it.account }
            // When signing up by account, the selection is left as the controller has it, so the
            // user picks. Otherwise every loaded id is preselected.
            if (!requireArguments().getBoolean(BY_ACCOUNT)) controller.selection = accounts.map { it.id }.toSet()
            controller.data = DepositSignUpByAccountData(accounts, null)
        }
    }

    private fun enroll() {
        viewLifecycleOwner.lifecycleScope.launch {
            val depositModel = GripApplication.injectableComponent.depositModel
            when (depositModel.createRdcAccountsUseCase(controller.selection.toList())) {
                is GetDepositAccountsResult.Success -> (parentFragment as DepositProcessContainerFragment).startDeposit()
                GetDepositAccountsResult.Failure ->
                    Toast.makeText(requireContext(), R.string.generic_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        private const val BY_ACCOUNT = "byAccount"

        fun newInstance(byAccount: Boolean) = DepositSignUpByAccountProcessFragment().apply {
            arguments = bundleOf(BY_ACCOUNT to byAccount)
        }
    }
}
