/*
 * Lists the details of the selected deposit and forwards item taps to the shared history view
 * model. Each view state that has a selected deposit is pushed into a controller, and the
 * controller's adapter backs the RecyclerView. Taps go through a debouncer before they reach the
 * view model. The view model's router is observed with this fragment. The toolbar title and up
 * arrow are applied on each resume, which requires the hosting activity to implement
 * ToolbarCallbacks.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaHistoryDepositDetailsBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsController
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaDepositDetailsFragment constructor(
    viewModelFactory: DepositHistoryViewModelFactory
) : Fragment(R.layout.fragment_ensenta_history_deposit_details) {

    private val views by viewBindings(FragmentEnsentaHistoryDepositDetailsBinding::bind)
    private lateinit var depositDetailsController: DepositDetailsController

    private val viewModel: DepositHistoryViewModel by navGraphViewModels(EnsentaDestinations.EnsentaHistoryFlow.id) {
        viewModelFactory
    }

    /**
     * Runs on every resume so the toolbar returns to this title and icon after another screen
     * changes it; the cast throws ClassCastException if the activity is not a ToolbarCallbacks.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.details),
                    navigationIcon = NavigationIcon.UpArrow
                 )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is created with each new view and must exist before the observer below
        // calls render, which uses it.
        depositDetailsController = DepositDetailsController(
            onClickDepositItem = ::onClickDepositItem
        )

        views.depositDetailsList.layoutManager = LinearLayoutManager(requireContext())
        views.depositDetailsList.adapter = depositDetailsController.adapter
        // Uses the indented divider drawable and skips the bottom divider of the first item.
        views.depositDetailsList.addItemDecoration(
            DividerDecorator(
                context = requireContext(),
                drawFirstItemBottomDivider = false,
                itemDividerResource = R.drawable.indented_divider_60dps
            )
        )

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }

        viewModel.router.observeWith(this)
    }

    private fun render(viewState: DepositHistoryViewState) {
        // States without a selected deposit leave the list showing whatever was set last.
        viewState.selectedDeposit?.let {
            depositDetailsController.setData(it)
        }
    }

    private fun onClickDepositItem(depositItemId: DepositItemId) {
        onClickDepositItemDebouncer.debounce {
            viewModel.onClickDepositItem(depositItemId)
        }
    }

    /**
     * Although it is declared below its use, it is initialised when the fragment is constructed,
     * before any click can arrive; one instance means every item shares a single timing window.
     */
    private val onClickDepositItemDebouncer = Debouncer()

    /**
     * Helper class that prevents double / repeated clicks.
     */
    private class Debouncer {
        // Starts at zero, so the first click always passes.
        private var lastCall: Long = 0

        fun debounce(function: () -> Unit) {
            // A call passes only when more than 500 ms have gone by since the last accepted call;
            // rejected calls leave lastCall unchanged. For example, an accepted call at 1000
            // blocks calls at 1400 and at 1500, because the comparison is strict, and the next
            // call passes at 1501.
            if (now() - lastCall > 500L) {
                // lastCall is set before function runs, so the click still counts toward the
                // window even if function throws.
                lastCall = now()
                function()
            }
        }

        private fun now(): Long {
            return System.currentTimeMillis()
        }
    }
}
