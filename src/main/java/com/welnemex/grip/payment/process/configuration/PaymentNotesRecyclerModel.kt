/*
 * Maps the notes texts into the shared row under R.string.notes, never disabled. A null secondary
 * text hides the detail line.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class PaymentNotesRecyclerModel(
    val notesPrimaryText: StringProvider?,
    val notesSecondaryText: StringProvider?,
    val clickListener: () -> Unit,
) : PaymentRowRecyclerModel(R.string.notes, notesPrimaryText, notesSecondaryText, false, clickListener)
