/*
 * Shows a searchable, filterable list of accounts and hands the tapped account back to the screen
 * that opened this one. The activity's toolbar search field sends query text to the view model.
 * The view model's view state drives render() and the list controller, and its filter options
 * drive the filter menu item. Tapping an account posts it as a fragment result through
 * setSelectedAccountId and then pops the back stack. Every view-state or filter-option update
 * invalidates the options menu, so onPrepareOptionsMenu rebuilds the filter badge and button
 * visibility from the latest values.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.FragmentAccountSelectionBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.search.AccountSearchViewModel
import com.welnemex.android.account.presentation.search.AccountSearchViewState
import com.welnemex.android.account.presentation.selection.AccountSelectionController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings

/**
 * The view model factory comes in through the constructor, so a fragment factory that supplies it
 * must create this fragment; the default no-argument instantiation cannot.
 */
class AccountSelectionFragment(factory: AccountSearchViewModel.Factory) :
    Fragment(R.layout.fragment_account_selection), AccountSearchFilterViewModelProvider {

    /**
     * The view model is scoped to this fragment and is built lazily by the injected factory on
     * first access.
     */
    override val viewModel: AccountSearchViewModel by viewModels { factory.create() }
    private val args: AccountDestinations.AccountSelection.Args by parcelableArgs()
    /**
     * This is assigned in onViewCreated, and render() and the account click callback rely on that
     * having run first.
     */
    private lateinit var controller: AccountSelectionController
    private val views by viewBindings(FragmentAccountSelectionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // This runs again after each invalidateOptionsMenu call, so the badge and button
        // visibility follow the newest filter options.
        val menuItem = menu.findItem(R.id.filter)
        val actionView = menuItem.actionView
        val countText = actionView.findViewById<TextView>(R.id.count_indicator)

        actionView.setOnSingleClickListener {
            // The sheet is created through the child fragment manager's factory so that its
            // dependencies can be supplied, and it is shown under a fixed tag.
            val bottomSheet = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                AccountSearchFilterOptionsBottomSheet::class.java.name
            ) as AccountSearchFilterOptionsBottomSheet
            bottomSheet.show(childFragmentManager, BOTTOM_SHEET_TAG)
        }

        val filterOptions = viewModel.filterOptions.value
        val count = filterOptions?.filterCount
        // A missing options value and a count of zero both hide the badge; for example, a count of
        // 3 shows the text "3".
        if (count == null || count == 0) {
            countText.isGone = true
        } else {
            countText.isVisible = true
            countText.text = count.toString()
        }

        // The filter button stays hidden until filter options arrive and ask for it.
        menuItem.isVisible = filterOptions?.showFilterOptionButton ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is published before popping, so the registered listener gets the account as
        // this screen closes; the starting selection comes from the navigation args.
        controller = AccountSelectionController(
            onAccountClicked = {
            setSelectedAccountId(it)
            findNavController().popBackStack()
        },
            selectedAccount = AccountId(args.initiallySelectedAccountId)
        )

        views.accountList.layoutManager = LinearLayoutManager(requireContext())
        views.accountList.adapter = controller.adapter

        // Both observers invalidate the menu because the filter badge is only built in
        // onPrepareOptionsMenu.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
            activity?.invalidateOptionsMenu()
        }
        viewModel.filterOptions.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
    }

    private fun render(viewState: AccountSearchViewState) {
        // Empty view
        views.emptyViewNoAccounts.isVisible = viewState.searchAccountsResult.hasAnyAccounts.not()
        views.emptyViewNoResults.isVisible = viewState.searchAccountsResult.hasAnyAccounts &&
                viewState.searchAccountsResult.accountsWithInstitution.isEmpty()

        // Search and Account List
        views.accountList.isVisible = viewState.displayAccounts.isNotEmpty()
        controller.data = viewState.displayAccounts
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.run {
            // The search field is seeded with the current query, so coming back to this screen
            // keeps the last search text.
            updateToolbarConfiguration(
                ToolbarConfiguration.Search(
                    StringProvider.stringProviderForResource(R.string.search),
                    NavigationIcon.UpArrow,
                    viewModel.filterOptions.value?.query ?: "",
                )
            )
            // onResume can run several times for one view, and clearing earlier observers first
            // keeps exactly one observer forwarding text to the view model.
            searchText.removeObservers(viewLifecycleOwner)
            searchText.observe(viewLifecycleOwner) {
                viewModel.onQueryChanged(it)
            }
        }
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheet"
    }
}
