package com.welnemex.android.payment.view.payeeDetails

import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment

/** The payments the previews show, one per payment status. */
internal val sampleDisplayPayments: List<DisplayPayment> =
    (0 until 16).map { PayeeDetailsParameterProvider.anyDisplayPayment(it) }
