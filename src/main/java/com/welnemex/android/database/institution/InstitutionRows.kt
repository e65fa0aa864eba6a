/*
 * Maps institution rows to the Institution and PrimaryInstitution models and back. asInstitution
 * reads just the two columns. asPrimaryInstitution parses DETAILS and takes the links from its
 * caller. toDatabase fills the columns and builds DETAILS through detailsJson and putAbilities.
 * Each key written by detailsJson and putAbilities is read back under the same name by
 * asPrimaryInstitution and toAbilities, so a key renamed or added on one side must change on the
 * other. Reads go through three helpers: string and boolean fail on a missing key, while
 * stringOrNull returns null.
 */
package com.welnemex.android.database.institution

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionMessages
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.SmallBusinessSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.model.ZelleAbility
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal

/*
 * An institution row holds its id and name in columns. The primary institution also keeps the
 * rest of what it is (abilities, settings, messages, fees) as one JSON object in DETAILS; its
 * links are stored by the institution link data source instead.
 */

fun asInstitution(cursor: Cursor) = Institution(
    id = InstitutionId(cursor.getString(InstitutionTable.WELNEMEX_ID)),
    name = cursor.getString(InstitutionTable.NAME),
)

/**
 * Needs a cursor on a row whose DETAILS holds a JSON object. parseToJsonElement throws on
 * malformed text, and jsonObject throws when the top level is not an object. The object is the
 * receiver of the with block, so the bare string, boolean, stringOrNull, get and getValue calls
 * below read its top-level keys.
 */
fun asPrimaryInstitution(cursor: Cursor, links: List<InstitutionLink>): PrimaryInstitution =
    with(Json.parseToJsonElement(cursor.getString(InstitutionTable.DETAILS)).jsonObject) {
        // Required fields use string, boolean or getValue and throw when their key is absent.
        // Optional fields use stringOrNull, where a missing key and a JSON null both give null,
        // and toOption turns that into None. The fees go back through BigDecimal's string
        // constructor, so "2.50" written by detailsJson reads as 2.50 with its scale of two kept.
        PrimaryInstitution(
            id = InstitutionId(cursor.getString(InstitutionTable.WELNEMEX_ID)),
            name = cursor.getString(InstitutionTable.NAME),
            routingNumber = stringOrNull("routingNumber")?.let(::RoutingNumber),
            phoneNumber = stringOrNull("phoneNumber"),
            contactEmail = stringOrNull("contactEmail"),
            contactHtml = stringOrNull("contactHtml").toOption(),
            privacyPolicyUrl = stringOrNull("privacyPolicyUrl").toOption(),
            abilities = getValue("abilities").jsonObject.toAbilities(),
            institutionLinks = links,
            balanceSettings = getValue("balanceSettings").jsonArray.map { element ->
                with(element.jsonObject) {
                    // Only visible has a default here: an entry without that key reads as visible.
                    // BalanceType.valueOf throws IllegalArgumentException for a type name the enum
                    // lacks, and the resulting list keeps the array's order.
                    InstitutionBalanceSettings(BalanceType.valueOf(string("type")), string("label"), boolean("primary"), get("visible")?.jsonPrimitive?.boolean ?: true)
                }
            },
            messages = with(getValue("messages").jsonObject) {
                // Only accountIdentifierLabelText may be missing or null, and then it becomes an
                // empty string; the other five messages are required.
                InstitutionMessages(
                    accountOpeningLinksLabelText = string("accountOpeningLinksLabelText"),
                    availableBalanceMessage = string("availableBalanceMessage"),
                    addressChangeRequestText = string("addressChangeRequestText"),
                    lostStolenCardText = string("lostStolenCardText"),
                    cardReorderMessage = string("cardReorderMessage"),
                    accountIdentifierLabelText = stringOrNull("accountIdentifierLabelText").orEmpty(),
                )
            },
            smallBusinessSettings = SmallBusinessSettings(boolean("achBatchEnabled"), WireType.valueOf(string("wireType"))),
            regDSettings = RegDSettings(getValue("regDCountTotal").jsonPrimitive.int, string("regDLimitsText")),
            transferMemoSettings = TransferMemoSettings(boolean("transferMemoImmediateInternal")),
            transferFee = stringOrNull("transferFee")?.let(::BigDecimal).toOption(),
            billPayFee = stringOrNull("billPayFee")?.let(::BigDecimal).toOption(),
            billPayP2PFee = stringOrNull("billPayP2PFee")?.let(::BigDecimal).toOption(),
            accountNameCharLimit = stringOrNull("accountNameCharLimit")?.toInt().toOption(),
            hasAccountRecovery = boolean("hasAccountRecovery"),
            debitCardReportLost = boolean("debitCardReportLost"),
            debitCardReportStolen = boolean("debitCardReportStolen"),
            debitCardReorder = boolean("debitCardReorder"),
            debitCardActivation = boolean("debitCardActivation"),
        )
    }

/**
 * Builds the primary institution's full row with IS_PRIMARY set to 1. Links are written to neither
 * a column nor DETAILS, so a caller of asPrimaryInstitution must fetch them separately.
 */
fun PrimaryInstitution.toDatabase() = DatabaseColumnContentValues().apply {
    put(InstitutionTable.WELNEMEX_ID, id.id)
    put(InstitutionTable.NAME, name)
    put(InstitutionTable.IS_PRIMARY, 1)
    // JsonObject.toString gives JSON text that Json.parseToJsonElement in asPrimaryInstitution
    // reads back.
    put(InstitutionTable.DETAILS, detailsJson().toString())
}

/**
 * Null values go in as JSON null through the nullable put overloads, and stringOrNull on the read
 * side returns them as null. An Option is unwrapped with orNull first, so None and a missing value
 * are stored alike.
 */
private fun PrimaryInstitution.detailsJson() = buildJsonObject {
    // Stores the routing number's bare value; the read side wraps it in RoutingNumber again.
    put("routingNumber", routingNumber?.value)
    put("phoneNumber", phoneNumber)
    put("contactEmail", contactEmail)
    put("contactHtml", contactHtml.orNull())
    put("privacyPolicyUrl", privacyPolicyUrl.orNull())
    put("abilities", buildJsonObject { putAbilities(abilities) })
    // Writes one object per setting, in list order. visible is always written, even though the
    // read side has a default for it.
    put("balanceSettings", buildJsonArray {
        balanceSettings.forEach { setting ->
            add(buildJsonObject {
                // Enums are stored by name and read with valueOf, so renaming a constant makes
                // valueOf throw on rows already stored.
                put("type", setting.type.name)
                put("label", setting.label)
                put("primary", setting.primary)
                put("visible", setting.visible)
            })
        }
    })
    put("messages", buildJsonObject {
        put("accountOpeningLinksLabelText", messages.accountOpeningLinksLabelText)
        put("availableBalanceMessage", messages.availableBalanceMessage)
        put("addressChangeRequestText", messages.addressChangeRequestText)
        put("lostStolenCardText", messages.lostStolenCardText)
        put("cardReorderMessage", messages.cardReorderMessage)
        put("accountIdentifierLabelText", messages.accountIdentifierLabelText)
    })
    // The small business, Reg D and transfer memo settings are stored as flat top-level keys, not
    // as nested objects. asPrimaryInstitution rebuilds each settings object from these keys.
    put("achBatchEnabled", smallBusinessSettings.achBatchEnabled)
    put("wireType", smallBusinessSettings.wireType.name)
    // Written as a JSON number and read back with jsonPrimitive.int, which throws when the stored
    // content is not a whole number in Int range.
    put("regDCountTotal", regDSettings.countTotal)
    put("regDLimitsText", regDSettings.limitsText)
    put("transferMemoImmediateInternal", transferMemoSettings.immediateInternal)
    // Fees are stored as plain-notation strings, so a value with a negative scale, such as 1E+1,
    // is written as "10".
    put("transferFee", transferFee.orNull()?.toPlainString())
    put("billPayFee", billPayFee.orNull()?.toPlainString())
    put("billPayP2PFee", billPayP2PFee.orNull()?.toPlainString())
    // Stored as a string, not a JSON number, and read back with toInt: a limit of 30 goes out as
    // "30" and comes back as 30.
    put("accountNameCharLimit", accountNameCharLimit.orNull()?.toString())
    // Written unconditionally, because the read side treats each of these five flags as required.
    put("hasAccountRecovery", hasAccountRecovery)
    put("debitCardReportLost", debitCardReportLost)
    put("debitCardReportStolen", debitCardReportStolen)
    put("debitCardReorder", debitCardReorder)
    put("debitCardActivation", debitCardActivation)
}

/**
 * Fills the builder passed in by detailsJson, so these keys sit inside the nested abilities object
 * rather than at the top level.
 */
private fun JsonObjectBuilder.putAbilities(abilities: InstitutionAbilitiesVo) = with(abilities) {
    put("billPayEnabled", billPayEnabled)
    put("billPayEnrollment", billPayEnrollment)
    put("billPaySync", billPaySync)
    put("accountToAccountEnabled", accountToAccountEnabled)
    put("alternateAccountTransferFlow", alternateAccountTransferFlow)
    put("rdcEnabled", rdcEnabled)
    put("rdcOnboardingEnabled", rdcOnboardingEnabled)
    put("rdcOnboardingByAccount", rdcOnboardingByAccount)
    // The enum fields rdcProvider, changeAddressMethod, runningBalance and zelle are stored by
    // name and read back with valueOf.
    put("rdcProvider", rdcProvider.name)
    put("externalAccountsEnabled", externalAccountsEnabled)
    put("separateBillPayAccounts", separateBillPayAccounts)
    // transferHoursMessage and rdcDisclaimer may be null; a null is stored as JSON null, which
    // toAbilities reads back as null.
    put("transferHoursMessage", transferHoursMessage)
    put("rdcDisclaimer", rdcDisclaimer)
    put("payeeCreation", payeeCreation)
    put("payeeEditP2PSMS", payeeEditP2PSMS)
    put("p2pEnabled", p2pEnabled)
    put("payAnIndividualBillPay", payAnIndividualBillPay)
    put("paymentCardManagement", paymentCardManagement)
    put("allowSSNSignup", allowSSNSignup)
    put("canShowPsd2", canShowPsd2)
    put("requiresUserProfile", requiresUserProfile)
    put("checkImagesEnabled", checkImagesEnabled)
    put("schedulableTransfers", schedulableTransfers)
    put("switchUserEnabled", switchUserEnabled)
    put("externalTransferOutbound", externalTransferOutbound)
    put("externalTransferInbound", externalTransferInbound)
    put("electronicDocumentsEnabled", electronicDocumentsEnabled)
    put("twoFAEnabled", twoFAEnabled)
    put("twoFAPhoneValidation", twoFAPhoneValidation)
    // Both are Options unwrapped with orNull, so None is stored as JSON null. toAbilities parses
    // the cutoff time's text with toLong, so the value written must print as a whole number.
    put("internalTransferCutOffTime", internalTransferCutOffTime.orNull())
    put("internalTransferAdditionalMessage", internalTransferAdditionalMessage.orNull())
    put("passwordManagement", passwordManagement)
    put("selfEnrollment", selfEnrollment)
    put("selfRecovery", selfRecovery)
    put("memberToMemberTransfers", memberToMemberTransfers)
    put("alertsEnabled", alertsEnabled)
    put("conversationsEnabled", conversationsEnabled)
    put("changeUsernameEnabled", changeUsernameEnabled)
    put("changeAddressMethod", changeAddressMethod.name)
    put("changeEmail", changeEmail)
    put("changePhone", changePhone)
    put("changeAccountName", changeAccountName)
    // toAbilities reads this flag as false when its key is missing; every other boolean in the
    // abilities is required.
    put("changePreferredName", changePreferredName)
    put("advancedCardControls", advancedCardControls)
    put("runningBalance", runningBalance.name)
    put("zelle", zelle.name)
    put("travelNotices", travelNotices)
    put("adsEnabled", adsEnabled)
    put("achEnabled", achEnabled)
    put("userManagement", userManagement)
    put("nativeFullServiceCreditCardPaymentsEnabled", nativeFullServiceCreditCardPaymentsEnabled)
    put("creditCardControls", creditCardControls)
}

/**
 * Each boolean call throws when its key is missing or its content is not a boolean. A stored
 * object that lacks any required key therefore makes the whole asPrimaryInstitution call throw.
 */
private fun JsonObject.toAbilities() = InstitutionAbilitiesVo(
    billPayEnabled = boolean("billPayEnabled"),
    billPayEnrollment = boolean("billPayEnrollment"),
    billPaySync = boolean("billPaySync"),
    accountToAccountEnabled = boolean("accountToAccountEnabled"),
    alternateAccountTransferFlow = boolean("alternateAccountTransferFlow"),
    rdcEnabled = boolean("rdcEnabled"),
    rdcOnboardingEnabled = boolean("rdcOnboardingEnabled"),
    rdcOnboardingByAccount = boolean("rdcOnboardingByAccount"),
    rdcProvider = RdcProvider.valueOf(string("rdcProvider")),
    externalAccountsEnabled = boolean("externalAccountsEnabled"),
    separateBillPayAccounts = boolean("separateBillPayAccounts"),
    transferHoursMessage = stringOrNull("transferHoursMessage"),
    rdcDisclaimer = stringOrNull("rdcDisclaimer"),
    payeeCreation = boolean("payeeCreation"),
    payeeEditP2PSMS = boolean("payeeEditP2PSMS"),
    p2pEnabled = boolean("p2pEnabled"),
    payAnIndividualBillPay = boolean("payAnIndividualBillPay"),
    paymentCardManagement = boolean("paymentCardManagement"),
    allowSSNSignup = boolean("allowSSNSignup"),
    canShowPsd2 = boolean("canShowPsd2"),
    requiresUserProfile = boolean("requiresUserProfile"),
    checkImagesEnabled = boolean("checkImagesEnabled"),
    schedulableTransfers = boolean("schedulableTransfers"),
    switchUserEnabled = boolean("switchUserEnabled"),
    externalTransferOutbound = boolean("externalTransferOutbound"),
    externalTransferInbound = boolean("externalTransferInbound"),
    electronicDocumentsEnabled = boolean("electronicDocumentsEnabled"),
    twoFAEnabled = boolean("twoFAEnabled"),
    twoFAPhoneValidation = boolean("twoFAPhoneValidation"),
    internalTransferCutOffTime = stringOrNull("internalTransferCutOffTime")?.toLong().toOption(),
    internalTransferAdditionalMessage = stringOrNull("internalTransferAdditionalMessage").toOption(),
    passwordManagement = boolean("passwordManagement"),
    selfEnrollment = boolean("selfEnrollment"),
    selfRecovery = boolean("selfRecovery"),
    memberToMemberTransfers = boolean("memberToMemberTransfers"),
    alertsEnabled = boolean("alertsEnabled"),
    conversationsEnabled = boolean("conversationsEnabled"),
    changeUsernameEnabled = boolean("changeUsernameEnabled"),
    changeAddressMethod = ChangeAddressMethod.valueOf(string("changeAddressMethod")),
    changeEmail = boolean("changeEmail"),
    changePhone = boolean("changePhone"),
    changeAccountName = boolean("changeAccountName"),
    changePreferredName = get("changePreferredName")?.jsonPrimitive?.boolean ?: false,
    advancedCardControls = boolean("advancedCardControls"),
    runningBalance = RunningBalanceType.valueOf(string("runningBalance")),
    zelle = ZelleAbility.valueOf(string("zelle")),
    travelNotices = boolean("travelNotices"),
    adsEnabled = boolean("adsEnabled"),
    achEnabled = boolean("achEnabled"),
    userManagement = boolean("userManagement"),
    nativeFullServiceCreditCardPaymentsEnabled = boolean("nativeFullServiceCreditCardPaymentsEnabled"),
    creditCardControls = boolean("creditCardControls"),
)

/**
 * A missing key or a JSON null gives null; a value that is an object or an array makes
 * jsonPrimitive throw.
 */
private fun JsonObject.stringOrNull(key: String): String? = get(key)?.jsonPrimitive?.contentOrNull

/**
 * getValue throws NoSuchElementException for a missing key. A JSON null is not rejected; it
 * returns the text null.
 */
private fun JsonObject.string(key: String): String = getValue(key).jsonPrimitive.content

/**
 * Throws when the key is missing or when its content is not a boolean.
 */
private fun JsonObject.boolean(key: String): Boolean = getValue(key).jsonPrimitive.boolean
