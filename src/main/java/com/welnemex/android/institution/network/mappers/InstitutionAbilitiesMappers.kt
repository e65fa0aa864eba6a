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
 * rdcOnboardingByAccountsEnabled becomes rdcOnboardingByAccount and memberToMemberTransfers
 * becomes memberToMember. canShowPsd2 and requiresUserProfile are both set from
 * requiresUserProfile. A null cutOffTime or additionalMessage becomes None, and a null zelle
 * becomes ZelleAbility.NONE instead of being passed to toZelleAbility. cutOffTime is stored as
 * epoch milliseconds.
 */
fun NetworkInstitutionAbilities.toDomain() = InstitutionAbilitiesVo(
    billPay = billPay,
    billPayEnrollment = billPayEnrollment,
    billPaySync = billPaySync,
    accountToAccount = accountToAccount,
    alternateAccountTransferFlow = alternateAccountTransferFlow,
    rdc = rdc,
    rdcOnboardingEnabled = rdcOnboardingEnabled,
    rdcOnboardingByAccount = rdcOnboardingByAccountsEnabled,
    rdcProvider = clientSideRDCProvider.toRdcProvider(),
    externalAccounts = externalAccounts,
    separateBillPayAccounts = separateBillPayAccounts,
    transferHoursMessage = transferHoursMessage,
    rdcDisclaimer = rdcDisclaimer,
    payeeCreation = payeeCreation,
    payeeTypeLegacyP2p = payeeEditP2PSMS,
    p2PEnabled = p2pEnabled,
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
    documents = documents,
    twoFAEnabled = twoFAEnabled,
    twoFAPhoneValidation = twoFAPhoneValidation,
    cutOffTimeEpochMillis = cutOffTime?.toInstant()?.toEpochMilli().toOption(),
    additionalMessage = additionalMessage.toOption(),
    passwordManagement = passwordManagement,
    selfEnrollment = selfEnrollment,
    selfRecovery = selfRecovery,
    memberToMember = memberToMemberTransfers,
    alertsEnabled = alertsEnabled,
    conversations = conversations,
    changeUsernameEnabled = changeUsername,
    changeAddressMethod = changeAddress.toChangeAddressMethod(),
    changeEmail = changeEmail,
    changePhone = changePhone,
    changeAccountName = changeAccountName,
    advancedCardControls = advancedCardControls,
    runningBalanceType = runningBalance.toRunningBalanceType(),
    zelle = zelle.toOption().fold({ZelleAbility.NONE}) { it.toZelleAbility() },
    travelNoticesEnabled = travelNotices,
    adsEnabled = adsEnabled,
    ach = ach,
    userManagement = userManagement,
    creditCardPayments = creditCardPayments,
    creditCardControls = creditCardControls
)
