package com.welnemex.android.document.model

import arrow.core.Option
import java.math.BigDecimal

/**
 * The institution's electronic documents offer. documentStartDate is the earliest document date,
 * in epoch milliseconds.
 */
data class InstitutionDocumentsSettings(
    val supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
    val enrollmentFlow: DocumentsEnrollmentFlow,
    val enrollmentMessage: String,
    val paperDeliveryFee: BigDecimal?,
    val supportedNotificationMethods: Set<DocumentsNotificationMethod>,
    val documentTypes: Set<DocumentType>,
    val documentStartDate: Long,
    val documentsNativeEnrollmentSSO: Boolean,
    val documentsTitle: String,
    val maximumConcurrentAccounts: Int,
)

/**
 * Users can enroll when the institution offers any delivery other than paper only.
 */
val InstitutionDocumentsSettings.isEnrollmentEnabled: Boolean
    get() = supportedDeliveryMethods.any { it != DocumentsDeliveryMethod.PAPER }

fun isEnrollmentEnabled(institutionDocumentsSettings: Option<InstitutionDocumentsSettings>): Boolean =
    institutionDocumentsSettings.fold({ false }, { it.isEnrollmentEnabled })
