package com.welnemex.android.ach

import com.welnemex.android.ach.model.AchEntitlements
import java.math.BigDecimal

/**
 * The flags are read from the nested entitlements object, while dailyLimit and the sections are
 * read from the response itself.
 */
internal fun NetworkAchEntitlements.toDomain(): AchEntitlements {
    // The arguments are positional, so reordering the AchEntitlements constructor parameters would
    // silently swap values of the same type.
    return AchEntitlements(
        entitlements.viewBatchList,
        entitlements.viewBatchDetails,
        entitlements.viewHistoryList,
        entitlements.viewHistoryDetails,
        entitlements.downloadBatch,
        entitlements.createNewBatch,
        entitlements.createNewRecord,
        entitlements.deleteBatch,
        entitlements.deletePrenoteBatch,
        entitlements.deleteRecord,
        entitlements.deletePrenoteRecord,
        entitlements.initiate,
        entitlements.sameDay,
        entitlements.importACH,
        entitlements.upload,
        entitlements.recurring,
        entitlements.taxPayment,
        entitlements.requireAdditionalApproval,
        BigDecimal(dailyLimit),
        editBatch.toDomain(),
        editPrenoteBatch.toDomain(),
        createBatch.toDomain(),
        editRecord.toDomain(),
        editPrenoteRecord.toDomain(),
        providerSpecific.toDomain()
    )
}

/**
 * Maps the editable batch fields into the batch-edit entitlements model.
 */
internal fun NetworkAchEntitlements.EditBatch.toDomain() =
    AchEntitlements.EditBatchEntitlements(
        batchName,
        achCompanyName,
        achCompanyId,
        entryDescription,
        discretionaryData,
        recurringSchedule
    )

/**
 * Maps the fields allowed when creating a batch, including the SEC code.
 */
internal fun NetworkAchEntitlements.CreateBatch.toDomain() =
    AchEntitlements.CreateBatchEntitlements(
        achCompanyId,
        secCode,
        entryDescription,
        discretionaryData
    )

/**
 * Maps per-record edit permissions, covering recipient details, status and the pre-note flag.
 */
internal fun NetworkAchEntitlements.EditRecord.toDomain() =
    AchEntitlements.EditRecordEntitlements(
        recipientName,
        recipientId,
        recipientAddenda,
        recipientRoutingNumber,
        recipientAccountType,
        recipientAccountNumber,
        recipientAmount,
        recipientTransactionType,
        status,
        preNote
    )

/**
 * Maps the provider-specific restriction flags and POS id by position.
 */
internal fun NetworkAchEntitlements.ProviderSpecific.toDomain() =
    AchEntitlements.ProviderSpecificEntitlements(restricted, posId, disableTemplate, disablePayType)
