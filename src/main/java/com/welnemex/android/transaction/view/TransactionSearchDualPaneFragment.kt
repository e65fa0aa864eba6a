/*
 * Shows transaction search as two panes, with a search list in one frame and transaction details
 * in another. The list is added only when the fragment is first created, using the given search
 * args. The details pane follows the view model's selected transaction: null shows an empty
 * placeholder, and a selected pair replaces it with a details fragment built from the ids of the
 * pair's two items. All child fragments are built with the child fragment manager's factory, and
 * every change is committed synchronously.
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
import com.welnemex.android.transaction.navigation.TransactionDestinations

/**
 * The factory is the only constructor argument and is used only to build the view model, so this
 * fragment must itself be created by a fragment factory that supplies it.
 */
class TransactionSearchDualPaneFragment(
    factory: TransactionSearchDualPaneViewModelFactory
) : Fragment(R.layout.fragment_transaction_search_master_detail) {

    /**
     * Null when no args were given; the list fragment then gets empty args, which search every
     * account.
     */
    private val listArgs: TransactionDestinations.TransactionSearchList.Args? by optionalParcelableArgs()

    val viewModel by viewModels<TransactionSearchDualPaneViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the child fragment manager restores the list on its own, so adding it
        // again would put a second list in the frame.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                // The list is built with the child manager's fragment factory instead of a direct
                // constructor call.
                add(
                    R.id.search_list_frame,
                    (childFragmentManager.fragmentFactory
                        .instantiate(
                            requireActivity().classLoader,
                            TransactionSearchListFragment::class.java.name
                        ) as TransactionSearchListFragment)
                        .also { it.arguments = (listArgs ?: TransactionDestinations.TransactionSearchList.Args()).toBundle() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is tied to the view lifecycle, the pane is rebuilt from the current selection
        // each time a new view is created, and updates stop once the view is destroyed.
        viewModel.selectedTransaction.observe(viewLifecycleOwner) { selectedTransaction ->
            if (selectedTransaction == null) {
                childFragmentManager.commitNow {
                    // The same fade is used for enter, exit, pop enter and pop exit.
                    setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(
                        R.id.transaction_details_frame,
                        childFragmentManager.fragmentFactory
                            .instantiate(
                                requireActivity().classLoader,
                                EmptyTransactionDetailsFragment::class.java.name
                            ) as EmptyTransactionDetailsFragment
                    )
                }
            } else {
                childFragmentManager.commitNow {
                    setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(
                        R.id.transaction_details_frame,
                        (childFragmentManager.fragmentFactory
                            .instantiate(
                                requireActivity().classLoader,
                                TransactionDetailsFragment::class.java.name
                            ) as TransactionDetailsFragment)
                            .also {
                                // neverShowViewAll is passed as true for every selection shown in
                                // this pane.
                                it.arguments =
                                    TransactionDestinations.TransactionDetails.Args(
                                        selectedTransaction.first.id,
                                        selectedTransaction.second.id,
                                        neverShowViewAll = true
                                    )
                                        .toBundle()
                            }
                    )
                }
            }
        }
    }
}
