/*
 * Holds the few account fields the response carries. It turns them into a NetworkAccount by
 * filling every other field with fixed placeholder values.
 */
package com.welnemex.android.task.network

import com.welnemex.android.account.network.NetworkAccount
import com.welnemex.android.account.network.NetworkRegDConfiguration
import com.welnemex.android.institution.network.NetworkInstitution

/**
 * A stripped down version of [NetworkAccount] that is populated with default values.
 */
data class PartialNetworkAccount(
    val id: String,
    val name: String,
    val numbers: String,
    val institution: NetworkInstitution
) {
    /**
     * Only id, name, numbers and institution come from the response. Balances and the alert
     * threshold are "0.00" strings, and fetchedDate is the Unix epoch. Every permission,
     * visibility and alert flag is false except contributesToAggregateTotals, which is true. regD
     * is unrestricted with a null count.
     */
    fun toNetworkAccountWithDefaults(): NetworkAccount =
        NetworkAccount(
            id = id,
            name = name,
            numbers = numbers,
            fetchedDate = "1970-01-01T00:00:00.000Z",
            status = "Normal",
            accountStatus = "Open",
            type = "Unknown",
            institution = institution,
            canCreatePayments = false,
            canTransferFrom = false,
            hasRewards = false,
            contributesToAggregateTotals = true,
            hidden = false,
            favorited = false,
            lowFundsAlertEnabled = false,
            availableBalance = "0.00",
            balance = "0.00",
            lowFundsAlertThreshold = "0.00",
            regD = NetworkRegDConfiguration(
                restricted = false,
                count = null
            ),
            formattedMetaData = "{}"
        )
}
