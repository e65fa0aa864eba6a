package com.welnemex.grip.model

import com.welnemex.android.deposit.usecase.SubmitDepositResult
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.event.SubmitDepositEvent
import com.welnemex.grip.event.SubmitDepositResultEvent
import com.squareup.otto.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The session's deposit work on the bus: a [SubmitDepositEvent] is deposited and answered with a
 * [SubmitDepositResultEvent]; a deposit that went through also tells the deposit lists to reload.
 * Made at session start, it lives as long as the session.
 */
class DepositModel(
    private val bus: GripBus,
    val getDepositAccountsUseCase: GetDepositAccountsUseCase,
    val createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase,
    private val submitDepositUseCase: SubmitDepositUseCase,
    val createRdcAccountsUseCase: CreateRdcAccountsUseCase,
    val taskManager: TaskManager,
    dispatcherProvider: DispatcherProvider,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    init {
        bus.register(this)
    }

    @Subscribe
    fun onSubmitDeposit(event: SubmitDepositEvent) {
        scope.launch {
            val result = submitDepositUseCase.run(event.input)
            bus.postToMainThread(SubmitDepositResultEvent(event.operationId, result))
            if (result == SubmitDepositResult.Success) {
                bus.postToMainThread(DepositsUpdatedEvent())
            }
        }
    }
}
