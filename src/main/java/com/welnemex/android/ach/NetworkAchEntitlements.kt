/*
 * Holds, as kotlinx.serialization data classes, flags saying which ACH actions are allowed and
 * which batch and record fields may be set or edited. The top-level class nests these flag groups
 * with a daily limit. Normal and prenote batch edits share the EditBatch shape, and normal and
 * prenote record edits share EditRecord.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * Every property except providerSpecific lacks a default and so must be present when decoding; a
 * missing providerSpecific becomes an all-false ProviderSpecific. dailyLimit is kept as a String.
 */
@Serializable
internal data class NetworkAchEntitlements(
  val entitlements: Entitlements,
  val editBatch: EditBatch,
  val editPrenoteBatch: EditBatch,
  val createBatch: CreateBatch,
  val editRecord: EditRecord,
  val editPrenoteRecord: EditRecord,
  val dailyLimit: String,
  val providerSpecific: ProviderSpecific = ProviderSpecific()
) {
  /**
   * Action-level permissions; none has a default, so each key is required in the input.
   */
  @Serializable
  internal data class Entitlements(
    val viewBatchList: Boolean,
    val viewBatchDetails: Boolean,
    val viewHistoryList: Boolean,
    val viewHistoryDetails: Boolean,
    val downloadBatch: Boolean,
    val createNewBatch: Boolean,
    val createNewRecord: Boolean,
    val deleteBatch: Boolean,
    val deletePrenoteBatch: Boolean,
    val deleteRecord: Boolean,
    val deletePrenoteRecord: Boolean,
    val initiate: Boolean,
    val sameDay: Boolean,
    val importACH: Boolean,
    val upload: Boolean,
    val recurring: Boolean,
    val requireAdditionalApproval: Boolean,
    val taxPayment: Boolean
  )

  /**
   * Serves both editBatch and editPrenoteBatch.
   */
  @Serializable
  internal data class EditBatch(
    val batchName: Boolean,
    val achCompanyName: Boolean,
    val achCompanyId: Boolean,
    val entryDescription: Boolean,
    val discretionaryData: Boolean,
    val recurringSchedule: Boolean
  )

  @Serializable
  internal data class CreateBatch(
    val achCompanyId: Boolean,
    val secCode: Boolean,
    val entryDescription: Boolean,
    val discretionaryData: Boolean
  )

  /**
   * Serves both editRecord and editPrenoteRecord.
   */
  @Serializable
  internal data class EditRecord(
    val recipientName: Boolean,
    val recipientId: Boolean,
    val recipientAddenda: Boolean,
    val recipientRoutingNumber: Boolean,
    val recipientAccountType: Boolean,
    val recipientAccountNumber: Boolean,
    val recipientAmount: Boolean,
    val recipientTransactionType: Boolean,
    val status: Boolean,
    val preNote: Boolean
  )

  /**
   * Each flag defaults to false, so any subset of keys decodes, and an empty object gives
   * all-false.
   */
  @Serializable
  internal data class ProviderSpecific(
    val restricted: Boolean = false,
    val posId: Boolean = false,
    val disableTemplate: Boolean = false,
    val disablePayType: Boolean = false,
  )
}
