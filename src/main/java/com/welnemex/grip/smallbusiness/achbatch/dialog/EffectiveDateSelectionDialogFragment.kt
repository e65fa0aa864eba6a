/*
 * Reads its dates and current choice back from the arguments set by newInstance, so a recreated
 * dialog shows the same list. The labels and the tapped index both come from one read of the
 * dates, so they always line up.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Offers the dates a batch may take effect on, with the current choice checked; the parent
 * fragment hears the date picked.
 */
class EffectiveDateSelectionDialogFragment : DialogFragment() {

    interface Callbacks {
        fun onEffectiveDateSelected(effectiveDate: LocalDate)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val effectiveDates: List<LocalDate>
        get() = (requireArguments().getSerializable(KEY_EFFECTIVE_DATES) as? ArrayList<LocalDate>).orEmpty()

    @Suppress("DEPRECATION")
    private val selectedDate: LocalDate?
        get() = requireArguments().getSerializable(KEY_SELECTED_DATE) as? LocalDate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dates = effectiveDates
        val labels = dates.map {
            // Each LocalDate is turned into the Date at its UTC start of day before being
            // formatted.
            DateFormatUtil.getSingleDateFormatUTC(it.toDateTimeAtStartOfDay(DateTimeZone.UTC).toDate())
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.effective_date)
            .setSingleChoiceItems(labels, dates.indexOf(selectedDate)) { dialog, which ->
                (parentFragment as? Callbacks)?.onEffectiveDateSelected(dates[which])
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val KEY_EFFECTIVE_DATES = "effectiveDates"
        private const val KEY_SELECTED_DATE = "selectedDate"

        fun newInstance(effectiveDates: List<LocalDate>, selectedDate: LocalDate?) =
            EffectiveDateSelectionDialogFragment().apply {
                // Copied into an ArrayList so the list can be stored in the bundle as a
                // Serializable.
                arguments = bundleOf(KEY_EFFECTIVE_DATES to ArrayList(effectiveDates), KEY_SELECTED_DATE to selectedDate)
            }
    }
}
