/*
 * Maps the frequency text and its details into the shared row under R.string.frequency.
 * showFrequencyAsDisabled stops the row from taking taps.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

data class PaymentFrequencyRecyclerModel(
    val frequency: StringProvider?,
    val frequencyDetails: StringProvider?,
    val clickListener: () -> Unit,
    val showFrequencyAsDisabled: Boolean,
) : PaymentRowRecyclerModel(R.string.frequency, frequency, frequencyDetails, showFrequencyAsDisabled, clickListener)
