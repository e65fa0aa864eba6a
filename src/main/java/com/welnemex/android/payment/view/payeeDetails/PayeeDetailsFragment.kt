/*
 * Shows one payee's details on a Compose screen and connects that screen's view model to the
 * options menu, navigation, phone dialer and toolbar. The payee id from the navigation arguments
 * builds the view model through the injected factory. View state drives both the rendered content
 * and which menu items are visible, because every state change invalidates the options menu. Menu
 * taps go to the view model, which answers through observed values: a number to call, navigation
 * events, or text for the delete-success screen.
 */
package com.welnemex.android.payment.view.payeeDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory

class PayeeDetailsFragment(factory: PayeeDetailsViewModelFactory): Fragment() {

    private val args by parcelableArgs<PaymentDestinations.Payments.PayeeDetails.Args>()
    /**
     * The delegate creates the view model lazily, so the args are first read when the view model
     * is first used. The raw payeeId argument is wrapped in PayeeId before it reaches the factory.
     */
    private val viewModel by viewModels<PayeeDetailsViewModel> { factory.create(PayeeId(args.payeeId)) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
       // The whole UI is Compose content that reads the view model directly, so this method only
       // returns the host view.
       return composeContent {
            TabletAwareContent {
                PayeeDetailsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's options-menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_payee_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Reads the current state value once, so visibility changes only when the menu is
        // invalidated, which the view-state observer does on every emission.
        menu.findItem(R.id.delete_payee).isVisible = viewModel.viewState.value.showDelete
        menu.findItem(R.id.edit_payee).isVisible = viewModel.viewState.value.showEdit
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_payee -> {
                // Returning true marks the tap as handled. Any other item falls through to the
                // default handling.
                viewModel.onDeletePayeeClicked(); true;
            }

            R.id.edit_payee -> {
                viewModel.onEditPayeeClicked(); true;
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Once loading has finished, a null payee means there is nothing to show, so the
            // screen leaves the back stack instead of rendering an empty detail view. Only this
            // screen is popped: after a delete the success screen may already have replaced it.
            if (it.initialized && it.payee == null) {
                findNavController().popBackStack(PaymentDestinations.Payments.PayeeDetails.id, true)
            }

            // Invalidating re-runs onPrepareOptionsMenu, so showDelete and showEdit from the
            // latest state are applied to the menu.
            activity?.invalidateOptionsMenu()
        }

        viewModel.navigation.observeWith(this)

        // Each number emitted by the view model is handed to callPhoneNumber along with the
        // hosting activity.
        viewModel.makeCall.observeNonNull(viewLifecycleOwner) { callPhoneNumber(requireActivity(), it) }

        // The emitted value is formatted into the payee_has_been_deleted message. A null value
        // falls back to the generic payee string, so the message still reads sensibly without a
        // specific value.
        viewModel.navigateToSuccessScreen.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                PaymentDestinations.Payments.PayeeDetails.toSuccess,
                CommonDestinations.Success.Args(
                    SuccessViewConfiguration.Builder(
                        getString(R.string.payee_deleted),
                        getString(R.string.ok)
                    ).withPrimaryMessage(
                        getString(
                            R.string.payee_has_been_deleted,
                            it ?: getString(R.string.payee)
                        )
                    ).build(),
                    SuccessNavigation.Back,
                    SuccessViewStyling(
                        getString(R.string.delete_payee),
                        R.drawable.graphic_generic_confirmation,
                        R.attr.body_text_completed_color,
                        R.drawable.icon_checkmark_24,
                        R.attr.body_text_completed_color,
                        R.attr.primary_content_background_color
                    )
                )
            )
        }
    }

    /**
     * The toolbar title, up arrow and Payments drawer highlight are set again on every resume, so
     * they are restored when the user returns to this screen. Both casts require the host activity
     * to implement these callbacks and throw ClassCastException otherwise.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(title = R.string.payee_details.stringProviderForResource(),
                        navigationIcon = NavigationIcon.UpArrow))

        (requireActivity() as NavigationDrawerCallbacks)
                .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }
}
