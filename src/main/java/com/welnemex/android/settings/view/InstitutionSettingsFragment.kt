/*
 * Shows one institution's account settings: a list of its accounts, a search mode with a filter
 * sheet, and a way to remove the institution. The institution id comes from parcelable arguments
 * and is passed to the injected factory to build the view model. onViewCreated wires LiveData
 * observers that push view-model state into an InstitutionSettingsController adapter, the
 * activity's shared toolbar and the dialogs, and that call invalidateOptionsMenu so
 * onPrepareOptionsMenu can recompute which menu items show. When the parent is
 * InstitutionAccountSettingsDualPaneFragment, account clicks and the first-account auto-selection
 * go to the parent's detail pane instead of navigating.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.view.AccountSearchFilterOptionsBottomSheet
import com.welnemex.android.account.view.AccountSearchFilterViewModelProvider
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.renderSuccessSnackbar
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentInstitutionSettingsBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.account.InstitutionSettingsController
import com.welnemex.android.settings.presentation.account.InstitutionSettingsToolbarMode
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModel
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewState

class InstitutionSettingsFragment(
    val factory: InstitutionSettingsViewModelFactory,
) : Fragment(R.layout.fragment_institution_settings),
    AccountSearchFilterViewModelProvider,
    ViewStateConfirmationDialogFragment.Callbacks,
    NavigationOverride {
    /**
     * The as? cast followed by !! throws on first access if the bundle has no value under this key
     * or holds another Parcelable type, so the fragment must always be created with these
     * arguments.
     */
    private val args: SettingsDestinations.InstitutionSettings.Args by LazyValueHolder {
        (
            requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? SettingsDestinations.InstitutionSettings.Args
        )!!
    }

    /**
     * Read lazily because arguments are only available once the fragment exists; the id is used
     * only by the view model factory below.
     */
    private val institutionId: InstitutionId by lazy {
        InstitutionId(args.institutionId)
    }

    /**
     * The factory lambda runs only when this fragment's ViewModelStore has no instance yet, so a
     * retained view model keeps the institution it was first created with.
     */
    override val viewModel: InstitutionSettingsViewModel by viewModels {
        factory.create(institutionId)
    }
    /**
     * Null unless the direct parent is the dual-pane fragment; that null check decides, here and
     * in onAccountClicked, between navigating and filling the detail pane.
     */
    private val dualPaneViewModel: InstitutionAccountSettingsDualPaneViewModel? by lazy {
        (parentFragment as? InstitutionAccountSettingsDualPaneFragment)?.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_settings_menu, menu)
    }

    /**
     * Runs after each invalidateOptionsMenu. While loading, every item is hidden. In SEARCH mode
     * only the filter can show, and only if showFilterOptionButton is set. In NORMAL mode search
     * shows, and remove shows unless the institution is primary.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filterItem = menu.findItem(R.id.filter)
        val countIndicator = filterItem.actionView.findViewById<TextView>(R.id.count_indicator)
        // The custom action view receives its own clicks, so the filter sheet is opened here and
        // not in onOptionsItemSelected. The listener is set again on every prepare.
        filterItem.actionView.setOnSingleClickListener {
            // Created through the child fragment factory so the sheet can take constructor
            // dependencies; this fragment implements AccountSearchFilterViewModelProvider.
            val bottomSheet =
                childFragmentManager.fragmentFactory
                    .instantiate(
                        requireActivity().classLoader,
                        AccountSearchFilterOptionsBottomSheet::class.java.name,
                    ) as AccountSearchFilterOptionsBottomSheet
            bottomSheet.show(childFragmentManager, BOTTOM_SHEET_TAG)
        }
        val filterOptions = viewModel.currentFilterOptions()
        val toolbarMode = viewModel.toolbarMode.value
        // Comparing with true treats missing institution-level settings as not primary, so the
        // remove item can still show.
        val isPrimaryInstitution =
            viewModel.viewState.value.institutionLevelAccountSettings?.isPrimaryInstitution == true
        val isLoading = viewModel.viewState.value.isLoading

        // The badge is hidden at zero; with two active filters it shows "2".
        if (filterOptions.filterCount == 0) {
            countIndicator.isGone = true
        } else {
            countIndicator.isVisible = true
            countIndicator.text = filterOptions.filterCount.toString()
        }
        filterItem.isVisible =
            filterOptions.showFilterOptionButton &&
            !isLoading &&
            toolbarMode == InstitutionSettingsToolbarMode.SEARCH
        val option = menu.findItem(R.id.remove_institution)
        option.isVisible =
            !isPrimaryInstitution &&
            !isLoading &&
            toolbarMode == InstitutionSettingsToolbarMode.NORMAL

        menu.findItem(R.id.search).isVisible =
            !isLoading && toolbarMode == InstitutionSettingsToolbarMode.NORMAL
    }

    /**
     * The filter item never arrives here because its action view consumes the click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.remove_institution -> {
                viewModel.onDeleteInstitutionClicked()
                true
            }

            R.id.search -> {
                viewModel.onSearchClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Holds no state of its own yet; the observers below assign its fields on each emission.
        val controller =
            InstitutionSettingsController(
                viewModel::onRunningBalanceToggled,
                viewModel::onAddExternalAccountClicked,
                ::onAccountClicked,
            )

        val binding = FragmentInstitutionSettingsBinding.bind(view)
        with(binding.accountSettingsList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
        }
        // Throws ClassCastException if the host activity does not implement ToolbarCallbacks.
        val toolbarViewModel = (activity as ToolbarCallbacks).toolbarViewModel

        viewModel.navigation.observeWith(this)
        // A null message still shows a toast, with empty text, because of orEmpty.
        viewModel.toast.observe(viewLifecycleOwner) { message ->
            Toast
                .makeText(
                    requireContext(),
                    message?.provideString(requireContext()).orEmpty(),
                    Toast.LENGTH_SHORT,
                ).show()
        }
        // Each mode change swaps the shared toolbar. Search starts from the view model's current
        // query, so re-entering search shows the previous text.
        viewModel.toolbarMode.observe(viewLifecycleOwner) { mode ->
            controller.toolbarMode = mode
            val toolbarConfiguration =
                when (mode) {
                    InstitutionSettingsToolbarMode.SEARCH -> {
                        ToolbarConfiguration.Search(
                            hint = StringProvider.stringProviderForResource(R.string.search_accounts),
                            navigationIcon = NavigationIcon.UpArrow,
                            startingQuery = viewModel.currentFilterOptions().query,
                        )
                    }

                    InstitutionSettingsToolbarMode.NORMAL -> {
                        ToolbarConfiguration.Standard(
                            title = args.institutionName.asStringProvider(),
                            navigationIcon = NavigationIcon.UpArrow,
                        )
                    }
                }
            if (mode == InstitutionSettingsToolbarMode.NORMAL) {
                // if we're exiting search mode, reset the query for future searches
                toolbarViewModel.resetQuery()
                // After leaving search the list has changed, so it jumps back to the top.
                binding.accountSettingsList.scrollToPosition(0)
            }
            // Menu visibility depends on the mode, so the menu is rebuilt before the toolbar is
            // updated.
            requireActivity().invalidateOptionsMenu()
            toolbarViewModel.updateToolbarConfiguration(toolbarConfiguration)
        }
        viewModel.deleteInstitutionSuccessMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                renderSuccessSnackbar(binding.root, it.provideString(requireContext()))
            }
        }
        // autoSelectFirstAccountIfNecessary must run before controller.isLoading is overwritten,
        // because it compares the new state's isLoading with the controller's previous value to
        // detect the end of loading.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            autoSelectFirstAccountIfNecessary(viewState, controller)

            controller.institutionLevelAccountSettings =
                viewState.institutionLevelAccountSettings
            controller.accounts =
                viewState.searchAccountsResult.accountsWithInstitution
            controller.hasAnyAccounts = viewState.searchAccountsResult.hasAnyAccounts
            controller.isLoading = viewState.isLoading

            render(binding, viewState)
            // The remove, search and filter items depend on isLoading and on whether the
            // institution is primary, so they are recomputed on every state.
            requireActivity().invalidateOptionsMenu()

            // The dialogs are rendered again from every state and keyed by tag. onDialogClicked
            // uses the same tags to route button presses.
            renderConfirmationDialog(
                host = this,
                dialog = viewState.deleteInstitutionFailureDialog,
                tag = TAG_DELETE_INSTITUTION_FAILURE,
            )
            renderConfirmationDialog(
                host = this,
                dialog = viewState.deleteInstitutionDialog,
                tag = TAG_DELETE_INSTITUTION,
            )
            val message = StringProvider.stringProviderForResource(R.string.removing_ellipses)
            // Passing null when no deletion is in progress lets the same call handle the progress
            // dialog's hidden state.
            renderProgressDialog(
                host = this,
                message = if (viewState.showDeleteInstitutionProgress) message else null,
                tag = TAG_REMOVING_INSTITUTION,
            )
        }
        // Text typed into the toolbar search field becomes the view model's query.
        toolbarViewModel.searchText.observe(viewLifecycleOwner) {
            viewModel.onQueryChanged(it)
        }

        // Highlights the account shown in the detail pane; null args clear the selection. In
        // single pane there is no parent view model, so nothing is observed.
        dualPaneViewModel?.detailArgs?.observe(viewLifecycleOwner) { args ->
            controller.selectedAccount = args?.accountId?.let { AccountId(it) }
        }
    }

    /**
     * When loading has just finished and the fragment is shown in the dual
     * pane, opens the first account in the detail pane.
     */
    private fun autoSelectFirstAccountIfNecessary(
        viewState: InstitutionSettingsViewState,
        controller: InstitutionSettingsController,
    ) {
        // Example: the controller still holds isLoading=true from the previous state, the new
        // state has isLoading=false, and a dual pane exists, so the first account's id is sent to
        // the detail pane. Later states find controller.isLoading already false and do not
        // reselect. An empty account list selects nothing.
        if (!viewState.isLoading && controller.isLoading && dualPaneViewModel != null) {
            viewState.searchAccountsResult.accountsWithInstitution.firstOrNull()?.first?.let {
                dualPaneViewModel?.setDetails(SettingsDestinations.SettingsAccountSettings.Args(it.id.id))
            }
        }
    }

    /**
     * The same args go either to the nav graph destination (single pane) or to the parent's detail
     * pane (dual pane).
     */
    private fun onAccountClicked(accountId: AccountId) {
        val args = SettingsDestinations.SettingsAccountSettings.Args(accountId.id)
        if (dualPaneViewModel == null) {
            findNavController().safeNavigate(
                destination = SettingsDestinations.InstitutionSettings.toSettingsAccountSettings,
                args = args,
            )
        } else {
            dualPaneViewModel?.setDetails(args)
        }
    }

    /**
     * Highlights the Settings drawer item each time the fragment resumes; throws if the activity
     * does not implement NavigationDrawerCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onPause() {
        super.onPause()
        // Closes a keyboard that may still be open from the search field.
        ViewUtil.hideKeyboard(view)
    }

    /**
     * Both confirmation dialogs share one cancel handler, so the tag is not used.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // Tags other than the two confirmation dialogs, such as the progress dialog's, are
        // ignored.
        when (tag) {
            TAG_DELETE_INSTITUTION ->
                viewModel.onDeleteInstitutionDialogClicked(type)
            TAG_DELETE_INSTITUTION_FAILURE ->
                viewModel.onDeleteFailureDialogClicked()
        }
    }

    /**
     * Up and back are delegated so the view model can decide the result from its own state, such
     * as the toolbar mode.
     */
    override fun navigateUp(): Boolean = viewModel.navigateUp()

    override fun navigateBack(): Boolean = viewModel.navigateBack()

    private fun render(
        binding: FragmentInstitutionSettingsBinding,
        viewState: InstitutionSettingsViewState,
    ) {
        // The spinner and the content group are always mutually exclusive.
        if (viewState.isLoading) {
            binding.loading.isVisible = true
            binding.contentGroup.isGone = true
        } else {
            binding.loading.isGone = true
            binding.contentGroup.isVisible = true
        }
    }

    /**
     * These tags identify the dialogs and the bottom sheet in the fragment manager and must stay
     * distinct, because onDialogClicked routes on them.
     */
    companion object {
        private const val TAG_REMOVING_INSTITUTION = "TAG_REMOVING_INSTITUTION"
        private const val TAG_DELETE_INSTITUTION = "TAG_DELETE_INSTITUTION"
        private const val TAG_DELETE_INSTITUTION_FAILURE = "TAG_DELETE_INSTITUTION_FAILURE"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"
    }
}
