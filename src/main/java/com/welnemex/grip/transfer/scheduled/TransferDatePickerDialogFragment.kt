/*
 * Shows a date picker that opens on the date passed in, or on today, and blocks days before today.
 * The chosen day goes to the parent fragment, which must implement Callbacks.
 */
package com.welnemex.grip.transfer.scheduled

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import org.joda.time.LocalDate

/** Picks the day a transfer starts, today or later. */
class TransferDatePickerDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onDateSelected(date: LocalDate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = LocalDate.now()
        // A missing or null date argument falls back to today.
        val date = arguments?.getString(KEY_DATE)?.let(LocalDate::parse) ?: today
        // DatePickerDialog counts months from 0 and LocalDate from 1, so March is 2 in the picker
        // and 3 in LocalDate; hence the -1 here and the +1 in the listener.
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> (parentFragment as Callbacks).onDateSelected(LocalDate(year, month + 1, dayOfMonth)) },
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth,
        ).apply { datePicker.minDate = today.toDate().time }
    }

    companion object {
        private const val KEY_DATE = "date"

        @JvmStatic
        fun newInstance(date: LocalDate?) = TransferDatePickerDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_DATE, date?.toString()) }
        }
    }
}
