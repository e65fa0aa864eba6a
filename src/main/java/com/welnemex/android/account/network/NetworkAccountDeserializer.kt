/*
 * Builds a NetworkAccount from one account JSON node, copying each field by key with a getter
 * chosen per field. Required values go through getText and getBoolean, and optional ones go
 * through the getNullable variants. The nested institution, regD and balance-calculation objects
 * are passed to getElement or getNullableElement with their target class. Balances, limits, rates
 * and dates are kept as text rather than converted to numbers or dates.
 */
package com.welnemex.android.account.network

import com.welnemex.android.institution.network.NetworkInstitution
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode

/**
 * This class is listed in AccountApi's deserializers, which is how it is supplied for
 * NetworkAccount.
 */
internal class NetworkAccountDeserializer :
    JsonNodeDeserializer<NetworkAccount>(NetworkAccount::class.java) {
    override fun deserialize(node: SafeJsonNode): NetworkAccount {
        // The model field type is read from the JSON key accountType. The status and accountStatus
        // fields come from two separate keys. Renaming fields on either side must keep these key
        // strings. formattedMetaData keeps the whole formattedMetaData value in its toString form
        // instead of mapping it to a type.
        return NetworkAccount(
            id = node.getText("id"),
            name = node.getText("name"),
            numbers = node.getText("numbers"),
            fetchedDate = node.getText("fetchedDate"),
            status = node.getText("status"),
            accountStatus = node.getText("accountStatus"),
            closedAccountAvailableUntil = node.getNullableText("closedAccountAvailableUntil"),
            accountHolderName = node.getNullableText("accountHolderName"),
            type = node.getText("accountType"),
            accountSubType = node.getNullableText("accountSubType"),
            canCreatePayments = node.getBoolean("canCreatePayments"),
            canTransferFrom = node.getBoolean("canTransferFrom"),
            hasRewards = node.getBoolean("hasRewards"),
            institution = node.getElement("institution", NetworkInstitution::class.java),
            hidden = node.getBoolean("hidden"),
            contributesToAggregateTotals = node.getBoolean("contributesToAggregateTotals"),
            lowFundsAlertEnabled = node.getBoolean("lowFundsAlertEnabled"),
            lowFundsAlertThreshold = node.getText("lowFundsAlertThreshold"),
            sortIndex = node.getNullableInt("sortIndex"),
            favorited = node.getNullableBoolean("favorited"),
            balance = node.getText("balance"),
            availableBalance = node.getNullableText("availableBalance"),
            availableCredit = node.getNullableText("availableCredit"),
            creditLimit = node.getNullableText("creditLimit"),
            paymentDueDate = node.getNullableText("paymentDueDate"),
            paymentDueAmount = node.getNullableText("paymentDueAmount"),
            minimumPaymentDue = node.getNullableText("minimumPaymentDue"),
            interestRate = node.getNullableText("interestRate"),
            originationDate = node.getNullableText("originationDate"),
            principalAmount = node.getNullableText("principalAmount"),
            interestBalance = node.getNullableText("interestBalance"),
            payoffBalance = node.getNullableText("payoffBalance"),
            formattedMetaData = node.get("formattedMetaData").toString(),
            regD = node.getElement("regD", NetworkRegDConfiguration::class.java),
            availableBalanceCalculationIncludes = node.getNullableElement("availableBalanceCalculationIncludes", NetworkAvailableBalanceCalculationIncludes::class.java)
        )
    }
}
