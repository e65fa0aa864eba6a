/*
 * Lists what the configuration page's rows show. It holds the per-row texts, the show flags that
 * decide which optional rows appear, the disabled flags, and the submit button's text and enabled
 * state. Nullable texts may be absent, and the row models here hide a detail line whose text is
 * null.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider

/** The rows of the payment's configuration page. */
interface PaymentConfigurationViewState {
    val accountNameText: StringProvider
    val showAccountAsDisabled: Boolean
    val accountNumber: StringProvider
    val formattedAmount: String
    val showFrequencyOption: Boolean
    val frequencyPrimaryText: StringProvider?
    val frequencyDetails: StringProvider?
    val showFrequencyAsDisabled: Boolean
    val showDateOption: Boolean
    val date: StringProvider?
    val dateDetails: StringProvider?
    val dateLabel: StringProvider
    val showEndOnOption: Boolean
    val endsOn: StringProvider?
    val showNoteOption: Boolean
    val notesPrimaryText: StringProvider?
    val notesSecondaryText: StringProvider?
    val showOptionsButton: Boolean
    val optionsLabel: StringProvider
    val serviceFeeDisclaimer: StringProvider?
    val submissionButtonText: StringProvider
    val submissionEnabled: Boolean
    val paymentDetailsDisclaimer: StringProvider?
}
