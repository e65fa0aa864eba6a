/*
 * Shows the list view model's state in a recycler, plus an add button. The view model is built
 * lazily from the injected factory, so injection must happen before viewModel is first read. Each
 * published state goes to the controller, whose createModels makes one row model per notice, and
 * also sets the add button's visibility. Row edit and retry clicks go straight to the view model;
 * the international block action asks the hosting activity for the card's alerts and protections
 * screen.
 */
package com.welnemex.grip.travelnotice.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModel
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import javax.inject.Inject

/** The cards' travel notices, each with its edit or retry action, and a way to add one. */
class TravelNoticesListFragment : BaseFragment() {

    /**
     * Set during inject from the parent's component; the viewModel delegate reads it on first
     * access.
     */
    @Inject lateinit var viewModelFactory: TravelNoticesListViewModelFactory

    private val viewModel by viewModels<TravelNoticesListViewModel> { viewModelFactory.create() }

    private inner class Controller : RecyclerController() {
        /**
         * Null until the first state arrives; until then createModels returns no rows.
         */
        var data: TravelNoticesListViewState? by RebuildProperty(null)

        /**
         * Rows are keyed by the card id's inner id, and each card's blocked flag is looked up in
         * the state's set. The block callback casts the activity, so a host that isn't
         * AccountNavigation throws ClassCastException on click.
         */
        override fun createModels(): List<RecyclerModel<*>> = data?.let { state ->
            state.notices.map { notice ->
                TravelNoticeListModel(
                    notice = notice,
                    canShowCardStatus = state.canShowCardStatuses,
                    shouldShowInternationalBlock = notice.card.id in state.internationallyBlockedCards,
                    editCallback = viewModel::onEditClicked,
                    retryCallback = viewModel::onRetryClicked,
                    internationalBlockCallback = { (requireActivity() as AccountNavigation).showCardAlertsAndProtections(it) },
                ).id(notice.card.id.id)
            }
        }.orEmpty()
    }

    private val controller = Controller()

    /**
     * Injects through the parent travel notices fragment's component rather than the one passed
     * in; any other parent fails the cast.
     */
    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel_notices_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.travel_notices_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        val addButton = view.findViewById<Button>(R.id.add_travel_notice_button)
        addButton.setOnClickListener { viewModel.onAddClicked() }
        // Bound to the view's lifecycle, so updates stop when the view is destroyed and start
        // again for a new view. The add button is GONE when no card can get a notice.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.data = state
            addButton.visibility = if (state.canAddNotice) View.VISIBLE else View.GONE
        }
    }
}
