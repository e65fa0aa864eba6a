/*
 * Bottom sheet listing the cards that can still be added to the dashboard. It shares
 * OrganizeDashboardViewModel with the organize-dashboard navigation graph, so an added card is
 * reflected across that flow. An AddCardController supplies the list adapter and sends picked
 * cards to addCard, and each view state update refreshes the list and closes the sheet once
 * nothing is left.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.icons.IconResolver
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.addcard.AddCardController
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModel
import com.welnemex.android.dashboard.presentation.organize.availableCardsToAdd

/**
 * A [BaseBottomSheetDialogFragment] that shows a list of cards available to be added to the
 * dashboard.
 */
class AddCardDialogFragment(
  viewModelFactory: () -> ViewModelProvider.Factory,
  private val iconResolver: IconResolver,
) : BaseBottomSheetDialogFragment() {

  /**
   * Scoped to the nav graph's back stack entry, so other destinations in the flow get the same
   * instance; the factory is used only when none exists yet.
   */
  private val navGraphViewModel: OrganizeDashboardViewModel by navGraphViewModels(
    DashboardDestinations.OrganizeDashboardFlow.id,
    factoryProducer = { viewModelFactory() })

  /**
   * Reading it before onViewCreated throws.
   */
  lateinit var controller: AddCardController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = layoutInflater.inflate(R.layout.fragment_add_card, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Built anew with each view so the adapter always belongs to the current list.
    controller = AddCardController(iconResolver) { navGraphViewModel.addCard(it) }
    view.findViewById<RecyclerView>(R.id.add_card_list).adapter = controller.adapter
    navGraphViewModel.viewState.observe(viewLifecycleOwner) {
      controller.setAvailableCards(it.availableCardsToAdd())
      // dismiss this sheet once no cards are left to add.
      if (it.availableCardsToAdd().isEmpty()) {
        dismiss()
      }
    }
  }
}
