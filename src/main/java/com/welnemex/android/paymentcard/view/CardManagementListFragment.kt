/*
 * Shows the card management list for one account as Compose content inside a fragment, and copies
 * the view state's subtitle into the host activity's toolbar. Navigation args come lazily from the
 * arguments bundle, and the view model factory reads the account id from them, so args must
 * resolve before the view model is first created. Once the view exists, view state updates drive
 * render() and navigation events are handed to observeWith.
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
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.paymentcard.R
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.presentation.CardListViewState
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel

internal class CardManagementListFragment(
    factory: CardManagementListViewModel.Factory,
) : Fragment() {
    /**
     * Throws if no arguments bundle was set, or if the key is missing or holds another Parcelable
     * type, because the failed safe cast gives null and the !! then fails.
     */
    val args: PaymentCardDestinations.CardManagement.CardList.Args by LazyValueHolder {
        (
            requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? PaymentCardDestinations.CardManagement.CardList.Args
        )!!
    }

    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so accountId
     * is read once and the same instance survives configuration changes.
     */
    val viewModel by viewModels<CardManagementListViewModel>(factoryProducer = {
        factory.create(args.accountId)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeContent {
            CardManagementListScreen(viewModel)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops toolbar updates once the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> render(viewState) }
        viewModel.navigation.observeWith(this)
    }

    /**
     * The host activity must implement ToolbarCallbacks or the cast throws; a null toolBarSubtext
     * passes a null subtitle.
     */
    private fun render(viewState: CardListViewState) {
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.card_management),
                subtitle = viewState.toolBarSubtext?.let { StringProvider.stringProviderForString(it) },
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
    }
}
