package com.welnemex.zelle.ui.requestmoney.confirmation

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.request.model.RequestId
import java.math.BigDecimal

/** The confirmation's details, loaded at once. */
internal fun stateUpdate(
    recipient: Contact,
    amount: BigDecimal?,
    confirmationId: String?,
): (RequestMoneyConfirmationModelState) -> RequestMoneyConfirmationModelState = {
    it.copy(selectedContact = recipient, amount = amount, confirmationId = confirmationId?.let(::RequestId))
}
