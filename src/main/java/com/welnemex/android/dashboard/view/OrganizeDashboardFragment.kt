/*
 * Renders the organize screen from the view model's view state and sends the user's taps back to
 * that view model. onViewCreated sets the toolbar title and wires the add card and save buttons.
 * It then observes three streams: the view state, which rebuilds the card list and both button
 * states on every emission; a saved signal, which pops the whole organize flow; and a save failure
 * signal, which shows a snackbar.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.navigation.DashboardDestinations.OrganizeDashboardFlow
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModel
import com.welnemex.android.dashboard.presentation.organize.availableCardsToAdd

/**
 * The organize flow's first screen: the cards on the user's dashboard in their order, a way to add
 * one of the cards the institution offers (the add card sheet), and saving the dashboard, which
 * closes the flow.
 */
class OrganizeDashboardFragment(
    viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment(R.layout.fragment_organize_dashboard) {

    /** Shared with the add card sheet through the flow's graph. */
    private val viewModel: OrganizeDashboardViewModel by navGraphViewModels(
        OrganizeDashboardFlow.id,
        factoryProducer = { viewModelFactory() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.organize_dashboard))
        )
        // These three views are looked up by id rather than through a binding, so the ids must
        // exist in fragment_organize_dashboard.
        val cards = view.findViewById<LinearLayout>(R.id.cards)
        val addCard = view.findViewById<Button>(R.id.add_card)
        val save = view.findViewById<Button>(R.id.save)
        addCard.setOnClickListener {
            // Opens the add card sheet through the flow's action from this destination. Because
            // both screens live in the same graph, the sheet works on the same view model
            // instance.
            findNavController().safeNavigate(OrganizeDashboardFlow.OrganizeDashboard.toAddCard, OrganizeDashboardFlow.AddCardDialog.Args)
        }
        save.setOnClickListener { viewModel.save() }
        // Every emission clears the list and adds one text row per configured card, so the list
        // matches the latest state. A null configuration leaves the list empty.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            cards.removeAllViews()
            state.configuration?.cards.orEmpty().forEach { configured ->
                cards.addView(TextView(requireContext()).apply { text = configured.card.title })
            }
            // Adding is enabled only while availableCardsToAdd returns at least one card for the
            // current state.
            addCard.isEnabled = state.availableCardsToAdd().isNotEmpty()
            // Saving needs a loaded configuration and stays disabled while isSaving is true.
            save.isEnabled = state.configuration != null && !state.isSaving
        }
        // Popping the flow's graph id with inclusive set to true removes the graph and every
        // destination above it. This closes the organize screen and anything it opened inside the
        // flow.
        viewModel.saved.observe(viewLifecycleOwner) { findNavController().popBackStack(OrganizeDashboardFlow.id, true) }
        viewModel.saveFailed.observe(viewLifecycleOwner) {
            // Only the snackbar reports a failed save; the save button's enabled state comes from
            // the view state observer above.
            Snackbar.make(view, R.string.oops_something_went_wrong_on_our_end_please_try_again_later, Snackbar.LENGTH_LONG).show()
        }
    }
}
