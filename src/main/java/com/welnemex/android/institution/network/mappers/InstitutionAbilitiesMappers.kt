package com.welnemex.android.institution.network.mappers

import arrow.core.toOption
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.ZelleAbility
import com.welnemex.android.institution.network.NetworkInstitutionAbilities
import com.welnemex.android.institution.network.toChangeAddressMethod
import com.welnemex.android.institution.network.toRdcProvider
import com.welnemex.android.institution.network.toRunningBalanceType
import com.welnemex.android.institution.network.toZelleAbility
import com.welnemex.android.utils.datetime.toInstant

/**
 * Several domain fields are renamed from their network names. For example,
 * rdcOnboardingByAccountsEnabled becomes rdcOnboardingByAccount and documents
 * becomes electronicDocumentsEnabled. canShowPsd2 and requiresUserProfile are both set from
 * requiresUserProfile. A null cutOffTime or additionalMessage becomes None, and a null zelle
 * becomes ZelleAbility.NONE instead of being passed to toZelleAbility. cutOffTime is stored as
 * epoch milliseconds.
 */
fun NetworkInstitutionAbilities.toDomain() = InstitutionAbilitiesVo(
    billPayEnabled = billPay,
    billPayEnrollment = billPayEnrollment,
    billPaySync = billPaySync,
    accountToAccountEnabled = accountToAccount,
    alternateAccountTransferFlow = alternateAccountTransferFlow,
    rdcEnabled = rdc,
    rdcOnboardingEnabled = rdcOnboardingEnabled,
    rdcOnboardingByAccount = rdcOnboardingByAccountsEnabled,
    rdcProvider = clientSideRDCProvider.toRdcProvider(),
    externalAccountsEnabled = externalAccounts,
    separateBillPayAccounts = separateBillPayAccounts,
    transferHoursMessage = transferHoursMessage,
    rdcDisclaimer = rdcDisclaimer,
    payeeCreation = payeeCreation,
    payeeEditP2PSMS = payeeEditP2PSMS,
    p2pEnabled = p2pEnabled,
    payAnIndividualBillPay = payAnIndividualBillPay,
    paymentCardManagement = paymentCardManagement,
    allowSSNSignup = allowSSNSignup,
    canShowPsd2 = requiresUserProfile,
    requiresUserProfile = requiresUserProfile,
    checkImagesEnabled = checkImagesEnabled,
    schedulableTransfers = schedulableTransfers,
    switchUserEnabled = switchUserEnabled,
    externalTransferOutbound = externalTransferOutbound,
    externalTransferInbound = externalTransferInbound,
    electronicDocumentsEnabled = documents,
    twoFAEnabled = twoFAEnabled,
    twoFAPhoneValidation = twoFAPhoneValidation,
    internalTransferCutOffTime = cutOffTime?.toInstant()?.toEpochMilli().toOption(),
    internalTransferAdditionalMessage = additionalMessage.toOption(),
    passwordManagement = passwordManagement,
    selfEnrollment = selfEnrollment,
    selfRecovery = selfRecovery,
    memberToMemberTransfers = memberToMemberTransfers,
    alertsEnabled = alertsEnabled,
    conversationsEnabled = conversations,
    changeUsernameEnabled = changeUsername,
    changeAddressMethod = changeAddress.toChangeAddressMethod(),
    changeEmail = changeEmail,
    changePhone = changePhone,
    changeAccountName = changeAccountName,
    changePreferredName = changePreferredName,
    advancedCardControls = advancedCardControls,
    runningBalance = runningBalance.toRunningBalanceType(),
    zelle = zelle.toOption().fold({ZelleAbility.NONE}) { it.toZelleAbility() },
    travelNotices = travelNotices,
    adsEnabled = adsEnabled,
    achEnabled = ach,
    userManagement = userManagement,
    nativeFullServiceCreditCardPaymentsEnabled = creditCardPayments,
    creditCardControls = creditCardControls
)
