/*
 * Holds one institution's feature switches and related text as decoded through
 * kotlinx.serialization. It adds no behavior beyond data-class equality, copying and the generated
 * serializer.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every property without a default as required. Input missing any
 * plain Boolean, or the non-null Strings changeAddress and runningBalance, fails to decode. When
 * absent, the nullable Strings become null and changePreferredName becomes false. changeAddress
 * and runningBalance hold free-form text rather than flags, so readers interpret their values
 * themselves.
 */
@Serializable
data class NetworkInstitutionAbilities(
    val billPay: Boolean,
    val billPayEnrollment: Boolean,
    val billPaySync: Boolean,
    val accountToAccount: Boolean,
    val alternateAccountTransferFlow: Boolean,
    val rdc: Boolean,
    val rdcOnboardingEnabled: Boolean,
    val rdcOnboardingByAccountsEnabled: Boolean,
    val clientSideRDCProvider: String? = null,
    val externalAccounts: Boolean,
    val separateBillPayAccounts: Boolean,
    val transferHoursMessage: String? = null,
    val rdcDisclaimer: String? = null,
    val payeeCreation: Boolean,
    val payeeEditP2PSMS: Boolean,
    val p2pEnabled: Boolean,
    val payAnIndividualBillPay: Boolean,
    val paymentCardManagement: Boolean,
    val allowSSNSignup: Boolean,
    val requiresUserProfile: Boolean,
    val checkImagesEnabled: Boolean,
    val schedulableTransfers: Boolean,
    val switchUserEnabled: Boolean,
    val externalTransferOutbound: Boolean,
    val externalTransferInbound: Boolean,
    val documents: Boolean,
    val twoFAEnabled: Boolean,
    val twoFAPhoneValidation: Boolean,
    val cutOffTime: String? = null,
    val additionalMessage: String? = null,
    val passwordManagement: Boolean,
    val selfEnrollment: Boolean,
    val selfRecovery: Boolean,
    val memberToMemberTransfers: Boolean,
    val alertsEnabled: Boolean,
    val conversations: Boolean,
    val changeUsername: Boolean,
    val changeAddress: String,
    val changeEmail: Boolean,
    val changePhone: Boolean,
    val changeAccountName: Boolean,
    val changePreferredName: Boolean = false,
    val advancedCardControls: Boolean,
    val runningBalance: String,
    val zelle: String? = null,
    val travelNotices: Boolean,
    val adsEnabled: Boolean,
    val userManagement: Boolean,
    val ach: Boolean,
    val creditCardPayments: Boolean,
    val creditCardControls: Boolean
)
