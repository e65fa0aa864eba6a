/*
 * Shows payment activity and payees as two tabbed lists and draws them from the view model's
 * state. Both list controllers and the tab bar pass user actions to the view model as method
 * references. The view state observer then pushes list data, syncs the selected tab, toggles which
 * list is visible and shows or dismisses the filter dialog. When this fragment resumes it sets the
 * host activity's toolbar, background and drawer highlight, so that activity must implement all
 * three callback interfaces.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.addOnTabSelectedListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPaymentLandingBinding
import com.welnemex.android.payment.presentation.payeelist.ActivityListController
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModel
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewState

/**
 * Tabbed fragment containing the activity and payee list pages
 */
class PaymentsLandingFragment(factory: PaymentsLandingViewModelFactory) :
    Fragment(R.layout.fragment_payment_landing),
    PayeeFilterDialogFragment.PayeeFilterDialogParentFragment {

    private val views: FragmentPaymentLandingBinding by viewBindings(FragmentPaymentLandingBinding::bind)
    /**
     * Built from the constructor's factory; because the fragment takes a constructor argument, the
     * system can only recreate it through a custom FragmentFactory.
     */
    override val viewModel: PaymentsLandingViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup payees page
        val payeeListController = PayeeListController(
            requireContext(),
            viewModel::onPayeeClicked,
            viewModel::onFilterClicked,
            viewModel::onAddAPayeeClicked,
            viewModel::onSearchChanged,
            viewModel::onClearSearch
        )
        val activityListController = ActivityListController(
            requireContext(),
            viewModel::onPaymentClicked,
            viewModel::onMakeAPaymentClicked,
            viewModel::onAddAPayeeClicked
        )

        // Each RecyclerView gets its own controller's adapter and a vertical linear layout.
        views.payeeList.run {
            adapter = payeeListController.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // setup activity page
        views.activityList.run {
            adapter = activityListController.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        views.tabs.run {
            // Insertion order fixes the positions, Activity at 0 and Payees at 1, and these must
            // match the ACTIVITY_TAB and PAYEES_TAB values that the observer compares and selects
            // by.
            addTab(newTab().apply { text = context.getString(R.string.activity) })
            addTab(newTab().apply { text = context.getString(R.string.payees) })

            // The tab position goes to the view model instead of switching lists here; the lists
            // only change when the next view state arrives.
            addOnTabSelectedListener {
                viewModel.onTabSelected(position = it.position)
                ViewUtil.hideKeyboard(this)
            }
        }

        viewModel.viewState
            .observe(viewLifecycleOwner) { viewState ->
                payeeListController.setData(viewState.payeeListState())
                activityListController.state = viewState.activityListState
                // The tab bar is built anew with the view, so it selects the tab whose list shows.
                if (views.tabs.selectedTabPosition != viewState.selectedTab) views.tabs.selectTab(views.tabs.getTabAt(viewState.selectedTab))
                // Visibility follows state alone; a selectedTab matching neither constant would
                // hide both lists.
                views.activityList.isVisible = viewState.selectedTab == PaymentsLandingViewState.ACTIVITY_TAB
                views.payeeList.isVisible = viewState.selectedTab == PaymentsLandingViewState.PAYEES_TAB
                // Runs on every emission, so renderFilterDialog must be idempotent, which its tag
                // lookup provides.
                renderFilterDialog(viewState.showFilterDialog)
            }

        viewModel.navigation.observeWith(this)
    }

    /**
     * Runs on every resume, so returning from another screen restores this page's toolbar,
     * background and drawer highlight; a host without these interfaces throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.bill_pay),
                    elevation = R.dimen.toolbar_elevation_flat,
                    navigationIcon = NavigationIcon.Drawer
                )
            )

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()

        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }

    override fun onPause() {
        super.onPause()
        // Hides any open keyboard before the fragment leaves the foreground.
        ViewUtil.hideKeyboard(views.root)
    }

    private fun renderFilterDialog(showDialog: Boolean) {
        // Looking up by tag finds a dialog the fragment manager restored, for example after
        // rotation, so a second one is not shown.
        val existingFragment = childFragmentManager.findFragmentByTag(TAG_FILTER_DIALOG) as? PayeeFilterDialogFragment

        // Three cases: showDialog false dismisses any open dialog; true with none open creates
        // one; true with one open does nothing.
        if (!showDialog) {
            existingFragment?.dismiss()
        } else if (existingFragment == null) {
            ViewUtil.hideKeyboard(views.root)
            // Created through the fragment factory rather than a constructor so that it is built
            // the same way the manager would rebuild it.
            val fragment = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                PayeeFilterDialogFragment::class.java.name
            ) as PayeeFilterDialogFragment
            fragment.show(childFragmentManager, TAG_FILTER_DIALOG)
        }
    }

    companion object {
        private const val TAG_FILTER_DIALOG = "PaymentsLandingFragment.FilterDialog"
    }

    /**
     * Copies the payee fields of the view state into the payee controller's own state type.
     */
    private fun PaymentsLandingViewState.payeeListState() = PayeeListController.ControllerState(
        query = query,
        payees = payees,
        hasPayees = hasPayees,
        addPayeeEnabled = addPayeeEnabled,
    )
}
