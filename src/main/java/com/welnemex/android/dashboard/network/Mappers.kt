/*
 * Converts dashboard data between the server's string-based network objects and the app's domain
 * models, in both directions. Enum values map to and from fixed lowercase or camelCase strings,
 * and any unrecognised incoming string throws an IllegalStateException through error() rather than
 * falling back to a default. Card parsing splits into plugin and standard cards based on the
 * parsed type. The configuration mappers compose the smaller mappers, so a bad value anywhere in a
 * response fails the whole conversion.
 */
package com.welnemex.android.dashboard.network

import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardConfiguration
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.model.DashboardPluginCardAction

/**
 * The when has no else branch, so adding a new enum constant will not compile until it gets a
 * string here.
 */
fun DashboardAccountMode.toNetwork() = when (this) {
    DashboardAccountMode.AUTO -> "auto"
    DashboardAccountMode.COMPACT -> "compact"
    DashboardAccountMode.EXPANDED -> "expanded"
    DashboardAccountMode.TOTAL -> "total"
}

/**
 * Matching is exact and case-sensitive, so "AUTO" or " auto" throws instead of mapping to AUTO.
 */
fun String.toDashboardAccountMode() = when (this) {
    "auto" -> DashboardAccountMode.AUTO
    "compact" -> DashboardAccountMode.COMPACT
    "expanded" -> DashboardAccountMode.EXPANDED
    "total" -> DashboardAccountMode.TOTAL
    else -> error("Invalid value for DashboardAccountMode")
}

fun DashboardCardSize.toNetwork() = when (this) {
    DashboardCardSize.SMALL -> "small"
    DashboardCardSize.LARGE -> "large"
}

fun String.toDashboardCardSize() = when (this) {
    "small" -> DashboardCardSize.SMALL
    "large" -> DashboardCardSize.LARGE
    else -> error("Invalid value for DashboardCardSize")
}

/**
 * Only incoming parsing exists for card types; no outgoing mapper is defined here.
 */
fun String.toDashboardCardType() = when (this) {
    "support" -> DashboardCardType.SUPPORT
    "messages" -> DashboardCardType.MESSAGES
    "remoteDeposits" -> DashboardCardType.REMOTE_DEPOSITS
    "transfers" -> DashboardCardType.TRANSFERS
    "payments" -> DashboardCardType.PAYMENTS
    "pluginFramework" -> DashboardCardType.PLUGIN_FRAMEWORK
    "cardManagement" -> DashboardCardType.CARD_MANAGEMENT
    "transactions" -> DashboardCardType.TRANSACTIONS
    else -> error("Invalid value for DashboardCardType")
}

/**
 * Plugin cards keep enabled, height, icon, link and action but ignore the size fields, while
 * standard cards keep only the size fields, so every other field is dropped for the kind not
 * chosen.
 */
internal fun NetworkDashboardCard.toDomain(): DashboardCard {
    // This local shadows the property, and the right-hand side still reads the raw string
    // property; every later use of type means the parsed enum.
    val type = type.toDashboardCardType()
    return when (type) {
        DashboardCardType.PLUGIN_FRAMEWORK -> DashboardCard.DashboardPluginCard(
            id = DashboardCardId(id = id),
            type = type,
            title = title,
            description = description,
            enabled = enabled,
            initialHeight = initialHeight,
            icon = icon,
            institutionLinkId = institutionLinkId,
            cardAction = cardAction?.let { DashboardPluginCardAction(it.label, it.institutionLinkId) },
        )

        else -> DashboardCard.DashboardStandardCard(
            id = DashboardCardId(id = id),
            type = type,
            title = title,
            description = description,
            defaultSize = defaultSize.toDashboardCardSize(),
            availableSizes = buildSet {
                // Example: small=true and large=false gives {SMALL}, and both false gives an empty
                // set rather than an error.
                if (availableSizes.small) add(DashboardCardSize.SMALL)
                if (availableSizes.large) add(DashboardCardSize.LARGE)
            },
        )
    }
}

/**
 * A blank or unknown size throws here, which is why the configuration mapper filters out blank
 * entries before calling this.
 */
fun NetworkDashboardCardConfiguration.toDomain() = DashboardCardConfiguration(
    id = DashboardCardId(id),
    size = size.toDashboardCardSize(),
)

/**
 * Create a [NetworkDashboardCardConfiguration] for sending to the server.
 */
fun DashboardCardConfiguration.toNetwork() = NetworkDashboardCardConfiguration(
    id = id.id,
    size = size.toNetwork(),
)

/**
 * Create a [DashboardConfiguration] from a server response, skipping cards with a blank id or size.
 */
fun NetworkDashboardConfiguration.toDomain() = DashboardConfiguration(
    cards = cards.filter { it.id.isNotBlank() && it.size.isNotBlank() }.map { it.toDomain() },
    accountMode = settings.accountMode.toDashboardAccountMode(),
    shiftLastPositionRight = settings.shiftLastPositionRight,
    supportsDashboardFeatureToggles = false,
)

/**
 * Create a [NetworkDashboardConfiguration] for sending to the server.
 */
fun DashboardConfiguration.toNetwork() = NetworkDashboardConfiguration(
    cards = cards.map { it.toNetwork() },
    settings = NetworkDashboardConfigurationSettings(
        accountMode = accountMode.toNetwork(),
        shiftLastPositionRight = shiftLastPositionRight,
    ),
)
