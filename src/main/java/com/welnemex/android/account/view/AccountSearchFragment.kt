/*
 * Shows a searchable list of accounts, either on its own or as the list pane inside
 * AccountSearchDualPaneFragment, and sends a tapped account to the dual-pane view model or to
 * navigation. View state from the view model drives the empty views and the list adapter held by
 * AccountSearchController, and it invalidates the options menu. The menu's filter badge and
 * visibility are then recomputed from the filter options on every prepare. On resume the activity
 * toolbar switches to search mode, and its search text is fed back into the view model as the
 * query.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.FragmentAccountSearchBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.search.AccountSearchController
import com.welnemex.android.account.presentation.search.AccountSearchViewModel
import com.welnemex.android.account.presentation.search.AccountSearchViewState
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings

class AccountSearchFragment(
    viewModelFactory: AccountSearchViewModel.Factory
) : Fragment(R.layout.fragment_account_search),
    AccountSearchFilterViewModelProvider {

    /**
     * The factory from the constructor is only called when viewModels first creates the view
     * model; later accesses reuse the stored instance.
     */
    override val viewModel by viewModels<AccountSearchViewModel> { viewModelFactory.create() }

    /**
     * Null when the parent is not AccountSearchDualPaneFragment, and that null is what selects
     * single-pane behaviour everywhere below; the lazy value is first read in onViewCreated, when
     * the parent is known.
     */
    private val dualPaneViewModel by lazy {
        (parentFragment as? AccountSearchDualPaneFragment)?.viewModel
    }

    private val views: FragmentAccountSearchBinding by viewBindings(FragmentAccountSearchBinding::bind)

    private lateinit var controller: AccountSearchController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val filterItem = menu.findItem(R.id.filter)
        val filterActionView = filterItem.actionView
        val filterBadge = filterActionView.findViewById<TextView>(R.id.count_indicator)
        // The sheet is created through the child fragment manager's factory; instantiate returns a
        // plain Fragment, hence the cast before show.
        filterActionView.setOnSingleClickListener {
            childFragmentManager.fragmentFactory
                .instantiate(
                    requireActivity().classLoader,
                    AccountSearchFilterOptionsBottomSheet::class.java.name
                )
                .let {
                    it as AccountSearchFilterOptionsBottomSheet
                }
                .show(childFragmentManager, BOTTOM_SHEET_TAG)
        }
        val filterOptions = viewModel.filterOptions.value
        // A null or zero count hides the badge, while a count of 3 shows it with text "3"; in the
        // else branch filterOptions is non-null because a null options object gives a null count.
        when(filterOptions?.filterCount) {
            null, 0 -> {
                filterBadge.visibility = View.GONE
            }
            else -> {
                filterBadge.visibility = View.VISIBLE
                filterBadge.text = filterOptions.filterCount.toString()
            }
        }
        // The filter button stays hidden until filter options have been emitted.
        filterItem.isVisible = filterOptions?.showFilterOptionButton ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller must exist before the observers below run, because render reads and
        // writes it.
        controller = AccountSearchController(::navigateToAccountDetails)
        views.accountList.layoutManager = LinearLayoutManager(requireContext())
        views.accountList.adapter = controller.adapter

        // Invalidating the menu after each state makes onPrepareOptionsMenu refresh the badge and
        // the button visibility.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
            activity?.invalidateOptionsMenu()
        }
        viewModel.filterOptions.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }

        // Keeps the list highlight in step with the selection held by the dual-pane view model; in
        // single-pane mode nothing is observed.
        dualPaneViewModel?.selectedAccountId?.observe(viewLifecycleOwner) {
            controller.selectedAccountId = it
        }
    }

    private fun render(viewState: AccountSearchViewState) {
        autoSelectFirstAccountIfNecessary(viewState)

        // Separates having no accounts at all from having accounts with no matches: hasAnyAccounts
        // true with an empty accountsWithInstitution shows only the no-results view.
        views.emptyViewNoAccounts.isVisible = !viewState.searchAccountsResult.hasAnyAccounts
        views.emptyViewNoResults.isVisible = viewState.searchAccountsResult.hasAnyAccounts &&
                viewState.searchAccountsResult.accountsWithInstitution.isEmpty()
        views.accountList.isVisible = viewState.displayAccounts.isNotEmpty()

        controller.data = viewState.displayAccounts
        controller.syncStatus = viewState.accountSyncStatuses
        controller.isLoading = viewState.isLoading
    }

    // In dual-pane mode, selects the first account once loading finishes if none is selected yet.
    private fun autoSelectFirstAccountIfNecessary(viewState: AccountSearchViewState) {
        // Read from the controller before render overwrites isLoading, so a previous true and a
        // new false mark the end of a load; with an empty list, null is passed as the id.
        val wasLoading = controller.isLoading
        val isLoading = viewState.isLoading
        val dualPaneMode = dualPaneViewModel != null
        val hasSelectedAccount = dualPaneViewModel?.selectedAccountId?.value != null
        if (wasLoading && !isLoading && dualPaneMode && !hasSelectedAccount) {
            dualPaneViewModel?.showAccountDetails(viewState.displayAccounts.firstOrNull()?.id)
        }
    }

    private fun navigateToAccountDetails(accountId: AccountId) {
        if (dualPaneViewModel != null) {
            dualPaneViewModel?.showAccountDetails(accountId)
        } else {
            findNavController().safeNavigate(
                AccountDestinations.AccountSearch.toAccountDetails,
                AccountDestinations.AccountDetails.Args(accountId.id)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val toolbarCallbacks = requireActivity() as ToolbarCallbacks
        toolbarCallbacks.toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Search(
                hint = StringProvider.stringProviderForResource(R.string.search),
                navigationIcon = NavigationIcon.UpArrow,
                startingQuery = viewModel.filterOptions.value?.query ?: ""
            )
        )
        // onResume can run many times for one view lifecycle, so old observers are removed first;
        // otherwise each resume would add another one and onQueryChanged would fire repeatedly.
        toolbarCallbacks.toolbarViewModel.searchText.removeObservers(viewLifecycleOwner)
        toolbarCallbacks.toolbarViewModel.searchText.observe(viewLifecycleOwner) { query ->
            viewModel.onQueryChanged(query)
        }

        val callback = requireActivity() as NavigationDrawerCallbacks
        callback.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the soft keyboard from the search field from staying open after leaving this
        // screen.
        ViewUtil.hideKeyboard(views.root)
    }
    
    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheet"
    }
}
