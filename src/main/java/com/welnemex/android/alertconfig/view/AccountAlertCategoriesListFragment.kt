/*
 * Shows an account's alert categories in a list, fed by view states from a view model built for
 * the account id in the navigation arguments. Each rendered state updates the toolbar, switches
 * between the loading, empty and list layouts, and shows or hides a confirmation dialog. Tapping a
 * category or the legacy alerts item navigates on with the account id, and an empty category list
 * skips straight to the legacy alerts screen. Both dialog callbacks tell the view model to clear
 * the dialog.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentAccountAlertCategoriesListBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListController
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewState
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate

class AccountAlertCategoriesListFragment(
    private val viewModelFactory: AccountAlertCategoriesListViewModel.Factory,
    private val iconResolver: IconResolver
) : Fragment(R.layout.fragment_account_alert_categories_list),
    ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(FragmentAccountAlertCategoriesListBinding::bind)
    /**
     * The view model is created lazily on first access, so the factory reads the account id from
     * the arguments only then, after the fragment has its arguments.
     */
    private val viewModel: AccountAlertCategoriesListViewModel by viewModels { viewModelFactory.create(AccountId(accountId)) }
    private val args: AlertConfigDestinations.AccountAlertCategoriesList.Args by parcelableArgs()
    private val accountId by lazy { args.accountId }

    /**
     * Built in onViewCreated, so render must not run before it; observation starts only after the
     * controller is assigned, which keeps that order.
     */
    private lateinit var accountAlertCategoriesListController: AccountAlertCategoriesListController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new controller, and so a new adapter, is built for each new view, so a recreated view
        // never reuses the old adapter.
        accountAlertCategoriesListController =
            AccountAlertCategoriesListController(
                accountId,
                iconResolver = iconResolver,
                onLegacyAlertsItemClicked = {
                    findNavController().safeNavigate(
                        AlertConfigDestinations.AccountAlertCategoriesList.toLegacyAlerts,
                        AlertDestinations.AccountAlertsAndProtections.Args(accountId),
                    )
                },
                onCategoryItemClicked = { category ->
                    findNavController().safeNavigate(
                        AlertConfigDestinations.AccountAlertCategoriesList.toAccountAlertsList,
                        AlertConfigDestinations.AccountAlertsList.Args(
                            accountId,
                            categoryId = category.id,
                            accountName = viewModel.viewState.value.accountName,
                        ),
                    )
                }
            )


        views.accountAlertCategoriesList.addItemDecoration(
            DividerDecorator(
                context = requireContext(),
                itemDividerResource = R.drawable.indented_divider_60dps_with_height
            )
        )

        views.accountAlertCategoriesList.adapter = accountAlertCategoriesListController.adapter

        // Observing with the view lifecycle stops updates once the view is destroyed, so render
        // never touches stale bindings.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    fun render(viewState: AccountAlertCategoriesListViewState) {
        // The toolbar is refreshed on every state, including Loading, so the subtitle follows
        // whatever account name the state carries.
        renderToolbar(viewState.accountName)

        when (viewState) {
            is AccountAlertCategoriesListViewState.Loading -> {
                views.loadingLayout.isVisible = true
                views.emptyLayout.isVisible = false
                views.accountAlertCategoriesList.isVisible = false
            }
            is AccountAlertCategoriesListViewState.AccountAlertCategoriesList -> {
                val categories = viewState.categoriesWithActiveAlertCount
                // An empty list does not show the empty layout; it navigates away with the skip
                // action instead.
                if (categories.isEmpty()) {
                    /**
                     * If there are no categories, skip to the legacy alerts screen.
                     * */
                    findNavController().safeNavigate(
                        AlertConfigDestinations.AccountAlertCategoriesList.skipToLegacyAlerts,
                        AlertDestinations.AccountAlertsAndProtections.Args(accountId),
                    )
                } else {
                    accountAlertCategoriesListController.data = categories
                    views.loadingLayout.isVisible = false
                    // Empty and list visibility come from the adapter rather than the category
                    // list, so they follow what the controller actually built from the data.
                    views.emptyLayout.isVisible = accountAlertCategoriesListController.adapter.isEmpty
                    views.accountAlertCategoriesList.isVisible = !accountAlertCategoriesListController.adapter.isEmpty
                }
            }
        }

        // Runs for both states, so a null dialog state dismisses any dialog under this tag and a
        // non-null one shows it.
        renderConfirmationDialog(viewState.dialogState, DIALOG_TAG)
    }

    private fun renderToolbar(accountName: String?) {
        // The host activity must implement ToolbarCallbacks, otherwise this cast throws.
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
        toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.account_alerts.asStringProvider(),
                subtitle = accountName?.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    /**
     * Whichever button was pressed, the dialog is cleared in the view model, so the next render
     * does not show it again.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.cancelDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.cancelDialog()
    }

    companion object {
        /**
         * The same tag is used for every dialog this fragment renders, so only one confirmation
         * dialog can be tracked at a time.
         */
        private const val DIALOG_TAG = "DIALOG_TAG"
    }
}
