package com.welnemex.android.ach.presentation

import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel

/**
 * A processed batch has gone through and belongs to the history; every other status still waits
 * on the user or the bank.
 */
val ActiveAchBatchDisplayModel.isActive: Boolean
    get() = batch.status != ActiveAchBatchStatus.Processed

/**
 * Applies the institution's display entitlements to a row: the point-of-sale id is the batch id
 * shown beside the company, a row without template names shows the entry description, and the pay
 * type is the SEC code.
 */
fun ActiveAchBatchDisplayModel.toActiveAchBatchDisplayModel(
    showPointOfSaleId: Boolean,
    showTemplateName: Boolean,
    showPayType: Boolean,
): ActiveAchBatchDisplayModel {
    val (name, type, companyName) = with(batch) {
        displayTexts(batchName, entryDescription, secCode, achCompanyName, achBatchId.id, showPointOfSaleId, showTemplateName, showPayType)
    }
    return copy(name = name, type = type, companyName = companyName)
}

/**
 * The same display entitlements as the active rows, with the batch the event belongs to as its
 * point-of-sale id.
 */
fun HistoricalAchBatchDisplayModel.toHistoricalAchBatchDisplayModel(
    showPointOfSaleId: Boolean,
    showTemplateName: Boolean,
    showPayType: Boolean,
): HistoricalAchBatchDisplayModel {
    val (name, type, companyName) = with(batch) {
        displayTexts(batchName, entryDescription, secCode, achCompanyName, batchId.id, showPointOfSaleId, showTemplateName, showPayType)
    }
    return copy(name = name, type = type, companyName = companyName)
}

private fun displayTexts(
    batchName: String,
    entryDescription: String,
    secCode: String,
    companyName: String,
    pointOfSaleId: String,
    showPointOfSaleId: Boolean,
    showTemplateName: Boolean,
    showPayType: Boolean,
) = Triple(
    if (showTemplateName) batchName else entryDescription,
    if (showPayType) secCode else "",
    if (showPointOfSaleId) "$companyName ($pointOfSaleId)" else companyName,
)
