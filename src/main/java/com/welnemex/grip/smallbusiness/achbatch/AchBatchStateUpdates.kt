/*
 * Builds reducer functions for the ACH batch screen. Each public method returns a function that
 * takes an AchBatchesModelState and returns an updated copy, so the caller applies these functions
 * in order to move between the BATCH_LIST, BATCH_DETAIL and SUCCESS steps. The functions share
 * showProgress, the error dialog state and renderableAchBatchDetail. Updates to the detail use a
 * safe call, so they leave a null detail unchanged. Building the list sorts the batches by name
 * and picks one amount and one label for each batch.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.ach.legacy.model.AchBatchDetail
import com.welnemex.android.ach.legacy.model.AchBatchOverview
import com.welnemex.android.ach.legacy.model.AchOffsetAccount
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import org.joda.time.LocalDate
import java.math.BigDecimal

object AchBatchStateUpdates {

    /**
     * Only sets the step and the spinner, so any list already shown stays in the state while it
     * reloads.
     */
    fun showListProgress(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_LIST,
            showProgress = true
        )
    }

    /**
     * Clears renderableAchBatchDetail so that a batch opened earlier does not carry over once the
     * list is shown again.
     */
    fun showAchBatchList(
        achBatchList: List<AchBatchOverview>,
        effectiveDates: List<LocalDate>,
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_LIST,
            showProgress = false,
            renderableAchBatchList = createRenderableAchBatchList(achBatchList),
            effectiveDates = effectiveDates,
            renderableAchBatchDetail = null
        )
    }

    /**
     * Leaves showProgress and any dialog as they are and only drops the detail.
     */
    fun navigateBackToAchBatchList(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_LIST,
            renderableAchBatchDetail = null
        )
    }

    /**
     * Keeps the previous renderableAchBatchDetail until showAchBatchDetail replaces it.
     */
    fun showDetailProgress(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_DETAIL,
            showProgress = true
        )
    }

    /**
     * Resets every per-batch choice: no offset account, no effective date, not approving and not
     * approved. It also clears any dialog and shouldFinish, so a new detail always starts fresh.
     */
    fun showAchBatchDetail(
        achBatchDetail: AchBatchDetail
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_DETAIL,
            showProgress = false,
            renderableAchBatchDetail = RenderableAchBatchDetailModelState(
                achBatchDetail = achBatchDetail,
                resetAmountToZero = false,
                achOffsetAccount = null,
                offsetAccountSelection = null,
                selectedEffectiveDate = null,
                showApproving = false,
                isApproved = false
            ),
            confirmationDialogViewState = null,
            shouldFinish = false
        )
    }

    /**
     * If no detail is loaded, the safe call keeps it null and the flag is discarded, so this only
     * has an effect after showAchBatchDetail.
     */
    fun updateResetAmountToZero(
        resetAmountToZero: Boolean
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                resetAmountToZero = resetAmountToZero
            )
        )
    }

    /**
     * A non-null offsetAccountSelection holds the accounts to choose from, and null means the
     * picker is closed.
     */
    fun showOffsetAccountSelection(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.let { detail ->
                detail.copy(offsetAccountSelection = detail.achBatchDetail.offsetAccounts)
            }
        )
    }

    /**
     * Storing the account and nulling the selection list together closes the picker in the same
     * update.
     */
    fun selectOffsetAccount(
        offsetAccount: AchOffsetAccount
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                achOffsetAccount = offsetAccount,
                offsetAccountSelection = null
            )
        )
    }

    fun dismissOffsetAccountSelection(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                offsetAccountSelection = null
            )
        )
    }

    /**
     * Stores the date as given, without checking it against the effectiveDates list.
     */
    fun selectEffectiveDate(
        effectiveDate: LocalDate
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                selectedEffectiveDate = effectiveDate
            )
        )
    }

    /**
     * Leaves achBatchStep unchanged, so the dialog appears over whichever step was active.
     */
    fun showLoadBatchListError(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            showProgress = false,
            confirmationDialogViewState = ConfirmationDialogViewState(
                title = stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                message = null,
                positiveButtonText = stringProviderForResource(R.string.retry),
                negativeButtonText = stringProviderForResource(R.string.cancel)
            )
        )
    }

    /**
     * Uses the same dialog content as the list error, so the two can only be told apart by which
     * step is active.
     */
    fun showLoadBatchDetailError(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            showProgress = false,
            confirmationDialogViewState = ConfirmationDialogViewState(
                title = stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                message = null,
                positiveButtonText = stringProviderForResource(R.string.retry),
                negativeButtonText = stringProviderForResource(R.string.cancel)
            )
        )
    }

    fun hideDialog(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(confirmationDialogViewState = null)
    }

    /**
     * Also clears any open dialog, for example after retrying from an approval error.
     */
    fun showApproving(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            showProgress = false,
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                showApproving = true
            ),
            confirmationDialogViewState = null
        )
    }

    fun cancelApproving(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(
                showApproving = false
            )
        )
    }

    /**
     * Keeps the detail but marks it approved and not approving. confirmationNumber may be null.
     */
    fun showApprovalSuccess(
        message: String,
        confirmationNumber: String?
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.SUCCESS,
            showProgress = false,
            renderableAchBatchDetail = it.renderableAchBatchDetail?.copy(showApproving = false, isApproved = true),
            achSuccessState = AchBatchSuccessModelState(message = message, confirmationNumber = confirmationNumber),
            confirmationDialogViewState = null
        )
    }

    /**
     * A null message falls back to the generic error text. The step is forced back to
     * BATCH_DETAIL, but showApproving is left as it was.
     */
    fun showApprovalError(
        message: String?
    ): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(
            achBatchStep = AchBatchStep.BATCH_DETAIL,
            showProgress = false,
            confirmationDialogViewState = ConfirmationDialogViewState(
                title = stringProviderForResource(R.string.unable_to_approve),
                message = message?.asStringProvider()
                    ?: stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                positiveButtonText = stringProviderForResource(R.string.retry),
                negativeButtonText = stringProviderForResource(R.string.cancel)
            )
        )
    }

    /**
     * Only raises the flag and keeps all other state.
     */
    fun finish(): (AchBatchesModelState) -> AchBatchesModelState = {
        it.copy(shouldFinish = true)
    }

    fun createRenderableAchBatchList(
        achBatchList: List<AchBatchOverview>
    ): List<RenderableAchBatchModelState> {
        // sortedBy is stable, so batches with equal names keep their input order. An empty input
        // gives an empty list.
        return achBatchList.sortedBy { it.name }.map { createRenderableAchBatch(it) }
    }

    private fun createRenderableAchBatch(achBatch: AchBatchOverview): RenderableAchBatchModelState {
        // Credits are shown unless credits are zero and debits are not. For example, credits 10
        // and debits 5 go to the second branch and show 10 as Credit. Credits 0 and debits 25
        // reach else and show 25 as Debit. Both zero show 0 as Credit.
        val (amount, amountLabel) = when {
            areAllAmountsZero(achBatch.totalCredits, achBatch.totalDebits) -> {
                achBatch.totalCredits to stringProviderForResource(R.string.credit)
            }
            areAllAmountsNonZero(achBatch.totalCredits, achBatch.totalDebits) -> {
                achBatch.totalCredits to stringProviderForResource(R.string.credit)
            }
            // compareTo is used instead of equals because equals also compares scale. That means
            // 0.00 counts as zero here, while equals would not treat it as BigDecimal.ZERO.
            achBatch.totalCredits.compareTo(BigDecimal.ZERO) != 0 -> {
                achBatch.totalCredits to stringProviderForResource(R.string.credit)
            }
            else -> {
                achBatch.totalDebits to stringProviderForResource(R.string.debit)
            }
        }

        return RenderableAchBatchModelState(
            batchId = achBatch.batchId,
            displayName = achBatch.name,
            companyName = achBatch.companyName,
            code = achBatch.code,
            formattedAmount = DecimalFormatUtil.getCurrencyFormatter().format(amount),
            amountLabel = amountLabel,
            totalCredits = achBatch.totalCredits.toString(),
            totalDebits = achBatch.totalDebits.toString()
        )
    }

    /**
     * Scale is ignored, so 0 and 0.00 both count as zero.
     */
    private fun areAllAmountsZero(one: BigDecimal, two: BigDecimal): Boolean {
        return one.compareTo(BigDecimal.ZERO) == 0 && two.compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * A negative value counts as non-zero here.
     */
    private fun areAllAmountsNonZero(one: BigDecimal, two: BigDecimal): Boolean {
        return one.compareTo(BigDecimal.ZERO) != 0 && two.compareTo(BigDecimal.ZERO) != 0
    }
}
