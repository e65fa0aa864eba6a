/*
 * Holds one account's identity, status, display and alert settings, and balance, credit and loan
 * figures as an immutable value that also serves as AccountEnrichmentData. The metaData property
 * is not a constructor field: it is built in the class body by deserializing formattedMetaData
 * each time an instance is constructed.
 */
package com.welnemex.android.account.model

import arrow.core.Option
import com.welnemex.android.account.network.AccountMetaDataDeserializer
import com.welnemex.android.institution.model.InstitutionId
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate

/**
 * Absent values are modelled two ways: the dates use nullable LocalDate, while the holder name,
 * sortIndex, subType and most amounts use Option. Because metaData lives in the body, the
 * generated copy() runs the deserializer again on formattedMetaData, and toString() and the
 * componentN() functions leave metaData out.
 */
data class Account(

    override val id: AccountId,

    val name: String,

    val numbers: String,

    override val fetchedDate: Instant,

    val aggregationStatus: AccountAggregationStatus,

    val accountStatus: AccountStatus,

    val availableUntilDate: LocalDate?,

    val accountHolderName: Option<String>,

    override val type: AccountType,

    override val subType: Option<String>,

    val canCreatePayments: Boolean,

    val canTransferFrom: Boolean,

    val hasRewards: Boolean,

    val institutionId: InstitutionId,

    val showInApp: Boolean,

    val showBalanceAndActivity: Boolean,

    val lowFundsAlertEnabled: Boolean,

    val lowFundsAlertThreshold: BigDecimal,

    val sortIndex: Option<Int>,

    val favorite: Boolean,

    val regDConfiguration: RegDConfiguration,

    override val balance: BigDecimal,

    override val availableBalance: Option<BigDecimal>,

    override val availableCredit: Option<BigDecimal>,

    override val creditLimit: Option<BigDecimal>,

    override val paymentDueDate: LocalDate?,

    override val paymentDueAmount: Option<BigDecimal>,

    override val minimumPaymentDue: Option<BigDecimal>,

    override val interestRate: Option<BigDecimal>,

    override val originationDate: LocalDate?,

    override val principalAmount: Option<BigDecimal>,

    override val interestBalance: Option<BigDecimal>,

    override val payoffBalance: Option<BigDecimal>,

    @JvmField
    val formattedMetaData: String,

    val holdAmount: Option<BigDecimal>,

    val floatAmount: Option<BigDecimal>,

    val accruedInterest: Option<BigDecimal>,

    val availableSweepAmount: Option<BigDecimal>,

    val overdraftProtectionAmount: Option<BigDecimal>,

    val overdraftLimit: Option<BigDecimal>,

    val bounceProtectionAmount: Option<BigDecimal>

) : AccountEnrichmentData {

    // Parsed once from formattedMetaData; not part of equals/hashCode
    @Transient
    val metaData: AccountMetaData = AccountMetaDataDeserializer.deserialize(formattedMetaData)

}
