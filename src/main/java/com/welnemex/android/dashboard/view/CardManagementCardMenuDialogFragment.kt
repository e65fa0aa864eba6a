/*
 * Shows the card management card's menu, with travel notices as its primary action. That action is
 * visible only while the view model reports travel notices as enabled. The factory comes through
 * the constructor and is invoked by viewModels only when the view model is first needed.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModel
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory

/**
 * The card management card's menu: travel notices when the institution has them, the card's size
 * and organizing the dashboard.
 */
class CardManagementCardMenuDialogFragment(
    viewModelFactory: () -> CardManagementCardMenuViewModelFactory,
) : DashboardCardMenuDialogFragment() {

    private val viewModel by viewModels<CardManagementCardMenuViewModel> { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindStandardMenu binds the shared menu layout. The travel notices row is then looked up
        // as primary_action_view so its visibility can be toggled.
        bindStandardMenu(view, R.string.travel_notices) { callbacks().showTravelNotices() }
        val travelNoticesActionView = view.findViewById<View>(R.id.primary_action_view)
        // This is observed with the view's lifecycle, so updates stop when the view is destroyed.
        // Until the first state arrives, the row keeps the visibility set by the layout and
        // bindStandardMenu.
        viewModel.viewState.observe(viewLifecycleOwner) {
            travelNoticesActionView.isVisible = it.travelNoticesEnabled
        }
    }
}
