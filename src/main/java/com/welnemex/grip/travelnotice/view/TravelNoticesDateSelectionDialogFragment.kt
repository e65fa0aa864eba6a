/*
 * A date-range dialog. newInstance stores an optional start and end as epoch-millisecond longs in
 * the arguments, and the viewModels delegate reads them back into Dates for the injected factory.
 * buildDialog then wires two DatePickers to the view model. The view state sets the Done button's
 * enabled flag when the dialog shows and again on each later change, and Done reports the chosen
 * range to the parent fragment.
 */
package com.welnemex.grip.travelnotice.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModel
import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject

/**
 * Picks the first and last day of a trip and hands them to the parent fragment, which implements
 * [Callbacks]. Done is offered only for a trip from today on whose end is not before its start.
 */
class TravelNoticesDateSelectionDialogFragment : DeprecatedBaseDialogFragment() {

    interface Callbacks {
        fun onDatesSelected(startDate: Date, endDate: Date)
    }

    @Inject lateinit var viewModelFactory: TravelNoticesDateSelectionViewModelFactory

    private val viewModel by viewModels<TravelNoticesDateSelectionViewModel> {
        val args = requireArguments()
        // Only EXTRA_START is checked, because newInstance writes both keys or neither, so its
        // presence implies EXTRA_END. With no dates the factory receives null.
        val dates = if (args.containsKey(EXTRA_START)) {
            Date(args.getLong(EXTRA_START)) to Date(args.getLong(EXTRA_END))
        } else {
            null
        }
        viewModelFactory.create(dates)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_travel_notices_date_selection, null)
        val start = view.findViewById<DatePicker>(R.id.startDatePicker)
        val end = view.findViewById<DatePicker>(R.id.endDatePicker)
        // The pickers are seeded once from the current state. After that, changes flow from the
        // pickers into the view model, not back.
        val state = viewModel.viewState.value
        start.init(state.startDate) { viewModel.onStartDateSelected(it) }
        end.init(state.endDate) { viewModel.onEndDateSelected(it) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.travel_notices_date_selection_title)
            .setView(view)
            .setPositiveButton(R.string.done) { _, _ ->
                val selected = viewModel.viewState.value
                // The state is read again at click time rather than trusting the button's enabled
                // flag. The cast throws if there is no parent fragment or it does not implement
                // Callbacks.
                if (selected.isConfirmEnabled) {
                    (parentFragment as Callbacks).onDatesSelected(selected.startAsDate(), selected.endAsDate())
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton returns null until the dialog is shown, hence the safe call. The show listener
        // below sets the first enabled flag, which this observer may have fired too early to
        // apply.
        viewModel.viewState.observe(this) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = it.isConfirmEnabled
        }
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = viewModel.viewState.value.isConfirmEnabled
        }
        return dialog
    }

    /**
     * DatePicker months are zero-based while LocalDate's are one-based. A date in March
     * (monthValue 3) is passed as month 2, and a picked month 2 comes back as monthValue 3.
     */
    private fun DatePicker.init(date: LocalDate, onChanged: (LocalDate) -> Unit) =
        init(date.year, date.monthValue - 1, date.dayOfMonth) { _, year, month, day ->
            onChanged(LocalDate.of(year, month + 1, day))
        }

    companion object {
        private const val EXTRA_START = "extraStart"
        private const val EXTRA_END = "extraEnd"

        /**
         * A null pair leaves the arguments bundle empty but present, so requireArguments still
         * succeeds and the view model gets null dates.
         */
        fun newInstance(dates: Pair<Date, Date>?) = TravelNoticesDateSelectionDialogFragment().apply {
            arguments = Bundle().apply {
                dates?.let {
                    putLong(EXTRA_START, it.first.time)
                    putLong(EXTRA_END, it.second.time)
                }
            }
        }
    }
}
