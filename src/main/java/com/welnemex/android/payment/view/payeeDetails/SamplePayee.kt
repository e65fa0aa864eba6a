package com.welnemex.android.payment.view.payeeDetails

import arrow.core.None
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee

/** The payee the previews show. */
internal val SamplePayee: DisplayPayee =
    DisplayPayee(
        payee = PayeeDetailsParameterProvider.anyPayee(0),
        recurringPayment = PayeeDetailsParameterProvider.anyPayment(0) to None,
    )
