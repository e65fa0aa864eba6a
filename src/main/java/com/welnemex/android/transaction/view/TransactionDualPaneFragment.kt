/*
 * The selected transaction lives in the view model. On first creation the details arguments may
 * seed it, and selectedTransactionId then swaps the details pane between the empty fragment and a
 * details fragment for that id. The list pane is added once, with list arguments for the same
 * account. Child fragments come from the fragment factory, so fragments that take constructor
 * arguments can be built.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.optionalParcelableArgs
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations

/**
 * Tablet screen with an account's transactions beside the selected transaction's details. It is
 * reached with either the list's or the details' arguments; the latter preselect that transaction.
 */
class TransactionDualPaneFragment(
    factory: TransactionDualPaneViewModelFactory
) : Fragment(R.layout.fragment_transaction_master_detail) {

    private val listArgs: TransactionDestinations.TransactionList.Args? by optionalParcelableArgs()
    private val detailsArgs: TransactionDestinations.TransactionDetails.Args? by optionalParcelableArgs()

    /**
     * The list arguments win over the details arguments. When neither is present, requireNotNull
     * throws.
     */
    private val accountId: String get() = listArgs?.accountId ?: requireNotNull(detailsArgs).accountId

    val viewModel by viewModels<TransactionDualPaneViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the fragment manager restores the child
        // fragments, and adding the list again would put a second one in the frame.
        if (savedInstanceState == null) {
            // The id is seeded before any observer exists, so the selection is already set when
            // onViewCreated starts observing.
            detailsArgs?.let { viewModel.showTransactionDetails(TransactionId(it.transactionId)) }
            // commitNow adds the list synchronously, before the view is created.
            childFragmentManager.commitNow {
                add(
                    R.id.transaction_list_frame,
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, TransactionListFragment::class.java.name)
                        .also { it.arguments = TransactionDestinations.TransactionList.Args(accountId).toBundle() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedTransactionId.observe(viewLifecycleOwner) { transactionId ->
            childFragmentManager.commitNow {
                // All four transitions fade: enter, exit, pop enter and pop exit.
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                val details = if (transactionId == null) {
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, EmptyTransactionDetailsFragment::class.java.name)
                } else {
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, TransactionDetailsFragment::class.java.name)
                        .also {
                            // accountId is read from this fragment's own arguments, so the details
                            // pane always belongs to the same account as the list.
                            it.arguments = TransactionDestinations.TransactionDetails.Args(accountId, transactionId.id)
                                .toBundle()
                        }
                }
                // replace removes whatever fragment is in the details frame, whether the empty one
                // or a previous transaction's details.
                replace(R.id.transaction_details_frame, details)
            }
        }
    }
}
