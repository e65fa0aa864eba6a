package com.welnemex.android.travelnotice.persistence.memory

/**
 * Whether the travel notice screens may show the cards' statuses, once it is known: the statuses
 * come with the cards' advanced rules, which are fetched once per travel notices graph.
 */
class TravelNoticesCardDisplayStateMemoryStorage {
    @Volatile
    var canShowCardStatuses: Boolean? = null
}
