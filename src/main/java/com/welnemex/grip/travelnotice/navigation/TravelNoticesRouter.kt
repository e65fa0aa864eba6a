package com.welnemex.grip.travelnotice.navigation

import com.welnemex.android.paymentcard.model.CardId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen the travel notices host shows. One router serves every screen of a travel notices
 * graph; the host follows [route] and swaps its child screen.
 */
class TravelNoticesRouter {

    sealed class Route {
        object Loading : Route()
        object List : Route()
        object Creation : Route()
        object NoAvailableCards : Route()
        data class Editing(val cardId: CardId) : Route()
        object Exit : Route()
    }

    private val _route = MutableStateFlow<Route>(Route.Loading)
    val route: StateFlow<Route> = _route

    private var hasList = false

    fun showList() {
        hasList = true
        _route.value = Route.List
    }

    fun showCreation() {
        _route.value = Route.Creation
    }

    fun showNoAvailableCards() {
        _route.value = Route.NoAvailableCards
    }

    fun showEditing(cardId: CardId) {
        _route.value = Route.Editing(cardId)
    }

    /** The list has nothing left: a new notice when a card may get one, else the page telling none can. */
    fun onListEmptied(canCreate: Boolean) {
        hasList = false
        _route.value = if (canCreate) Route.Creation else Route.NoAvailableCards
    }

    /** Editing, and creation opened from the list, go back to the list; everything else leaves. */
    fun back() {
        _route.value = when (_route.value) {
            is Route.Editing -> Route.List
            Route.Creation -> if (hasList) Route.List else Route.Exit
            else -> Route.Exit
        }
    }
}
