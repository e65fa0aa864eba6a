package com.welnemex.grip.institutionlocation

/** What a location on the map is: one of the institution's branches or ATMs, or a place the user searched for. */
enum class InstitutionLocationTypeClusterItem {
    Branch,
    Atm,
    PlaceLocation,
}
