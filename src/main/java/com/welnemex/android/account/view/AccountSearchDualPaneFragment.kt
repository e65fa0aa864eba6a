/*
 * Hosts the account search in the list frame and the selected account in the details frame. It
 * shares its layout and the details-pane helper with the account list's dual pane. Unlike that
 * screen it takes no arguments, so it starts with no account selected.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.account.R
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.toBundle

/**
 * Tablet screen with the account search beside the selected account's details.
 */
class AccountSearchDualPaneFragment(
    factory: AccountSearchDualPaneViewModelFactory
) : Fragment(R.layout.fragment_account_master_detail) {

    val viewModel by viewModels<AccountSearchDualPaneViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped on recreation, when the child manager restores the search fragment
        // itself.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                add(
                    R.id.account_list_frame,
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, AccountSearchFragment::class.java.name)
                        .also { it.arguments = AccountDestinations.AccountSearch.Args.toBundle() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each selection, including the starting null, replaces the details pane.
        viewModel.selectedAccountId.observe(viewLifecycleOwner, this::showAccountDetailsPane)
    }
}
