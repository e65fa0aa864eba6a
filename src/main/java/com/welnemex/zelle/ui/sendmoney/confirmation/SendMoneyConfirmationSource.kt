/*
 * Supplies the confirmation screen's state: the contact, amount and confirmation id from the
 * shared send-money storage, turned into a model state.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.ui.sendmoney.SendMoneyState
import kotlinx.coroutines.withContext

/** The payment the flow sent: to whom, how much and its confirmation. */
internal interface SendMoneyConfirmationSource {
    suspend fun getConfirmation(): SendMoneyConfirmationModelState
}

internal class SendMoneyConfirmationRepositoryImpl(
    private val state: SendMoneyState,
    private val dispatchers: DispatcherProvider,
) : SendMoneyConfirmationSource {
    /**
     * Reads currentState at call time on the io dispatcher, so the result reflects whatever
     * earlier steps stored.
     */
    override suspend fun getConfirmation() = withContext(dispatchers.io) {
        state.storage.currentState.let { SendMoneyConfirmationModelState.create(it.contact, it.amount, it.confirmationId) }
    }
}
