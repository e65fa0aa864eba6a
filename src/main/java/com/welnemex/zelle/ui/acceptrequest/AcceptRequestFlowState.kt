/*
 * Holds one accept-request flow: the fixed request id plus the pieces gathered along the way, read
 * through AcceptRequestFlowStorage.currentState.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId

/**
 * Only requestId is required; the other fields stay null until set, and AcceptRequestUseCase
 * rejects a null fundingAccount.
 */
internal data class AcceptRequestFlowState(
    val requestId: RequestId,
    val request: Request?,
    val contact: Contact?,
    val fundingAccount: Account?,
    val note: String?,
    val notice: String?,
    val paymentId: PaymentId?,
)
