/*
 * Shows a filterable list of accounts by passing each AccountListViewState from
 * AccountListViewModel into an AccountListController, whose adapter backs the RecyclerView. User
 * actions are forwarded to the view model: spinner filter changes, menu items, the settings text
 * and row taps. The view model emits view states and navigation events, both observed in
 * onViewCreated. When hosted inside AccountDualPaneFragment, the fragment shares the parent's view
 * model: row taps show details there instead of navigating, the parent's selected id is
 * highlighted, and the first account is auto-selected once loading ends. onResume sets the toolbar
 * and drawer highlight through the activity.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.toOption
import com.welnemex.android.account.R
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.presentation.list.AccountListController
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.list.AccountListViewState
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.initializeSpinner
import com.welnemex.android.common.ui.welnemex.render
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.account.databinding.RootAccountListBinding
import com.welnemex.android.account.model.AccountId

/**
 * The view model factory is a constructor argument, so this fragment has no no-argument
 * constructor.
 */
class AccountListFragment(
    factory: AccountListViewModel.Factory
) : Fragment(R.layout.account_list) {
    val args by parcelableArgs<AccountDestinations.AccountList.Args>()

    /**
     * The filter type from the navigation arguments is fixed into the view model at creation, so
     * it is the initial filter.
     */
    private val viewModel: AccountListViewModel by viewModels { factory.create(args.accountFilterType) }
    /**
     * Resolved once on first access and then cached; null means single-pane mode everywhere below.
     */
    private val dualPaneViewModel by lazy {
        val parent = parentFragment
        if (parent is AccountDualPaneFragment) parent.viewModel else null
    }
    private val views by viewBindings(RootAccountListBinding::bind)
    private lateinit var controller: AccountListController

    companion object {
        /**
         * The order of this list is the order of the spinner entries.
         */
        private val defaultFilterTypes = listOf(
            AccountFilterType.ALL, AccountFilterType.CASH, AccountFilterType.CREDIT,
            AccountFilterType.BORROWED, AccountFilterType.INVESTMENTS
        )

        /**
         * Because this when is an expression, it must cover every AccountFilterType, so a new
         * filter type needs a display string here before it compiles.
         */
        private fun AccountFilterType.toDisplayStringResource(): Int = when (this) {
            AccountFilterType.ALL -> R.string.all_accounts
            AccountFilterType.CASH -> R.string.cash
            AccountFilterType.CREDIT -> R.string.credit
            AccountFilterType.BORROWED -> R.string.borrowed
            AccountFilterType.INVESTMENTS -> R.string.investments
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_list, menu)
    }

    /**
     * Add connection is consumed by returning true. Search notifies the view model but returns the
     * superclass result, which leaves the item unconsumed for default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_connection -> {
                viewModel.onAddConnectionSelected()
                true
            }
            R.id.search -> {
                viewModel.onSearchSelected()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads the latest view state each time the menu is prepared; render calls
        // invalidateOptionsMenu so these flags are re-applied after every state change.
        menu.findItem(R.id.add_connection).isVisible = viewModel.viewState.value.showingAddConnectionButtonAvailable
        menu.findItem(R.id.search).isVisible = viewModel.viewState.value.showSearchIcon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three callbacks handle a row tap, organizing accounts and opening an account, in
        // that order.
        controller = AccountListController(
            ::navigateToAccountDetails,
            { viewModel.organizeAccounts() },
            { viewModel.onOpenAccountSelected() })

        //RecyclerView stuff
        views.accountList.layoutManager = LinearLayoutManager(requireContext())
        views.accountList.adapter = controller.adapter

        //Set up the spinner to pick which account filter to use
        val appCompatSpinner = views.accountsSpinner
        // A null selection from the spinner falls back to ALL.
        appCompatSpinner.initializeSpinner(
            startingData = defaultFilterTypes,
            startingSelection = args.accountFilterType,
            context = requireContext(),
            toDisplayString = { ctx, displayAccountType -> ctx.getString(displayAccountType.toDisplayStringResource()) }
        ) { viewModel.onFilterSelected(it ?: AccountFilterType.ALL) }

        views.navigateToSettingsText.setOnClickListener {
            viewModel.onNavigateToSettings()
        }
        // One-shot listener: it removes itself on the first layout, when the spinner's height is
        // known. It then places the drop-down directly below the spinner, shifted 60dp to the
        // left.
        views.accountsSpinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                views.accountsSpinner.dropDownVerticalOffset = views.accountsSpinner.height
                views.accountsSpinner.dropDownHorizontalOffset =
                    ViewUtil.dipToPixels(context, -60f).toInt()
            }
        })

        //Observe the ViewModel
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigateTo.observeWith(this)

        //If we're in a dual pane, highlight the selected item
        dualPaneViewModel?.selectedAccountId?.observe(viewLifecycleOwner) {
            // A null id becomes an empty Option, which clears the highlight.
            controller.selectedAccountId = it.toOption()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the destroyed view; the next onViewCreated builds a new
        // controller and adapter.
        views.accountList.adapter = null
    }

    private fun render(viewState: AccountListViewState) {
        // Must run before controller.isLoading is overwritten below, since it compares the new
        // state with the controller's previous loading flag.
        autoSelectFirstAccountIfNecessary(viewState)
        views.accountsSpinner.render(viewState.filterOptions, viewState.filterAccountsBy)
        views.accountsSpinnerLayout.isVisible = viewState.showFilterOptions
        views.emptyView.isVisible = viewState.showEmptyView
        // emptyViewMessage is a string resource id, resolved on every render even when the empty
        // view is hidden.
        views.emptyView.text = requireContext().resources.getString(viewState.emptyViewMessage)
        views.navigateToSettingsText.isVisible = viewState.showNavigateToSettingsButton
        views.accountList.isVisible = !viewState.showEmptyView
        controller.data = viewState.displayAccounts
        controller.syncStatus = viewState.accountSyncStatuses
        controller.showOpenAccountInFooter = viewState.showOpenAccountInFooter
        controller.openAccountText = viewState.openAccountText
        controller.isLoading = viewState.isLoading
        // The options menu is enabled only if at least one of its two items can be visible;
        // invalidateOptionsMenu then reruns onPrepareOptionsMenu.
        setHasOptionsMenu(viewModel.viewState.value.showingAddConnectionButtonAvailable || viewModel.viewState.value.showSearchIcon)
        activity?.invalidateOptionsMenu()
    }

    /**
     * For example, if the controller still holds isLoading true and the new state has isLoading
     * false, dual pane is active, and nothing is selected, the first account's id is shown. An
     * empty list passes null.
     */
    private fun autoSelectFirstAccountIfNecessary(viewState: AccountListViewState) {
        // First time we're done loading, auto-select the first item if we're in dual-pane mode.
        val needsAutoSelect = !viewState.isLoading && controller.isLoading &&
                dualPaneViewModel != null && dualPaneViewModel?.selectedAccountId?.value == null
        if (needsAutoSelect) {
            dualPaneViewModel?.showAccountDetails(viewState.displayAccounts.firstOrNull()?.id)
        }
    }

    /**
     * In dual pane the details open in the sibling pane; otherwise the list navigates to a
     * separate details destination with the raw id.
     */
    private fun navigateToAccountDetails(accountId: AccountId) {
        if (dualPaneViewModel != null) {
            dualPaneViewModel?.showAccountDetails(accountId)
        } else {
            findNavController().safeNavigate(
                AccountDestinations.AccountList.toAccountDetails,
                AccountDestinations.AccountDetails.Args(accountId.id)
            )
        }
    }

    //region Update toolbar and drawer
    override fun onResume() {
        // The casts require the host activity to implement ToolbarCallbacks and
        // NavigationDrawerCallbacks, otherwise a ClassCastException is thrown. The toolbar and
        // drawer are reset on every resume.
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.accounts),
                navigationIcon = NavigationIcon.Drawer
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Accounts
        )
    }
    //endregion Update toolbar and drawer
}
