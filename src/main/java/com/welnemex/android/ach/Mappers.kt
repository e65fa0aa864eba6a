/*
 * Converts network response objects for ACH batches, batch recipients, companies and offset
 * accounts into domain models. Each paging response maps its results in order through the matching
 * element mapper and copies the more-results flag and total count unchanged, so an empty results
 * list yields an empty domain list. String codes from the server become enums through `when`
 * lookups that fall back to a catch-all value rather than throwing, except SEC codes for
 * companies, which fall back to null. The functions keep no shared state and can be called in any
 * order.
 */
package com.welnemex.android.ach

import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchBatchRecipientAccountType
import com.welnemex.android.ach.model.AchBatchRecipientStatus
import com.welnemex.android.ach.model.AchBatchRecipientTransactionType
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.AchOffsetAccountEncryptedAccountNumber
import com.welnemex.android.ach.model.AchOffsetAccountType
import com.welnemex.android.ach.model.AchRecordId
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.ActiveAchBatchRecipient
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatchRecipient
import com.welnemex.android.ach.network.ActiveAchBatchPagingResult
import com.welnemex.android.ach.network.ActiveAchBatchRecipientsPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchRecipientsPagingResult
import com.welnemex.android.utils.datetime.toLocalDate

/**
 * Raw ids are wrapped in typed id classes and amounts converted with toBigDecimal. The SEC code
 * stays a plain String but is uppercased, so "ppd" and "PPD" reach the domain model as the same
 * value.
 */
internal fun NetworkActiveAchBatch.toDomain(): ActiveAchBatch =
    ActiveAchBatch(
        achBatchId = AchBatchId(id),
        totalDebits = totalDebits.toBigDecimal(),
        totalCredits = totalCredits.toBigDecimal(),
        batchName = batchName,
        secCode = secCode.uppercase(),
        entryDescription = entryDescription,
        achCompanyName = achCompanyName,
        achCompanyId = achCompanyId,
        companyType = companyType.toAchCompanyType(),
        taxBatch = taxBatch,
        preNote = preNote,
        restricted = restricted,
        status = status.toActiveAchBatchStatus(),
        discretionaryData = discretionaryData
    )

/**
 * The totalNumberOfAvailableResults value is passed through as is and is not checked against
 * results.size.
 */
internal fun NetworkActiveAchBatchResponse.toDomain(): ActiveAchBatchPagingResult =
    ActiveAchBatchPagingResult(
        results = results.map { it.toDomain() },
        hasMoreResults = hasMoreResults,
        totalNumberOfAvailableResults = totalNumberOfAvailableResults
    )

/**
 * Matching is exact and case-sensitive: "offset" or "OFFSET" maps to NotRecognizedByClient, as
 * does any other string. The same mapping is reused for the offset account's offsetAccountType
 * field.
 */
internal fun String.toAchCompanyType(): AchCompanyType =
    when (this) {
        "Offset" -> AchCompanyType.Offset
        "Difference" -> AchCompanyType.Difference
        "Balance" -> AchCompanyType.Balance
        else -> AchCompanyType.NotRecognizedByClient
    }

/**
 * The wire value "PendingApproval" maps to Pending_Approval, so the enum name differs from the
 * server string. Unmatched values, including a differently cased "ready", fall back to Unknown
 * rather than NotRecognizedByClient.
 */
internal fun String.toActiveAchBatchStatus(): ActiveAchBatchStatus =
    when (this) {
        "Ready" -> ActiveAchBatchStatus.Ready
        "Processed" -> ActiveAchBatchStatus.Processed
        "PendingApproval" -> ActiveAchBatchStatus.Pending_Approval
        "Initiated" -> ActiveAchBatchStatus.Initiated
        else -> ActiveAchBatchStatus.Unknown
    }

/**
 * The history event id and the batch id are wrapped in separate typed ids, so one batch can appear
 * under several history event ids. As with active batches, the SEC code is only uppercased and not
 * validated.
 */
internal fun NetworkHistoricalAchBatch.toDomain() =
    HistoricalAchBatch(
        id = AchBatchHistoryEventId(id = id),
        batchId = AchBatchId(id = batchId),
        batchName = batchName,
        achCompanyName = achCompanyName,
        secCode = secCode.uppercase(),
        processedDate = processedDate.toLocalDate(),
        totalDebits = totalDebits.toBigDecimal(),
        totalCredits = totalCredits.toBigDecimal(),
        entryDescription = entryDescription,
        taxBatch = taxBatch,
        preNote = preNote,
        restricted = restricted
    )

internal fun NetworkHistoricalAchBatchResponse.toDomain(): HistoricalAchBatchPagingResult =
    HistoricalAchBatchPagingResult(
        results = results.map { it.toDomain() },
        hasMoreResults = hasMoreResults,
        totalNumberOfAvailableResults = totalNumberOfAvailableResults
    )

internal fun NetworkActiveAchBatchRecipientsResponse.toDomain() =
    ActiveAchBatchRecipientsPagingResult(
        results = results.map { it.toDomain() },
        hasMoreResults = hasMoreResults,
        totalNumberOfAvailableResults = totalNumberOfAvailableResults
    )

/**
 * Account type, transaction type and status each go through a case-sensitive lookup with a
 * NotRecognizedByClient fallback. Account and routing numbers are copied unchanged.
 */
internal fun NetworkActiveAchBatchRecipient.toDomain() =
    ActiveAchBatchRecipient(
        recordId = AchRecordId(recordId),
        recipientName = recipientName,
        recipientId = recipientId,
        recipientAmount = recipientAmount.toBigDecimal(),
        recipientAccountType = recipientAccountType.toAchBatchRecipientAccountType(),
        recipientAccountNumber = recipientAccountNumber,
        recipientRoutingNumber = recipientRoutingNumber,
        recipientTransactionType = recipientTransactionType.toAchBatchRecipientTransactionType(),
        recipientAddenda = recipientAddenda,
        status = status.toAchBatchRecipientStatus()
    )

/**
 * Only the lowercase strings "credit" and "debit" match, so "Credit" falls back to
 * NotRecognizedByClient. Both active and historical recipients use this function.
 */
internal fun String.toAchBatchRecipientTransactionType(): AchBatchRecipientTransactionType =
    when (this) {
        "credit" -> AchBatchRecipientTransactionType.Credit
        "debit" -> AchBatchRecipientTransactionType.Debit
        else -> AchBatchRecipientTransactionType.NotRecognizedByClient
    }

/**
 * "general_ledger" must match exactly, including the underscore. Unlike the offset account type
 * mapping, the input is not lowercased first.
 */
internal fun String.toAchBatchRecipientAccountType(): AchBatchRecipientAccountType =
    when (this) {
        "checking" -> AchBatchRecipientAccountType.Checking
        "savings" -> AchBatchRecipientAccountType.Savings
        "general_ledger" -> AchBatchRecipientAccountType.GeneralLedger
        "loan" -> AchBatchRecipientAccountType.Loan
        else -> AchBatchRecipientAccountType.NotRecognizedByClient
    }

internal fun String.toAchBatchRecipientStatus(): AchBatchRecipientStatus =
    when (this) {
        "active" -> AchBatchRecipientStatus.Active
        "hold" -> AchBatchRecipientStatus.Hold
        else -> AchBatchRecipientStatus.NotRecognizedByClient
    }

internal fun NetworkHistoricalAchBatchRecipientsResponse.toDomain() =
    HistoricalAchBatchRecipientsPagingResult(
        results = results.map { it.toDomain() },
        hasMoreResults = hasMoreResults,
        totalNumberOfAvailableResults = totalNumberOfAvailableResults
    )

/**
 * Only five fields are mapped. The historical recipient has no record id, routing number, addenda
 * or status.
 */
internal fun NetworkHistoricalAchBatchRecipient.toDomain() =
    HistoricalAchBatchRecipient(
        recipientName = recipientName,
        recipientAccountNumber = recipientAccountNumber,
        individualIdentificationNumber = individualIdentificationNumber,
        recipientAmount = recipientAmount.toBigDecimal(),
        recipientTransactionType = recipientTransactionType.toAchBatchRecipientTransactionType(),
    )

/**
 * secCode ends up null in two cases, when the server omits it and when it is not one of the
 * recognised codes. Callers therefore cannot tell a missing code from an unknown one. The domain
 * achCompanyName comes from the network uniqueName field.
 */
internal fun NetworkAchCompany.toDomain() =
    AchCompany(
        companyDetailsId = AchCompanyDetailsId(id = this.companyDetailsId),
        achCompanyName = this.uniqueName,
        achCompanyId = this.achCompanyId,
        secCode = this.secCode?.toAchSecCodeOrNull(),
        entryDescription = this.entryDescription,
        discretionaryData = this.discretionaryData,
        eligibleForTaxPayments = this.eligibleForTaxPayments
    )

/**
 * The input is uppercased before matching, so "web" maps to WEB. Returning null rather than a
 * fallback enum lets the nullable secCode in the company mapper hold either case.
 */
internal fun String.toAchSecCodeOrNull(): AchSecCode? =
    when (this.uppercase()) {
        "CCD" -> AchSecCode.CCD
        "CTX" -> AchSecCode.CTX
        "PPD" -> AchSecCode.PPD
        "TEL" -> AchSecCode.TEL
        "WEB" -> AchSecCode.WEB
        else -> null
    }

/**
 * Lowercasing first makes this lookup case-insensitive: "Checking" and "CHECKING" both map to
 * Checking. The recipient account type lookup does not do this.
 */
internal fun String.toAchOffsetAccountType() =
    when (this.lowercase()) {
        "checking" -> AchOffsetAccountType.Checking
        "savings" -> AchOffsetAccountType.Savings
        else -> AchOffsetAccountType.NotRecognizedByClient
    }

/**
 * Two different lookups are applied here. accountType goes through the case-insensitive
 * checking/savings mapping, while offsetAccountType reuses the case-sensitive company type
 * mapping. The encrypted account number is wrapped in its typed class without being decoded.
 */
internal fun NetworkAchOffsetAccount.toDomain() =
    AchOffsetAccount(
        encryptedAccountNumber = AchOffsetAccountEncryptedAccountNumber(this.encryptedAccountNumber),
        maskedOffsetAccountNumber = this.maskedOffsetAccountNumber,
        accountType = this.accountType.toAchOffsetAccountType(),
        name = this.name,
        isDefaultAccount = this.isDefaultAccount,
        offsetAccountType = this.offsetAccountType.toAchCompanyType()
    )
