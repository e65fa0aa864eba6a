/*
 * Shows a card's management details as Compose content, driven by a view model built from the
 * account and card ids in the fragment arguments. Once the view exists, the fragment observes the
 * view model's streams. Screen state sets the activity toolbar, and a nullable bottom-sheet state
 * opens or closes a child services sheet. Status-update results appear as long snackbars colored
 * from theme attributes. The args must be readable whenever the view model is first created, since
 * its factory reads them.
 */
package com.welnemex.android.paymentcard.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.presentation.CardDetailsViewState
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel
import com.welnemex.android.paymentcard.presentation.CardServiceBottomSheetViewState
import com.google.android.material.snackbar.Snackbar

class CardManagementDetailsFragment(
    factory: CardManagementDetailsViewModel.Factory
) : Fragment() {

    /**
     * Read once on first access. The safe cast followed by !! makes a missing or differently typed
     * bundle entry throw a NullPointerException rather than a ClassCastException.
     */
    val args: PaymentCardDestinations.CardManagement.CardDetails.Args by LazyValueHolder {
        val argBundle = requireArguments()
        (argBundle.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? PaymentCardDestinations.CardManagement.CardDetails.Args)!!
    }

    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so the args
     * are read at that point.
     */
    val viewModel: CardManagementDetailsViewModel by viewModels {
        factory.create(args.accountId, args.cardId)
    }

    companion object {
        /**
         * This tag is the only link between render calls and the sheet, which is found again
         * through childFragmentManager.
         */
        const val CARD_SERVICES_BOTTOM_SHEET = "cardServicesBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeContent {
            CardManagementDetailsScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.bottomSheetViewState.observe(viewLifecycleOwner, ::renderBottomSheet)
        viewModel.navigation.observeWith(this)
        viewModel.errorUpdatingStatus.observeNonNull(viewLifecycleOwner) { message ->
            errorUpdatingStatus(message)
        }

        viewModel.successUpdatingStatus.observeNonNull(viewLifecycleOwner) { message ->
            successUpdatingCardStatus(message)
        }
    }

    /**
     * The message is a string resource id; error colors come from theme attributes resolved
     * against the current context.
     */
    private fun errorUpdatingStatus(message: Int) {
        ThemableSnackbar
            .make(requireView(), message, Snackbar.LENGTH_LONG)
            .setBackgroundColor(getColorIntFromAttr(requireContext(), R.attr.error_background_color))
            .setTextColor(getColorIntFromAttr(requireContext(), R.attr.error_text_color))
            .show()
    }

    /**
     * Same snackbar as the error path, with completed-state colors from the theme.
     */
    private fun successUpdatingCardStatus(message: Int) {
        ThemableSnackbar
            .make(requireView(), message, Snackbar.LENGTH_LONG)
            .setBackgroundColor(getColorIntFromAttr(requireContext(), R.attr.body_text_completed_color))
            .setTextColor(getColorIntFromAttr(requireContext(), R.attr.primary_content_background_color))
            .show()
    }

    /**
     * A null state dismisses the sheet if one is attached. A non-null state only creates a sheet
     * when none is found under the tag, so repeated emissions never stack sheets. The state itself
     * is not passed to the sheet here.
     */
    private fun renderBottomSheet(bottomSheetViewState: CardServiceBottomSheetViewState?) {
        if (bottomSheetViewState == null) {
            (childFragmentManager.findFragmentByTag(CARD_SERVICES_BOTTOM_SHEET) as? CardServiceBottomSheetFragment)
                ?.dismiss()
        } else {
            val fragment = childFragmentManager.findFragmentByTag(CARD_SERVICES_BOTTOM_SHEET)
                as? CardServiceBottomSheetFragment

            if (fragment == null) {
                // Built through the child manager's fragment factory rather than a direct
                // constructor call.
                val newFragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    CardServiceBottomSheetFragment::class.java.name
                ) as CardServiceBottomSheetFragment
                newFragment.show(childFragmentManager, CARD_SERVICES_BOTTOM_SHEET)
            }
        }
    }

    fun render(state: CardDetailsViewState) {
        // The host activity must implement ToolbarCallbacks, otherwise the cast throws. The title
        // is always the manage-card string, and a null toolBarSubtext gives a null subtitle.
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
        toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.manage_card),
                state.toolBarSubtext?.let(StringProvider::stringProviderForString),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }
}
