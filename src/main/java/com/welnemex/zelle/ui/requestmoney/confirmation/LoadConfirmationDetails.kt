/*
 * Starts the contact, amount and confirmation-id lookups together on the IO dispatcher and waits
 * for all three before touching the model. The three calls overlap, so the wait is about as long
 * as the slowest one. The model sees either every loaded value at once or nothing.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetConfirmationIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the required confirmation details asynchronously
 * and makes a single update to the model state.
 */
internal suspend fun CoroutineScope.loadConfirmationDetails(
    dispatchers: DispatcherProvider,
    model: RequestMoneyConfirmationViewModel,
    getContactUseCase: GetContactUseCase,
    getAmountUseCase: GetAmountUseCase,
    getConfirmationIdUseCase: GetConfirmationIdUseCase,
) {
    val contact =
        async(dispatchers.io) {
            getContactUseCase()
        }
    val amount =
        async(dispatchers.io) {
            getAmountUseCase()
        }
    val confirmationId =
        async(dispatchers.io) {
            getConfirmationIdUseCase()
        }

    // The awaits run in order, but each lookup is already running, so this waits for the slowest
    // one; an exception from any lookup is thrown here.
    val loadedContact = contact.await()
    val loadedAmount = amount.await()
    // If there is no confirmation result, the id is null; this case does not fail.
    val loadedConfirmationId = confirmationId.await()?.value

    // requireNotNull throws IllegalArgumentException when no contact was loaded, so
    // updateModelState is never reached and the model keeps its previous state.
    model.updateModelState(
        stateUpdate(
            recipient = requireNotNull(loadedContact),
            amount = loadedAmount,
            confirmationId = loadedConfirmationId,
        ),
    )
}
