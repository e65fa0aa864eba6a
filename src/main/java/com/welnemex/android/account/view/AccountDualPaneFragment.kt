/*
 * Puts an account list in one frame and a details pane in the other, both as child fragments. On
 * first creation it adds the list with the list arguments. When it was opened with details
 * arguments, it also stores that account in the view model. Once the view exists, each id the view
 * model emits swaps the details pane through showAccountDetailsPane, which the search dual pane
 * also calls.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.optionalParcelableArgs
import com.welnemex.android.common.navigation.toBundle

/**
 * Tablet screen with the account list beside the selected account's details. It is reached with
 * either the list's or the details' arguments; the latter preselect that account.
 */
class AccountDualPaneFragment(
    factory: AccountDualPaneViewModelFactory
) : Fragment(R.layout.fragment_account_master_detail) {

    private val listArgs: AccountDestinations.AccountList.Args? by optionalParcelableArgs()
    private val detailsArgs: AccountDestinations.AccountDetails.Args? by optionalParcelableArgs()

    val viewModel by viewModels<AccountDualPaneViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the child manager restores the list
        // itself, and adding it again would stack a second list in the frame.
        if (savedInstanceState == null) {
            // The id is set before any observer exists, and LiveData hands it over when
            // onViewCreated starts observing.
            detailsArgs?.let { viewModel.showAccountDetails(AccountId(it.accountId)) }
            childFragmentManager.commitNow {
                // The list is built through the child manager's fragment factory, so a factory
                // installed there constructs it. Without list arguments the list gets a default
                // Args().
                add(
                    R.id.account_list_frame,
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, AccountListFragment::class.java.name)
                        .also { it.arguments = (listArgs ?: AccountDestinations.AccountList.Args()).toBundle() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedAccountId.observe(viewLifecycleOwner, this::showAccountDetailsPane)
    }
}

/**
 * Shows the account's details in the details pane of a dual-pane host, or the empty details when
 * no account is selected.
 */
internal fun Fragment.showAccountDetailsPane(accountId: AccountId?) {
    childFragmentManager.commitNow {
        setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        // A null id picks the empty details fragment. Any other id becomes AccountDetails.Args(id)
        // on a new details fragment.
        val details = if (accountId == null) {
            childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, EmptyAccountDetailsFragment::class.java.name)
        } else {
            childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, AccountDetailsFragment::class.java.name)
                .also { it.arguments = AccountDestinations.AccountDetails.Args(accountId.id).toBundle() }
        }
        // Every delivered value replaces the fragment in the frame, even a value equal to the last
        // one.
        replace(R.id.account_details_frame, details)
    }
}
