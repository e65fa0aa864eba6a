/*
 * Sends the transfer task the destination account, the amount and the memo for the current user,
 * then turns the reply into a TaskResult through the shared error handler. It is the counterpart
 * of the step that names the source account.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectToTransferInformation
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal

/** Tells the transfer task where the money goes and how much. */
class SelectToTransferInformationUseCase(
    private val api: AggTransferApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<SelectToTransferInformationUseCase.Params, TaskResult>(dispatchers) {

    /**
     * memo may be null and is passed on as it is; amount stays a BigDecimal until it is sent.
     */
    data class Params(
        val taskId: TaskId,
        val toAccountId: TransferAccountId,
        val amount: BigDecimal,
        val memo: String?,
    )

    override suspend fun run(params: Params): TaskResult {
        val user = requireCurrentUserUseCase.run()
        /**
         * toPlainString keeps the amount out of exponent notation, so 1E+3 is sent as "1000" and
         * 12.50 keeps its scale as "12.50".
         */
        val result = api.selectToAccount(
            user.welnemexId,
            params.taskId.id,
            SelectToTransferInformation(params.toAccountId.id, params.amount.toPlainString(), params.memo),
        ).await()
        /**
         * The handler combines the task id and the reply into this step's TaskResult.
         */
        return handler.taskStepResult(params.taskId, result)
    }
}
