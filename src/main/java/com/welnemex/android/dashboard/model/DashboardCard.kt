/*
 * Models the cards a dashboard can hold as three variants that share id, type, title, description
 * and sizes. The standard card takes every value from its constructor. Plugin and ad cards fix
 * their sizes in getters, and the ad card fixes its type and texts too.
 */
package com.welnemex.android.dashboard.model

/**
 * A card the institution offers for the dashboard. Plugin cards show institution content at one
 * size; the ad card is placed by the app, not chosen by the user.
 */
sealed class DashboardCard {
    abstract val id: DashboardCardId
    abstract val type: DashboardCardType
    abstract val title: String
    abstract val description: String
    abstract val defaultSize: DashboardCardSize
    abstract val availableSizes: Set<DashboardCardSize>

    data class DashboardStandardCard(
        override val id: DashboardCardId,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        override val defaultSize: DashboardCardSize,
        override val availableSizes: Set<DashboardCardSize>,
    ) : DashboardCard()

    data class DashboardPluginCard(
        override val id: DashboardCardId,
        override val type: DashboardCardType,
        override val title: String,
        override val description: String,
        val enabled: Boolean,
        val initialHeight: Int,
        val icon: String,
        val institutionLinkId: String,
        val cardAction: DashboardPluginCardAction?,
    ) : DashboardCard() {
        override val defaultSize: DashboardCardSize get() = DashboardCardSize.SMALL
        // An empty set means a plugin card offers no size choices. Because these getters are not
        // constructor properties, they are left out of equals and copy.
        override val availableSizes: Set<DashboardCardSize> get() = setOf()
    }

    /**
     * Equality rests on id alone, so two ad cards with the same id are equal.
     */
    data class DashboardAdCard(
        override val id: DashboardCardId,
    ) : DashboardCard() {
        override val type: DashboardCardType get() = DashboardCardType.AD
        override val title: String get() = ""
        override val description: String get() = ""
        override val defaultSize: DashboardCardSize get() = DashboardCardSize.SMALL
        override val availableSizes: Set<DashboardCardSize> get() = setOf(DashboardCardSize.SMALL)
    }
}
