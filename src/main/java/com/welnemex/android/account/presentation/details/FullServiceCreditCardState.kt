/*
 * Sealed set of states for a full service credit card panel, so a `when` over it can be
 * exhaustive. The two data states split a native layout with payment, amount and autopay labels
 * from a web view payment reached through an InstitutionLink, with labels held as StringProvider
 * values.
 */
package com.welnemex.android.account.presentation.details

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.institution.model.InstitutionLink

sealed class FullServiceCreditCardState {

    object Idle : FullServiceCreditCardState()

    object Loading : FullServiceCreditCardState()

    object NonFsccAccount : FullServiceCreditCardState()

    object GenericError : FullServiceCreditCardState()

    data class NativeFSCC(
        val paymentDueLabel: StringProvider,
        val amount: StringProvider,
        val autoPayTitleLabel: StringProvider,
        val autoPaySubtitleLabel: StringProvider,
        val autoPayButtonTitle: StringProvider,
        val enrolledInAutopay: Boolean
    ) : FullServiceCreditCardState()

    data class WebViewFSCCPaymentState(
        val link: InstitutionLink,
        val paymentDate: StringProvider,
        val amount: StringProvider
    ) : FullServiceCreditCardState()

}
