/*
 * Shows the travel notice form and forwards every user action to TravelNoticeCreationViewModel,
 * setting every view again from each state it emits. The destination field and submit button are
 * wired once when the view is created. Card checkboxes and the date field get their listeners on
 * each render. Chosen dates come back through the dialog callback onDatesSelected, and back
 * presses go to the view model's router.
 */
package com.welnemex.grip.travelnotice.creation.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModel
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewState
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import java.util.Date
import javax.inject.Inject

/** A new travel notice: the cards it covers, the destination and the dates of the trip. */
class TravelNoticeCreationFragment : BaseFragment(), TravelNoticesDateSelectionDialogFragment.Callbacks {

    @Inject lateinit var viewModelFactory: TravelNoticeCreationViewModelFactory

    /**
     * The lambda reads viewModelFactory, so injection has to happen before the view model is first
     * touched.
     */
    private val viewModel by viewModels<TravelNoticeCreationViewModel> { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_travel_notice_creation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.destinationInputText)
            .addAfterTextChangedListener { viewModel.onDescriptionUpdated(it.toString()) }
        view.findViewById<Button>(R.id.submitButton).setOnClickListener { viewModel.onSubmitClicked() }
        // Observing with viewLifecycleOwner ties updates to the view, so no render runs after the
        // view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { render(view, it) }
    }

    private fun render(view: View, state: TravelNoticeCreationViewState) {
        val cards = view.findViewById<LinearLayout>(R.id.cardsContainer)
        // Checkboxes are rebuilt for every state, so their checks, enabled flags and listeners
        // always match the latest one.
        cards.removeAllViews()
        state.cards.forEach { held ->
            cards.addView(CheckBox(requireContext()).apply {
                // Name and number, account name and optional status go on separate lines.
                // listOfNotNull drops absent parts, and the status appears only when
                // canShowCardStatuses is true.
                text = listOfNotNull(
                    CardManagementUtil.getFormattedCardNameAndNumber(held.card),
                    held.accountName,
                    held.card.display?.displayFriendlyStatus?.takeIf { state.canShowCardStatuses },
                ).joinToString("\n")
                isChecked = held.card.id in state.selectedCards
                isEnabled = !state.isSubmitting
                setOnClickListener { viewModel.onCardClicked(held.card.id) }
            })
        }
        view.findViewById<EditText>(R.id.destinationInputText).apply {
            setTextIfChanged(state.description)
            // No limit clears the filters; a limit of 50 sets one LengthFilter capping the field
            // at 50 characters.
            filters = state.descriptionCharLimit.fold({ emptyArray<InputFilter>() }, { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) })
            isEnabled = !state.isSubmitting
        }
        view.findViewById<TextView>(R.id.dateSelectionText).apply {
            text = state.dates?.let { DateFormatUtil.getRangeDateFormat(it.first, it.second) }
                ?: getString(R.string.travel_notices_creation_select_dates)
            isEnabled = !state.isSubmitting
            setOnClickListener {
                // Passes the current range, null before any pick; the chosen range returns through
                // onDatesSelected.
                TravelNoticesDateSelectionDialogFragment.newInstance(state.dates)
                    .show(childFragmentManager, TAG_DATE_SELECTION_DIALOG)
            }
        }
        view.findViewById<Button>(R.id.submitButton).isEnabled = state.isSubmitEnabled
    }

    override fun onDatesSelected(startDate: Date, endDate: Date) = viewModel.onDatesSelected(startDate, endDate)

    override fun onBackPressed(): Boolean {
        // Navigation is left to the router; returning true reports the press as handled.
        viewModel.onBackPressed()
        return true
    }

    private companion object {
        const val TAG_DATE_SELECTION_DIALOG = "tagDateSelectionDialog"
    }
}
