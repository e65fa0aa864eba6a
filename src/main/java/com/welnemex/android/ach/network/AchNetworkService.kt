/*
 * Declares suspending calls that read and change ACH batch data for a given user. Each call
 * returns an Either whose left side is one of the nested failure types and whose right side holds
 * the result. The four paging calls take an offset and limit. The offset account, effective date
 * and SEC code lookups return a NonEmptyList, so success means at least one element.
 */
package com.welnemex.android.ach.network

import arrow.core.Either
import arrow.core.NonEmptyList
import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.user.model.UserId
import java.time.LocalDate

interface AchNetworkService {
    suspend fun getActiveAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long,
    ): Either<Error, ActiveAchBatchPagingResult>

    suspend fun getHistoricalAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long,
    ): Either<Error, HistoricalAchBatchPagingResult>

    suspend fun getActiveAchBatchRecipients(
        userId: UserId,
        batchId: AchBatchId,
        offset: Long,
        limit: Long,
    ): Either<Error, ActiveAchBatchRecipientsPagingResult>

    /**
     * Historical recipients are looked up by a batch history event id, not by the batch id used
     * for active recipients.
     */
    suspend fun getHistoricalAchBatchRecipients(
        userId: UserId,
        historicalBatchId: AchBatchHistoryEventId,
        offset: Long,
        limit: Long,
    ): Either<Error, HistoricalAchBatchRecipientsPagingResult>

    /**
     * Failure type used only by getAchEntitlements; unlike Error, it carries a reason string.
     */
    data class SyncError(val failureReason: String)

    suspend fun getAchEntitlements(userId: UserId): Either<SyncError, AchEntitlements>

    suspend fun getAchBatchOffsetAccounts(
        userId: UserId,
        batchId: AchBatchId,
    ): Either<Error, NonEmptyList<AchOffsetAccount>>

    suspend fun getAchBatchEffectiveDates(
        userId: UserId,
        batchId: AchBatchId,
    ): Either<Error, NonEmptyList<LocalDate>>

    /**
     * Failure type of initiateAchBatch; its message may be null.
     */
    data class ErrorWithMessage(val message: String?)

    /**
     * Unlike the lookups returning NonEmptyList, a successful result here may be an empty list.
     */
    suspend fun getAchCompanies(userId: UserId): Either<Error, List<AchCompany>>

    suspend fun getAchCompanyAvailableSecCodes(
        userId: UserId,
        companyDetailsId: AchCompanyDetailsId,
    ): Either<Error, NonEmptyList<AchSecCode>>

    suspend fun initiateAchBatch(
        userId: UserId,
        request: InitiateAchBatchRequest,
    ): Either<ErrorWithMessage, InitiateAchBatchSuccess>

    suspend fun uninitiateAchBatch(userId: UserId, batchId: AchBatchId): Either<Error, Success>

    object Success

    /**
     * Single shared failure value with no detail, so callers cannot tell failure causes apart.
     */
    object Error
}
